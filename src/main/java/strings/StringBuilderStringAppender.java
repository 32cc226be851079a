package strings;

/**
 * Finishes a StringBuilder with one more value and a closing character.
 */
public final class StringBuilderStringAppender {
    private StringBuilderStringAppender() {
    }

    /** Appends value, then end, and returns the whole text. */
    public static String appendAndBuild(StringBuilder builder, String value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
