package com.ibm.db2.tools.common;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;

/**
 * Stand-in for the outside library's label that wraps its text over several lines and acts as a
 * link: a mouse click tells each MultiLineListener with an event of type LINK_ACTIVATED.
 */
public class MultiLineLabel extends JLabel {

    public static final int LINK_ACTIVATED = 1000;

    public MultiLineLabel(String text) {
        // Swing's HTML view wraps the text to the label's width.
        super("<html>" + text.replace("&", "&amp;").replace("<", "&lt;")
                .replace("\n", "<br>") + "</html>");
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                MultiLineEvent mle = new MultiLineEvent(MultiLineLabel.this,
                        LINK_ACTIVATED);
                for (MultiLineListener l : getListeners(MultiLineListener.class))
                    l.linkStateChanged(mle);
            }
        });
    }

    public void addMultiLineListener(MultiLineListener l) {
        listenerList.add(MultiLineListener.class, l);
    }
}
