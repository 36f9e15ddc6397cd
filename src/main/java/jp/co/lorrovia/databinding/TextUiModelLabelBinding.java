/*
 * Base binding that pairs one label text view with a bindable TextUiModel. The setter is abstract,
 * and getTextUiModel returns the public field, which is null until assigned.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.view.TextUiModel;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class TextUiModelLabelBinding extends ViewDataBinding {

    @Bindable
    public TextUiModel mTextUiModel;

    public TextUiModelLabelBinding(Object obj, View view, LDITextView labelText) {
        super(obj, view, 0);
        this.labelText = labelText;
    }

    @NonNull
    public final LDITextView labelText;

    public abstract void setTextUiModel(@Nullable TextUiModel textUiModel);

    @Nullable
    public TextUiModel getTextUiModel() {
        return mTextUiModel;
    }
}
