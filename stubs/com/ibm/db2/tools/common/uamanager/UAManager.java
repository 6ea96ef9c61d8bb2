package com.ibm.db2.tools.common.uamanager;

/**
 * Stand-in for the outside library's user-assistance manager: its debug switch is the system
 * property uamanager.debug.
 */
public class UAManager {

    public static boolean getDebug() {
        return Boolean.getBoolean("uamanager.debug");
    }
}
