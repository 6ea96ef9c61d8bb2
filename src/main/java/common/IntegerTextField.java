/*
 * Narrows the fixed field's check to whole numbers written in digits, of any size, at or above a
 * settable floor. An empty field is allowed unless a value is required.
 */
package common;

import java.math.BigInteger;

/**
 *
 * A fixed text field that holds digits only. An edit that leaves a value below the lower range, or
 * an empty field where a value is required, is refused.
 */

public class IntegerTextField extends FixedTextField {

    /**
     * BigInteger lets long digit strings compare without overflow; the default of zero accepts
     * "0".
     */
    private BigInteger lowerRange = BigInteger.ZERO;

    private boolean required = false;

    public IntegerTextField(int columns, int maxChars) {
        super(columns, maxChars);
    }

    public void setLowerRange(int lowerRange) {
        this.lowerRange = BigInteger.valueOf(lowerRange);
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    @Override
    protected boolean isAllowed(String text) {
        // Empty text skips the length, digit and range tests.
        if (text.isEmpty())
            return !required;
        // With lower range 1, "0" and "12a" are refused and "250" passes; the length limit is
        // tested first.
        return super.isAllowed(text) && text.matches("[0-9]+")
                && new BigInteger(text).compareTo(lowerRange) >= 0;
    }
}
