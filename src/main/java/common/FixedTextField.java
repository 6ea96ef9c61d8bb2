/*
 * Limits a Swing text field by checking each edit against the whole text it would leave behind. A
 * document filter sends inserts and removals through one replace path. That path builds the text
 * the field would hold after the edit and passes the edit to the document only when isAllowed
 * accepts that text. A refused edit is dropped silently. Subclasses narrow the rule by overriding
 * isAllowed, which runs only on edits made after construction.
 */
package common;

import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 *
 * A text field that refuses an edit which would leave more than maxChars characters in it, -1 for
 * no limit.
 */

public class FixedTextField extends JTextField {

    private final int maxChars;

    /**
     * The filter belongs to the document the field has now; a document set later with setDocument
     * has no filter.
     */
    public FixedTextField(int columns, int maxChars) {
        super(columns);
        this.maxChars = maxChars;
        ((AbstractDocument) getDocument()).setDocumentFilter(new DocumentFilter() {
            @Override
            public void insertString(FilterBypass fb, int offset, String text,
                    AttributeSet attrs) throws BadLocationException {
                // An insert is a replace of zero characters, so it gets the same check.
                replace(fb, offset, 0, text, attrs);
            }

            @Override
            public void remove(FilterBypass fb, int offset, int length)
                    throws BadLocationException {
                // A removal is a replace with empty text, so a subclass can refuse deletions too.
                replace(fb, offset, length, "", null);
            }

            @Override
            public void replace(FilterBypass fb, int offset, int length,
                    String text, AttributeSet attrs) throws BadLocationException {
                String now = fb.getDocument().getText(0,
                        fb.getDocument().getLength());
                // Example: "ab" with offset 1, length 1 and text "xy" gives "axy"; null text
                // counts as empty.
                String result = now.substring(0, offset)
                        + (text == null ? "" : text)
                        + now.substring(offset + length);
                // With maxChars 2, that "axy" is refused and the field keeps "ab".
                if (isAllowed(result))
                    fb.replace(offset, length, text, attrs);
            }
        });
    }

    // whether an edit may leave this text in the field
    protected boolean isAllowed(String text) {
        // Any negative maxChars lifts the limit, and 0 allows only empty text.
        return maxChars < 0 || text.length() <= maxChars;
    }
}
