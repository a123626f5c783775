package cn.uc.paysdk.log.a;

import java.io.File;

/**
 * Where log files go.
 */
public interface w {
    File a(String fileName);
}
