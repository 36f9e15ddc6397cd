/*
 * Binding base exposing one text view and a text UI model in mText. A concrete subclass implements
 * setText, and getText returns the field, or null before it is set.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextUiBinding extends ViewDataBinding {

    @NonNull
    public final jp.co.evtevan.jetpack.ui.widget.LDITextView textView;
    /**
     * Direct writes to this public field skip the abstract setter.
     */
    @Bindable
    public jp.co.lorrovia.presentation.view.TextUiModel mText;

    public TextUiBinding(Object _bindingComponent, View _root
        , jp.co.evtevan.jetpack.ui.widget.LDITextView textView
        ) {
        super(_bindingComponent, _root, 0);
        this.textView = textView;
    }
    public abstract void setText(@Nullable jp.co.lorrovia.presentation.view.TextUiModel text);

    @Nullable
    public jp.co.lorrovia.presentation.view.TextUiModel getText() {
        return mText;
    }
}
