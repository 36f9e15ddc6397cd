package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

/**
 * Exposes the balance display's views (the root layout, the balance container, the blind icon and
 * the shown and hidden balance texts), with no bindable variable and no observed fields.
 */
public abstract class BalanceDisplayBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout balanceDisplayContainer;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LDIImageView iconBlind;

    @NonNull
    public final LDITextView txtBalance;

    @NonNull
    public final LDITextView txtBalanceInvisible;

    public BalanceDisplayBinding(Object _bindingComponent, View _root, ConstraintLayout balanceDisplayContainer, ConstraintLayout contentLayout, LDIImageView iconBlind, LDITextView txtBalance, LDITextView txtBalanceInvisible) {
        super(_bindingComponent, _root, 0);
        this.balanceDisplayContainer = balanceDisplayContainer;
        this.contentLayout = contentLayout;
        this.iconBlind = iconBlind;
        this.txtBalance = txtBalance;
        this.txtBalanceInvisible = txtBalanceInvisible;
    }
}
