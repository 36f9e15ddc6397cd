/*
 * Holds an offset and a length as final longs, with a builder that defaults both to 0; a negative
 * length is accepted as given.
 */
package model;

public final class LongSpan {
    public static final int NOT_SET;
    public final long offset_;
    public final long length_;

    static {
        NOT_SET = 0;
        new LongSpanBuilder();
    }

    public LongSpan(long offset, long length) {
        this.offset_ = offset;
        this.length_ = length;
    }

    public static final class LongSpanBuilder {
        public long offset_ = 0;
        public long length_ = 0;
    }
}
