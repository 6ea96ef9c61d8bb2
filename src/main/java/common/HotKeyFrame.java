/*
 * A plain JFrame whose getPanel builds a new, unattached JPanel on each call.
 */
package common;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 *
 * The frame of a tool window.
 */

public class HotKeyFrame extends JFrame {

    // a new empty panel on each call, for the caller to lay out
    public JPanel getPanel() {
        return new JPanel();
    }
}
