/*
 * True only for non-null text with at least one character.
 */
package unnamed;

public class StringUtils {

    public static boolean isNotEmpty(CharSequence text) {
        return text != null && text.length() > 0;
    }
}
