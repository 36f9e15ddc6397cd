/*
 * Binding base for an out-of-stock cart row: an add button, a delete button, title, subtitle and
 * price text views, and the row's model in mItem. A concrete subclass implements setItem. getItem
 * returns the stored field, or null before it is set.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class OutOfStockItemBinding extends ViewDataBinding {

    @NonNull
    public final jp.co.evtevan.jetpack.ui.buttons.LDIButtonLiner addButton;
    @NonNull
    public final jp.co.evtevan.jetpack.ui.buttons.LDIButtonLinerDelete deleteButton;
    @NonNull
    public final jp.co.evtevan.jetpack.ui.widget.LDITextView titleView;
    @NonNull
    public final jp.co.evtevan.jetpack.ui.widget.LDITextView subtitleView;
    @NonNull
    public final jp.co.evtevan.jetpack.ui.widget.LDITextView priceView;
    /**
     * Public and null by default, so direct writes skip the abstract setter.
     */
    @Bindable
    public jp.co.lorrovia.presentation.scenes.velralix.cart.outofstock.VelraLixCartOutOfStockUiModel mItem;

    /**
     * The three text views share a type and go by position, so swapping them still compiles. The
     * two buttons have different types and cannot be swapped.
     */
    public OutOfStockItemBinding(Object _bindingComponent, View _root
        , jp.co.evtevan.jetpack.ui.buttons.LDIButtonLiner addButton
        , jp.co.evtevan.jetpack.ui.buttons.LDIButtonLinerDelete deleteButton
        , jp.co.evtevan.jetpack.ui.widget.LDITextView titleView
        , jp.co.evtevan.jetpack.ui.widget.LDITextView subtitleView
        , jp.co.evtevan.jetpack.ui.widget.LDITextView priceView
        ) {
        super(_bindingComponent, _root, 0);
        this.addButton = addButton;
        this.deleteButton = deleteButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
    }
    public abstract void setItem(@Nullable jp.co.lorrovia.presentation.scenes.velralix.cart.outofstock.VelraLixCartOutOfStockUiModel item);

    @Nullable
    public jp.co.lorrovia.presentation.scenes.velralix.cart.outofstock.VelraLixCartOutOfStockUiModel getItem() {
        return mItem;
    }
}
