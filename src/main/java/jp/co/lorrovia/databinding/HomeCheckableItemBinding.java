/*
 * Holds a check box and nine text views for a checkable home list item, with two bindable
 * variables: a SwitchPointCardUiModel and an expanded flag. Both setters are abstract, so a
 * subclass decides how the model and the flag reach the views; the getters only return the stored
 * fields.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.evtevan.jetpack.ui.widget.LDICheckBox;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

import jp.co.lorrovia.presentation.scenes.home.SwitchPointCardUiModel;

public abstract class HomeCheckableItemBinding extends ViewDataBinding {
    /**
     * Assigned 0 in the static initializer below rather than inline, so it is not a compile-time
     * constant and reads of it are not inlined into callers.
     */
    public static final int INITIAL_VALUE;
    @NonNull
    public final LDICheckBox checkBox;
    @NonNull
    public final LDITextView nameText;
    @NonNull
    public final LDITextView priceText;
    @NonNull
    public final LDITextView pointText;
    @NonNull
    public final LDITextView dateText;
    @NonNull
    public final LDITextView codeText;
    @NonNull
    public final LDITextView stateText;
    @NonNull
    public final LDITextView noteText;
    @NonNull
    public final LDITextView amountText;
    @NonNull
    public final LDITextView detailText;

    @Bindable
    public SwitchPointCardUiModel mViewModel;

    /**
     * Starts false, as Java defaults booleans, until a value is stored.
     */
    @Bindable
    public boolean mExpanded;

    static {
        INITIAL_VALUE = 0;
    }

    /**
     * Views are taken in the same order as the fields are declared.
     */
    public HomeCheckableItemBinding(Object _bindingComponent, View _root, LDICheckBox checkBox, LDITextView nameText, LDITextView priceText, LDITextView pointText, LDITextView dateText, LDITextView codeText, LDITextView stateText, LDITextView noteText, LDITextView amountText, LDITextView detailText) {
        super(_bindingComponent, _root, 0);
        this.checkBox = checkBox;
        this.nameText = nameText;
        this.priceText = priceText;
        this.pointText = pointText;
        this.dateText = dateText;
        this.codeText = codeText;
        this.stateText = stateText;
        this.noteText = noteText;
        this.amountText = amountText;
        this.detailText = detailText;
    }

    public abstract void setViewModel(@Nullable SwitchPointCardUiModel viewModel);

    @Nullable
    public SwitchPointCardUiModel getViewModel() {
        return mViewModel;
    }

    public abstract void setExpanded(boolean expanded);

    @Nullable
    public boolean getExpanded() {
        return mExpanded;
    }
}
