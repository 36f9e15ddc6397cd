/*
 * Holds a name and an item list in final fields; its builder defaults to an empty name and an
 * empty list.
 */
package model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemBundle {
    public static final int NOT_SET;
    public final String name_;
    public final List<Item> items_;

    static {
        NOT_SET = 0;
        Collections.unmodifiableList(new ItemBundleBuilder().items_);
    }

    public ItemBundle(String str, List<Item> list) {
        this.name_ = str;
        // The list is stored as given, without copying, so later changes by the caller show
        // through.
        this.items_ = list;
    }

    public static final class ItemBundleBuilder {
        public String name_ = "";
        public List<Item> items_ = new ArrayList<>();
    }
}
