/*
 * Holds the single text view of a layout that has no bindable variables and tracks no observable
 * local fields.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class SingleTextViewBinding extends ViewDataBinding {

    @NonNull
    public final LDITextView textView;

    public SingleTextViewBinding(Object obj, View view, LDITextView textView) {
        super(obj, view, 0);
        this.textView = textView;
    }
}
