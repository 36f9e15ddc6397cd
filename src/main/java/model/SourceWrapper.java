/*
 * Wraps one LongRange2 in a final field; the builder starts with a null range, and the constructor
 * stores whatever range it gets, null included.
 */
package model;

public final class SourceWrapper {
    public static final int NOT_SET;
    public final LongRange2 range_;

    static {
        NOT_SET = 0;
        new SourceWrapperBuilder();
    }

    public SourceWrapper(LongRange2 longRange2) {
        this.range_ = longRange2;
    }

    public static final class SourceWrapperBuilder {
        public LongRange2 range_ = null;
    }
}
