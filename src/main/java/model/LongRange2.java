/*
 * Holds a start and an end as final longs; nothing checks that start is at most end, and the
 * builder defaults both to 0.
 */
package model;

public final class LongRange2 {
    public static final int NOT_SET;
    public final long start_;
    public final long end_;

    static {
        NOT_SET = 0;
        new LongRangeBuilder();
    }

    public LongRange2(long start, long end) {
        this.start_ = start;
        this.end_ = end;
    }

    public static final class LongRangeBuilder {
        public long start_ = 0;
        public long end_ = 0;
    }
}
