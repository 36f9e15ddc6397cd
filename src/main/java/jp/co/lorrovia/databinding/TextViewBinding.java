/*
 * Binds a TextUiModel to a single FallbackLineSpacingNoneTextView. The view is fixed at
 * construction, and the model is read through getText and set through the abstract setText.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView;
import jp.co.lorrovia.presentation.view.TextUiModel;

public abstract class TextViewBinding extends ViewDataBinding {

    // Views
    @NonNull
    public final FallbackLineSpacingNoneTextView textView;

    /**
     * May be null, as both accessors are marked. Nothing is observed, since the base class gets 0
     * local fields.
     */
    @Bindable
    public TextUiModel text;

    public TextViewBinding(Object bindingComponent, View root, FallbackLineSpacingNoneTextView textView) {
        super(bindingComponent, root, 0);
        this.textView = textView;
    }

    public abstract void setText(@Nullable TextUiModel text);

    @Nullable
    public TextUiModel getText() {
        return text;
    }
}
