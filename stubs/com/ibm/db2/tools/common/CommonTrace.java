package com.ibm.db2.tools.common;

import java.util.Arrays;

/**
 * Stand-in for the outside library's trace facility: trace bits switched on and off, entry, message
 * and exit lines printed to standard error.
 */
public class CommonTrace {

    private static int traceBits = 0;

    private final String name;

    private CommonTrace(String name) {
        this.name = name;
    }

    public static void set(int bits) {
        traceBits |= bits;
    }

    public static void clear(int bits) {
        traceBits &= ~bits;
    }

    public static boolean isTrace() {
        return traceBits != 0;
    }

    public static CommonTrace create(String pkg, String cls, Object obj,
            String method) {
        return create(pkg, cls, obj, method, new Object[0]);
    }

    public static CommonTrace create(String pkg, String cls, Object obj,
            String method, Object[] params) {
        CommonTrace trc = new CommonTrace(pkg + "." + cls + "." + method);
        System.err.println("> " + trc.name + " " + Arrays.toString(params));
        return trc;
    }

    public static void write(CommonTrace trc, String message) {
        if (trc != null)
            System.err.println("  " + trc.name + ": " + message);
    }

    public static void exit(CommonTrace trc) {
        if (trc != null)
            System.err.println("< " + trc.name);
    }
}
