/*
 * Two-way mapping between datatransport Priority values and ints, filled once in the static block:
 * DEFAULT is 0, VERY_LOW is 1 and HIGHEST is 2. The reverse SparseArray is built from the forward
 * map, so a new pair must be put before the loop to appear in both directions.
 */
package app.priority;

import app.util.StringUtils;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.google.android.datatransport.Priority;

import java.util.HashMap;

public final class PriorityMapping {
    public static final HashMap<Priority, Integer> valueByPriority = new HashMap<>();
    public static final SparseArray<Priority> priorityByValue = new SparseArray<>();

    static {
        valueByPriority.put(Priority.DEFAULT, 0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST, 2);

        for (Priority priority : valueByPriority.keySet()) {
            // HashMap key order is unspecified, and SparseArray.append still places out-of-order
            // keys correctly by falling back to a sorted insert.
            priorityByValue.append(valueByPriority.get(priority), priority);
        }
    }

    public static int toValue(@NonNull Priority priority) {
        Integer value = valueByPriority.get(priority);
        // Null also reaches this branch, because HashMap.get(null) returns null when no null key
        // was put.
        if (value == null) {
            throw new IllegalStateException(
                    "PriorityMapping is missing known Priority value " + priority);
        }
        return value.intValue();
    }

    @NonNull
    public static Priority fromValue(int value) {
        Priority priority = priorityByValue.get(value);
        // For example, fromValue(1) returns VERY_LOW, while fromValue(3) finds no entry and
        // throws.
        if (priority == null) {
            throw new IllegalArgumentException(StringUtils.INSTANCE.appendInt("Unknown Priority for value ", value));
        }
        return priority;
    }
}
