/*
 * Drives the General settings tab through its controls and checks the settings it stores. Each
 * test gets a new temporary settings file holding known values, a ToolsSettingsObject over that
 * file and a TSGeneral in a frame that is never shown. Controls are reached by reflection on
 * TSGeneral's private fields and changed with doClick or setText. Stored values are then read back
 * from the same object, or from a new read of the file. Help opening is observed through captured
 * standard output, and customize actions through the static NavigatorRegistry.
 */
package navigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ibm.db2.tools.common.CommonTrace;
import com.ibm.db2.tools.common.MultiLineEvent;
import com.ibm.db2.tools.common.MultiLineLabel;
import com.ibm.db2.tools.common.support.ViewObjectAction;

import common.HotKeyFrame;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;
import java.io.Writer;
import java.lang.reflect.Field;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 *
 * The General tab built in a HotKeyFrame over a settings file, as the Tools Settings window builds
 * it, worked as a user does.
 */

public class TSGeneralTest {

    /**
     * Each test gets its own folder, removed afterwards, so no real settings file is written.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File file;

    private ToolsSettingsObject toolsSettings;

    /**
     * JUnit builds a new test instance, and so a new frame, for each test; tearDown disposes of
     * it.
     */
    private HotKeyFrame frame = new HotKeyFrame();

    private TSGeneral tab;

    @Before
    public void setUp() throws Exception {
        // 24 and 100 are left to the shipped defaults
        file = folder.newFile("toolssettings.properties");
        try (Writer w = new FileWriter(file)) {
            // Known values per id: for example, 71=77 shows as "77" in the limit field and 23=1
            // selects the filter box. opensShowingStoredSettings expects "500" and ";" from the
            // shipped defaults.
            w.write("1=1\n2=0\n21=0\n23=1\n70=0\n71=77\n97=0\n101=0\n102=1\n103=1\n");
        }
        // Read after the file is written, so the tab starts from these values.
        toolsSettings = new ToolsSettingsObject(file);
        tab = new TSGeneral(frame, toolsSettings);
        frame.add(tab);
    }

    @After
    public void tearDown() {
        frame.dispose();
    }

    /**
     * Depth-first search in component order, so the first button found wins; returns null when
     * there is none.
     */
    private static JButton findButton(Container parent) {
        for (Component c : parent.getComponents()) {
            JButton found = c instanceof JButton ? (JButton) c
                    : findButton((Container) c);
            if (found != null)
                return found;
        }
        return null;
    }

    // a control of the tab by its field name, which its UAKey ends with
    @SuppressWarnings("unchecked")
    private <T extends JComponent> T control(String name) throws Exception {
        // getDeclaredField sees only fields declared in TSGeneral itself; an unknown name throws
        // NoSuchFieldException and fails the test.
        Field field = TSGeneral.class.getDeclaredField(name);
        field.setAccessible(true);
        // The cast is unchecked here, so a control of the wrong type fails with ClassCastException
        // where the caller takes the result, as in button or field.
        return (T) field.get(tab);
    }

    private AbstractButton button(String name) throws Exception {
        return control(name);
    }

    private JTextComponent field(String name) throws Exception {
        return control(name);
    }

    /**
     * Reads the table in memory, which each setToolSetting also writes to the file.
     */
    private String setting(int id) {
        return toolsSettings.getToolSetting(id);
    }

    @Test
    public void opensShowingStoredSettings() throws Exception {
        // Each control's UAKey client property must be "TSGeneral_" followed by its field name.
        for (String name : new String[] { "cbDB2Start", "cbAllDbsFolder",
                "cbEOLchar", "cbTrace", "tfEOLchar", "cbFilterCnt",
                "tfFilterCnt", "cbLimitEditableResults",
                "tfLimitEditableResultsMax", "eolCharLabel", "searchedUpdate",
                "positionedUpdate", "cbDonotShowWarningMessage" })
            assertEquals("TSGeneral_" + name, control(name).getClientProperty(
                    "UAKey"));

        // Each expectation follows from a setUp value. 1=1 selects cbDB2Start, and 2=0 leaves the
        // termination box clear with its field disabled. 70=0 disables the limit field, which
        // still shows 77, and 102=1 selects positionedUpdate.
        assertTrue(button("cbDB2Start").isSelected());
        assertFalse(button("cbAllDbsFolder").isSelected());
        assertTrue(button("cbDonotShowWarningMessage").isSelected());
        assertFalse(button("cbTrace").isSelected());
        assertFalse(button("cbEOLchar").isSelected());
        assertEquals(";", field("tfEOLchar").getText());
        assertFalse(field("tfEOLchar").isEnabled());
        assertTrue(button("cbFilterCnt").isSelected());
        assertEquals("500", field("tfFilterCnt").getText());
        assertTrue(field("tfFilterCnt").isEnabled());
        assertFalse(button("cbLimitEditableResults").isSelected());
        assertEquals("77", field("tfLimitEditableResultsMax").getText());
        assertFalse(field("tfLimitEditableResultsMax").isEnabled());
        assertTrue(button("positionedUpdate").isSelected());
    }

    @Test
    public void onOffBoxesAreStored() throws Exception {
        button("cbDB2Start").doClick();
        button("cbAllDbsFolder").doClick();
        button("cbDonotShowWarningMessage").doClick();

        // A new object over the file shows the clicks reached the disk and were not only kept in
        // memory; each click flips its setUp value, so id 97 goes from 0 to 1.
        ToolsSettingsObject reread = new ToolsSettingsObject(file);
        assertEquals("0", reread.getToolSetting(1));
        assertEquals("1", reread.getToolSetting(97));
        assertEquals("0", reread.getToolSetting(103));
    }

    @Test
    public void terminationCharacter() throws Exception {
        JTextComponent tf = field("tfEOLchar");
        button("cbEOLchar").doClick();
        assertTrue(tf.isEnabled());
        assertEquals("1", setting(2));

        // Emptying the field turns termination off; entering text turns it on again and stores the
        // text under id 100.
        tf.setText("");
        assertEquals("0", setting(2));
        tf.setText("#$");
        assertEquals("1", setting(2));
        assertEquals("#$", setting(100));

        // The three-character text is refused, so neither the field nor the setting changes.
        tf.setText("abc");
        assertEquals("#$", tf.getText());
        assertEquals("#$", setting(100));
    }

    @Test
    public void traceBoxSwitchesTracing() throws Exception {
        // Tracing is static state in CommonTrace that all tests share; the second click switches
        // it off again.
        button("cbTrace").doClick();
        assertEquals("1", setting(21));
        assertTrue(CommonTrace.isTrace());

        button("cbTrace").doClick();
        assertEquals("0", setting(21));
        assertFalse(CommonTrace.isTrace());
    }

    @Test
    public void filterCount() throws Exception {
        JTextComponent tf = field("tfFilterCnt");
        button("cbFilterCnt").doClick();
        assertFalse(tf.isEnabled());
        assertEquals("0", setting(23));
        button("cbFilterCnt").doClick();
        assertTrue(tf.isEnabled());
        assertEquals("1", setting(23));

        // Letters, zero and empty text are each refused, so the field and the setting both keep
        // "250".
        tf.setText("250");
        assertEquals("250", setting(24));
        for (String refused : new String[] { "12a", "0", "" }) {
            tf.setText(refused);
            assertEquals("250", tf.getText());
            assertEquals("250", setting(24));
        }
    }

    @Test
    public void editableResultsLimit() throws Exception {
        JTextComponent tf = field("tfLimitEditableResultsMax");
        button("cbLimitEditableResults").doClick();
        assertTrue(tf.isEnabled());
        assertEquals("1", setting(70));
        button("cbLimitEditableResults").doClick();
        assertFalse(tf.isEnabled());
        assertEquals("0", setting(70));

        // The limit field takes and stores text even while disabled, because setText does not
        // depend on the enabled state.
        tf.setText("250");
        assertEquals("250", setting(71));
    }

    @Test
    public void defaultUpdateType() throws Exception {
        // The two update types are stored as a pair of opposite switches, ids 101 and 102, and one
        // click changes both.
        button("searchedUpdate").doClick();
        assertEquals("1", setting(101));
        assertEquals("0", setting(102));

        button("positionedUpdate").doClick();
        assertEquals("0", setting(101));
        assertEquals("1", setting(102));
    }

    @Test
    public void helpLinkOpensTopicOnLinkEventOnly() throws Exception {
        JLabel label = control("eolCharLabel");
        // The stub HelpManager prints opened topics to standard output, so capturing the stream
        // shows whether help was opened; the finally block restores it for later tests.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            // Neither an unknown event type from the label nor a LINK_ACTIVATED from another
            // source opens help.
            tab.linkStateChanged(new MultiLineEvent(label, 999));
            tab.linkStateChanged(new MultiLineEvent(tab,
                    MultiLineLabel.LINK_ACTIVATED));
            assertEquals("", printed.toString());

            // A click goes through the label's mouse listener, which sends LINK_ACTIVATED with the
            // label as source.
            label.dispatchEvent(new MouseEvent(label, MouseEvent.MOUSE_CLICKED,
                    0, 0, 1, 1, 1, false));
            assertTrue(printed.toString().contains("/doc/t0021859.html"));
        } finally {
            System.setOut(out);
        }
    }

    /**
     * The action is available only when asked with this test's frame as owner and only when
     * available is true. It carries a 1x1 icon, so the test can see which action lost its icon.
     */
    private ViewObjectAction action(boolean available) {
        ViewObjectAction action = new ViewObjectAction() {
            public boolean isAvailable(Object owner, Object object) {
                return available && owner == frame;
            }

            public void actionPerformed(ActionEvent e) {
            }
        };
        action.setSmallIcon(new ImageIcon(new BufferedImage(1, 1,
                BufferedImage.TYPE_INT_RGB)));
        return action;
    }

    @Test
    public void customizeButtonForFirstAvailableAction() throws Exception {
        ViewObjectAction unavailable = action(false);
        ViewObjectAction available = action(true);
        // The registry is static and keeps these actions after the test ends; the unavailable
        // action comes first, so choosing it would fail assertSame.
        NavigatorRegistry.addToolsMenuCustomizeAction(unavailable);
        NavigatorRegistry.addToolsMenuCustomizeAction(available);

        // A new tab is built after registering, so it sees the registered actions.
        tab = new TSGeneral(frame, toolsSettings);
        JButton custBtn = findButton(tab);
        assertSame(available, custBtn.getAction());
        // The chosen action loses its small icon, while the skipped action keeps its own.
        assertNull(available.getValue(Action.SMALL_ICON));
        assertNotNull(unavailable.getValue(Action.SMALL_ICON));
    }

    @Test
    public void becomingVisibleReloadsLimit() throws Exception {
        // The setting changes behind the tab, so the test shows that becoming visible rereads id
        // 71 into the limit field.
        toolsSettings.setToolSetting(71, "300");
        tab.handleToolsSettingsSetVisible(true);
        assertEquals("300", field("tfLimitEditableResultsMax").getText());
    }
}
