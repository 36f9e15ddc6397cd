/*
 * Binds one FallbackLineSpacingNoneTextView to a bindable TextUiModel; the abstract setText leaves
 * applying the model to the view to a subclass, and getText returns the stored model.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView;
import jp.co.lorrovia.presentation.view.TextUiModel;

public abstract class FallbackTextBinding2 extends ViewDataBinding {
    @NonNull
    public final FallbackLineSpacingNoneTextView textView;

    /**
     * Backing field read by getText; null until a model is stored.
     */
    @Bindable
    public TextUiModel mText;

    public FallbackTextBinding2(Object _bindingComponent, View _root, FallbackLineSpacingNoneTextView fallbackLineSpacingNoneTextView) {
        super(_bindingComponent, _root, 0);
        this.textView = fallbackLineSpacingNoneTextView;
    }

    public abstract void setText(@Nullable TextUiModel text);

    @Nullable
    public TextUiModel getText() {
        return mText;
    }
}
