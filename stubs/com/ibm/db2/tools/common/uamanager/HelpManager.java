package com.ibm.db2.tools.common.uamanager;

/**
 * Stand-in for the outside library's help browser, which is not here: it prints the topic that it
 * was asked to open on standard output.
 */
public class HelpManager {

    public static void openBrowser(String topic) {
        System.out.println("Help: " + topic);
    }
}
