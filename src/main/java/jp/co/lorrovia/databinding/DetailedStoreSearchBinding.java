/*
 * Gives typed access to a search screen's footer button, list, three toggle image buttons and an
 * included row held as its own StatusTextBinding, together with a bindable
 * DetailedStoreSearchViewModel slot. The concrete subclass implements setViewModel and the binding
 * logic; this class only keeps what its constructor receives.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.lorrovia.presentation.scenes.storesearch.detail.DetailedStoreSearchViewModel;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFooter;
import jp.co.evtevan.jetpack.ui.widget.LDIToggleImageButton;

public abstract class DetailedStoreSearchBinding extends ViewDataBinding {
    @NonNull
    public final LDIButtonFooter footerButton;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * A nested binding rather than a plain view, so the row's title, subtitle and badge count are
     * set through its own setters.
     */
    @NonNull
    public final StatusTextBinding rowItem;
    @NonNull
    public final LDIToggleImageButton toggleButtonFirst;
    @NonNull
    public final LDIToggleImageButton toggleButtonSecond;
    @NonNull
    public final LDIToggleImageButton toggleButtonThird;
    @Bindable
    public DetailedStoreSearchViewModel mViewModel;

    public DetailedStoreSearchBinding(Object _bindingComponent, View _root
        , LDIButtonFooter footerButton
        , RecyclerView recyclerView
        , StatusTextBinding rowItem
        , LDIToggleImageButton toggleButtonFirst
        , LDIToggleImageButton toggleButtonSecond
        , LDIToggleImageButton toggleButtonThird
    ) {
        // Reserves four observable local fields for the subclass to track observable values it
        // reads from the view model.
        super(_bindingComponent, _root, 4);
        this.footerButton = footerButton;
        this.recyclerView = recyclerView;
        this.rowItem = rowItem;
        this.toggleButtonFirst = toggleButtonFirst;
        this.toggleButtonSecond = toggleButtonSecond;
        this.toggleButtonThird = toggleButtonThird;
    }

    /**
     * Abstract so the layout-specific subclass decides how a new model, or null, reaches the
     * views.
     */
    public abstract void setViewModel(@Nullable DetailedStoreSearchViewModel viewModel);

    @Nullable
    public DetailedStoreSearchViewModel getViewModel() {
        return mViewModel;
    }
}
