package androidx.databinding;

/**
 * Message helper of the generated binder mappers: joins a message prefix and the tag that was
 * found, e.g. a("The tag for x is invalid. Received: ", tag).
 */
public final class a_2 {
    private a_2() {
    }

    public static String a(String prefix, Object tag) {
        return prefix + tag;
    }
}
