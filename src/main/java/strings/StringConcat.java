/*
 * Static helpers joining two strings; appendTwoStrings also leaves both in the caller's builder
 * and returns its whole contents.
 */
package strings;

/**
 * String joining used when building file paths.
 */
public final class StringConcat {

    private StringConcat() {
    }

    public static String concatStrings(String first, String second) {
        return first + second;
    }

    public static String appendTwoStrings(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
