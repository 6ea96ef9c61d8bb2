/*
 * Looks up numbered texts in the navigator.NvgStringPool bundle. It gives either the text with its
 * first '&' removed, or the character that '&' marks together with that character's key code.
 */
package navigator;

import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

/**
 *
 * The texts of the navigator, by number, from NvgStringPool.properties. In a text, '&' marks the
 * mnemonic character that follows it.
 */

public class NvgStringPool {

    /**
     * Loaded once, when the class is first used; if the bundle is missing, the class fails to
     * initialise.
     */
    private static final ResourceBundle texts = ResourceBundle
            .getBundle("navigator.NvgStringPool");

    private static String marked(int id) {
        // Keys are the ids written as decimal strings, so id 2 reads key "2"; a missing key throws
        // MissingResourceException.
        return texts.getString(String.valueOf(id));
    }

    // the text without its mnemonic mark
    public static String get(int id) {
        // Only the first '&' goes, so "&Save" gives "Save".
        return marked(id).replaceFirst("&", "");
    }

    // the mnemonic character, or 0 where the text has none
    public static char getMnemonic(int id) {
        String text = marked(id);
        int mark = text.indexOf('&');
        return mark < 0 ? 0 : text.charAt(mark + 1);
    }

    public static int getMnemonicCode(int id) {
        return KeyEvent.getExtendedKeyCodeForChar(getMnemonic(id));
    }
}
