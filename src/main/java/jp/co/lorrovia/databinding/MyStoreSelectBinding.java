/*
 * Holds the select button and store-name label of a layout, together with its bindable
 * NoticeUiModel. The superclass tracks 0 observed fields. Subclasses supply setViewModel, and
 * getViewModel hands back mViewModel as it is, which is null before any assignment.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.mystore.select.NoticeUiModel;
import jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonLiner;

public abstract class MyStoreSelectBinding extends ViewDataBinding {
    @NonNull
    public final LDIButtonLiner selectButton;

    @NonNull
    public final FallbackLineSpacingNoneTextView storeNameLabel;

    @Bindable
    public NoticeUiModel mViewModel;

    public MyStoreSelectBinding(Object _bindingComponent, View _root,
        LDIButtonLiner selectButton, FallbackLineSpacingNoneTextView storeNameLabel) {
        super(_bindingComponent, _root, 0);
        this.selectButton = selectButton;
        this.storeNameLabel = storeNameLabel;
    }

    public abstract void setViewModel(
        @Nullable
        NoticeUiModel viewModel);

    @Nullable
    public NoticeUiModel getViewModel() {
        return mViewModel;
    }
}
