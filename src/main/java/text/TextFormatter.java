package text;

/**
 * Joins a message around a number.
 */
public final class TextFormatter {
    private TextFormatter() {
    }

    public static String format(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }
}
