/*
 * Holds a context and a dialog type. build only checks that a type was set, and the text getters
 * read the type's resource ids through the context.
 */
package com.point.android.sdk.dialog;

import android.content.Context;

import com.point.android.sdk.enums.DialogType;

/** Describes an SDK dialog by its type: its message and buttons come from the type. */
public class DialogBuilder {
    private final Context context;
    private DialogType type;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public DialogBuilder setType(DialogType type) {
        this.type = type;
        return this;
    }

    public DialogBuilder build() {
        if (type == null) {
            throw new IllegalStateException("dialog type not set");
        }
        return this;
    }

    /**
     * Each getter needs setType called first, since it reads the type's ids with no null check.
     */
    public String getMessage() {
        return context.getString(type.messageId);
    }

    public String getPositiveText() {
        return context.getString(type.positiveId);
    }

    public String getNegativeText() {
        return context.getString(type.negativeId);
    }
}
