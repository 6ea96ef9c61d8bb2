package com.ibm.db2.tools.common;

import java.util.EventListener;

/**
 * Stand-in for the outside library's listener to the events of a MultiLineLabel.
 */
public interface MultiLineListener extends EventListener {

    void linkStateChanged(MultiLineEvent mle);
}
