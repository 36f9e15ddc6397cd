/*
 * Holds the checkbox view of its layout and offers a static inflate helper that creates a binding
 * with no parent view group, leaving the caller to attach the root.
 */
package jp.co.lorrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.evtevan.jetpack.ui.widget.LDICheckBox;

public abstract class CheckBoxBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    @NonNull
    public final LDICheckBox checkBox;

    static {
        DEFAULT_VALUE = 0;
    }

    public CheckBoxBinding(Object _bindingComponent, View _root, LDICheckBox checkBox) {
        super(_bindingComponent, _root, 0);
        this.checkBox = checkBox;
    }

    /**
     * Inflates the click-and-collect search store alert layout, not attached to any parent.
     */
    @NonNull
    public static CheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null as parent with attachToParent false means no parent layout parameters are
        // applied at inflation time.
        return DataBindingUtil.inflate(inflater, jp.co.lorrovia.android.R.layout.dialog_click_and_collect_search_store_alert, null, false);
    }
}
