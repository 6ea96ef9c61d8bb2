package com.ibm.db2.tools.common.support;

import com.ibm.db2.tools.common.ToolActionI;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * Stand-in for the outside library's base class of the actions that tools offer.
 */
public abstract class ViewObjectAction extends AbstractAction implements
        ToolActionI {

    public void setSmallIcon(Icon icon) {
        putValue(SMALL_ICON, icon);
    }
}
