package app.text.outline.util;

/**
 * String building shared by the models' toString methods.
 */
public final class StringOutline {
    private StringOutline() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /**
     * Appends value, then end, and returns the whole text.
     */
    public static String appendAndBuild(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }
}
