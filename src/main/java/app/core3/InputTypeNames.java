/*
 * Maps integer input-type codes to display names.
 */
package app.core3;

public abstract class InputTypeNames {
    public static final boolean intsEqual(int lhs, int rhs) {
        return lhs == rhs;
    }
    /**
     * For example, 8 returns NumberPassword, while 0 or 10 returns Invalid.
     */
    public static String inputTypeName(int type) {
        // Type values 1 to 9 have names, anything else is invalid
        if (intsEqual(type, 1)) {
            return "Text";
        }
        if (intsEqual(type, 2)) {
            return "Ascii";
        }
        if (intsEqual(type, 3)) {
            return "Number";
        }
        if (intsEqual(type, 4)) {
            return "Phone";
        }
        if (intsEqual(type, 5)) {
            return "Uri";
        }
        if (intsEqual(type, 6)) {
            return "Email";
        }
        if (intsEqual(type, 7)) {
            return "Password";
        }
        if (intsEqual(type, 8)) {
            return "NumberPassword";
        }
        if (intsEqual(type, 9)) {
            return "Decimal";
        }

        return "Invalid";
    }
}
