/*
 * Starts the Tools Settings window from the command line. It loads the settings file first, then
 * builds the frame on the event thread with a single tab, a TSGeneral over the loaded settings.
 * After the frame is shown, it tells that tab it has become visible.
 */
package navigator;

import common.HotKeyFrame;

import java.awt.EventQueue;
import java.io.File;
import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;

/**
 *
 * The Tools Settings window, which holds the General tab. Each tab writes a setting as it changes.
 */

public class ToolsSettings {

    // args[0]: the settings file, by default toolssettings.properties in the user's home folder
    public static void main(String[] args) throws IOException {
        File file = args.length > 0 ? new File(args[0]) : new File(
                System.getProperty("user.home"), "toolssettings.properties");
        // Loaded before any window exists, so a read error ends main with an IOException and
        // nothing is shown.
        ToolsSettingsObject toolsSettings = new ToolsSettingsObject(file);

        // Swing components are built and shown on the event dispatch thread.
        EventQueue.invokeLater(() -> {
            HotKeyFrame frame = new HotKeyFrame();
            frame.setTitle(NvgStringPool.get(1));
            // Closing the window ends the program.
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

            TSGeneral general = new TSGeneral(frame, toolsSettings);
            JTabbedPane tabs = new JTabbedPane();
            tabs.addTab(NvgStringPool.get(2), general);
            frame.add(tabs);
            frame.pack();
            frame.setVisible(true);
            // Called after setVisible so the tab's visible-time work runs once the frame is on
            // screen.
            general.handleToolsSettingsSetVisible(true);
        });
    }
}
