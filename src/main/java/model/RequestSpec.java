/*
 * Groups a LongSpan of dimensions, a list of ItemBundle transforms, a SourceWrapper and a tag into
 * one value with final fields. The builder starts with a null span and source, an empty list and
 * an empty tag.
 */
package model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RequestSpec {
    public static final int NOT_SET;
    public final LongSpan dimensions_;
    public final List<ItemBundle> transforms_;
    public final SourceWrapper source_;
    public final String tag_;

    static {
        NOT_SET = 0;
        Collections.unmodifiableList(new RequestSpecBuilder().transforms_);
    }

    public RequestSpec(LongSpan longSpan, List<ItemBundle> list, SourceWrapper sourceWrapper, String str) {
        this.dimensions_ = longSpan;
        // The list is stored as given, without copying.
        this.transforms_ = list;
        this.source_ = sourceWrapper;
        this.tag_ = str;
    }

    public static final class RequestSpecBuilder {
        public LongSpan dimensions_ = null;
        public final ArrayList transforms_ = new ArrayList<>();
        public SourceWrapper source_ = null;
        public String tag_ = "";
    }
}
