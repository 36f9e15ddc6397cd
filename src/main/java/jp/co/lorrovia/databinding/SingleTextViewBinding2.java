/*
 * Connects a single LDITextView to a bindable TextUiModel, with rendering left to a subclass
 * through the abstract setText, and the stored model returned by getText.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.view.TextUiModel;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class SingleTextViewBinding2 extends ViewDataBinding {
    @NonNull
    public final LDITextView textView;

    /**
     * Null until a model is stored; getText returns it unchanged.
     */
    @Bindable
    public TextUiModel mText;

    public SingleTextViewBinding2(Object _bindingComponent, View _root, LDITextView ldiTextView) {
        super(_bindingComponent, _root, 0);
        this.textView = ldiTextView;
    }

    public abstract void setText(@Nullable TextUiModel text);

    @Nullable
    public TextUiModel getText() {
        return mText;
    }
}
