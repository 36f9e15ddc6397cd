/*
 * Base binding that shows a TextUiModel in two text views, one named as an add-item button and one
 * for a value. The setter is abstract, and the getter returns the public field.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.view.TextUiModel;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class TextUiModelBinding2 extends ViewDataBinding {

    @Bindable
    public TextUiModel textUiModel;

    /**
     * super gets 0, so no observable local fields are tracked.
     */
    public TextUiModelBinding2(Object obj, View view, @NonNull LDITextView addItemButton, @NonNull LDITextView valueText) {
        super(obj, view, 0);
        this.addItemButton = addItemButton;
        this.valueText = valueText;
    }

    @NonNull
    public final LDITextView addItemButton;

    @NonNull
    public final LDITextView valueText;

    public abstract void setTextUiModel(@Nullable TextUiModel textUiModel);

    @Nullable
    public TextUiModel getTextUiModel() {
        return textUiModel;
    }
}
