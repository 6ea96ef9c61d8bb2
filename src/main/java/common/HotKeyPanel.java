/*
 * An abstract JPanel that is also an ItemListener; its constructor only sets the component name
 * passed in.
 */
package common;

import java.awt.event.ItemListener;

import javax.swing.JPanel;

/**
 *
 * The panel of a tab in a tool window, which listens to the items of its controls.
 */

public abstract class HotKeyPanel extends JPanel implements ItemListener {

    // the owner and the context are not used by the panel itself
    public HotKeyPanel(HotKeyFrame owner, String name, Object context) {
        setName(name);
    }
}
