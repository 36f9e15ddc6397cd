/*
 * Abstract binding for a divider plus a text view, holding one bindable text string whose setter
 * each subclass supplies.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.evtevan.jetpack.ui.widget.LDIDivider;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class DividerTextBinding extends ViewDataBinding {

    @NonNull
    public final LDIDivider divider;

    @NonNull
    public final LDITextView textView;

    public abstract void setText(@Nullable String text);

    @Nullable
    public String getText() {
        return text;
    }

    @Bindable public String text;

    public DividerTextBinding(View _root, Object _bindingComponent, LDIDivider divider, LDITextView textView) {
        // The root comes before the binding component here, the reverse of the superclass order; 0
        // means no observed local fields.
        super(_bindingComponent, _root, 0);
        this.divider = divider;
        this.textView = textView;
    }
}
