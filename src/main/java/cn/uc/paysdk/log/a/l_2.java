package cn.uc.paysdk.log.a;

import java.io.File;

/**
 * A sink that puts log files in one folder.
 */
public class l_2 implements w {
    private final String folder;

    public l_2(String folder) {
        this.folder = folder;
    }

    @Override
    public File a(String fileName) {
        return new File(folder, fileName);
    }
}
