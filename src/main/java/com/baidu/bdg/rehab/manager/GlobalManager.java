/*
 * Eagerly built single instance sharing one mutable public int, type, with every caller of
 * getShareManager.
 */
package com.baidu.bdg.rehab.manager;

public class GlobalManager {
    private static GlobalManager shareManager =
            new GlobalManager();

    public int type;
    public static GlobalManager getShareManager(){
        return shareManager;
    }
}
