package com.ibm.db2.tools.common;

import java.util.EventObject;

/**
 * Stand-in for the outside library's event of a MultiLineLabel, such as its link being activated.
 */
public class MultiLineEvent extends EventObject {

    private final int eventType;

    public MultiLineEvent(Object source, int eventType) {
        super(source);
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
