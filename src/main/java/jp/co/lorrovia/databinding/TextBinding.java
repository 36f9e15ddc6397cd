/*
 * Binds one text view to a TextUiModel: the constructor fixes the view, the abstract setter
 * supplies the model and the getter returns it.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.view.TextUiModel;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class TextBinding extends ViewDataBinding {

    @NonNull
    public final LDITextView textView;

    /**
     * Null until setTextUiModel runs.
     */
    @Bindable
    public TextUiModel textUiModel;

    public TextBinding(Object bindingComponent, View root, LDITextView textView) {
        // The base class reserves no observable fields.
        super(bindingComponent, root, 0);
        this.textView = textView;
    }

    public abstract void setTextUiModel(@Nullable TextUiModel textUiModel);

    @Nullable
    public TextUiModel getTextUiModel() {
        return textUiModel;
    }
}
