/*
 * Keeps the tool settings in one Properties table keyed by decimal id. The constructor loads the
 * bundled defaults, then lays the settings file over them where the file exists. Every set writes
 * the whole table back to that file. Values are strings; the switches read and written in the
 * tests are "0" and "1".
 */
package navigator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 *
 * The stored tool settings, by number. The defaults come from ToolsSettingsObject.properties, then
 * the settings file's values where it exists. Each change is written to the settings file.
 */

public class ToolsSettingsObject {

    private final Properties settings = new Properties();

    /**
     * Written on each set, whether or not it existed at load time.
     */
    private final File file;

    public ToolsSettingsObject(File file) throws IOException {
        this.file = file;
        try (InputStream in = ToolsSettingsObject.class
                .getResourceAsStream("ToolsSettingsObject.properties")) {
            settings.load(in);
        }
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                // Loaded second, so a file value replaces the default with the same key; keys
                // missing from the file keep their defaults.
                settings.load(in);
            }
        }
    }

    public String getToolSetting(int id) {
        // Null for an id found in neither the defaults nor the file.
        return settings.getProperty(String.valueOf(id));
    }

    public void setToolSetting(int id, String value) {
        settings.setProperty(String.valueOf(id), value);
        // FileOutputStream truncates the file, so each store rewrites every setting in the table,
        // defaults included.
        try (OutputStream out = new FileOutputStream(file)) {
            settings.store(out, "Tools settings");
        } catch (IOException exc) {
            // Rethrown unchecked, so callers such as listeners need not declare IOException; the
            // value in memory has already changed by then.
            throw new UncheckedIOException(exc);
        }
    }
}
