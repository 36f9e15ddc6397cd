/*
 * Holds the title label, description label and confirm button of a layout, together with its
 * bindable LidDPointCardSelectionUnavailableUiModel. Passing 0 to the superclass means no
 * observable fields are tracked. Subclasses implement setViewModel, while getViewModel returns
 * whatever mViewModel holds, which is null until something assigns it.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.lid.dpointcardselection.LidDPointCardSelectionUnavailableUiModel;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFilled;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class DpointCardSelectionBinding extends ViewDataBinding {
    @NonNull
    public final LDITextView titleLabel;

    @NonNull
    public final LDIButtonFilled confirmButton;

    @NonNull
    public final LDITextView descriptionLabel;

    @Bindable
    public LidDPointCardSelectionUnavailableUiModel mViewModel;

    public DpointCardSelectionBinding(Object _bindingComponent, View _root,
        LDITextView titleLabel, LDIButtonFilled confirmButton, LDITextView descriptionLabel) {
        super(_bindingComponent, _root, 0);
        this.titleLabel = titleLabel;
        this.confirmButton = confirmButton;
        this.descriptionLabel = descriptionLabel;
    }

    public abstract void setViewModel(
        @Nullable
        LidDPointCardSelectionUnavailableUiModel viewModel);

    @Nullable
    public LidDPointCardSelectionUnavailableUiModel getViewModel() {
        return mViewModel;
    }
}
