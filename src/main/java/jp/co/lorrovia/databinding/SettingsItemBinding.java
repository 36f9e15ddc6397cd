/*
 * Holds the value label of a settings row and its bindable SettingsFragment.SectionHeader model.
 * No observed fields are passed to the superclass. setViewModel is left abstract, and getViewModel
 * returns mViewModel, which is null until something assigns it.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.settings.SettingsFragment;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class SettingsItemBinding extends ViewDataBinding {
    @NonNull
    public final LDITextView valueLabel;

    @Bindable
    public SettingsFragment.SectionHeader mViewModel;

    public SettingsItemBinding(Object _bindingComponent, View _root,
        LDITextView valueLabel) {
        super(_bindingComponent, _root, 0);
        this.valueLabel = valueLabel;
    }

    public abstract void setViewModel(
        @Nullable
        SettingsFragment.SectionHeader viewModel);

    @Nullable
    public SettingsFragment.SectionHeader getViewModel() {
        return mViewModel;
    }
}
