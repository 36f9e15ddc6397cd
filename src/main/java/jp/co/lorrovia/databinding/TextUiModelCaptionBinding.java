/*
 * Base binding that pairs one caption text view with a bindable TextUiModel. The abstract setter
 * leaves storage to a subclass, and getTextUiModel returns the public field, which is null until
 * set.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.view.TextUiModel;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class TextUiModelCaptionBinding extends ViewDataBinding {

    @NonNull
    public final LDITextView captionText;

    @Bindable
    public TextUiModel mTextUiModel;

    public TextUiModelCaptionBinding(Object obj, View view, LDITextView captionText) {
        super(obj, view, 0);
        this.captionText = captionText;
    }

    public abstract void setTextUiModel(@Nullable TextUiModel textUiModel);

    @Nullable
    public TextUiModel getTextUiModel() {
        return mTextUiModel;
    }
}
