package com.ibm.db2.tools.common;

/**
 * Stand-in for the outside library's interface of a tool action.
 */
public interface ToolActionI {

    /** Whether the action can be used in the owner window for the object, which may be null. */
    boolean isAvailable(Object owner, Object object);
}
