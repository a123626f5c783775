package cn.gundam.sdk.shell.param;

import java.util.TreeMap;

/**
 * Stand-in for the channel SDK's parameter map, kept in key order so that its log lines read the same.
 */
public class SDKParams extends TreeMap<String, Object> {
}
