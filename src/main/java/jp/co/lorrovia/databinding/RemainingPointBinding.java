/*
 * Holds a small button and a stock-point label for the remaining-points view, with a bindable
 * model that the subclass binds through setRemainingPoint. The getter returns the stored field.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.coupon.LDIButtonSmall;
import jp.co.lorrovia.presentation.scenes.coupon.list.RemainingPointUiModel;
import jp.co.evtevan.jetpack.ui.tagslabels.LDILabelStockPoint;

/**
 * 保有ポイントのビューバインディングクラスです。
 */
public abstract class RemainingPointBinding extends ViewDataBinding {

    /**
     * ボタン
     */
    @NonNull
    public final LDIButtonSmall button;

    /**
     * ラベル
     */
    @NonNull
    public final LDILabelStockPoint label;

    /**
     * 保有ポイント
     */
    @Bindable
    public RemainingPointUiModel mRemainingPoint;

    /**
     * コンストラクタです。
     *
     * @param bindingComponent Binding Component
     * @param view 対象のView
     * @param button ボタン
     * @param label ラベル
     */
    public RemainingPointBinding(Object bindingComponent, View view, LDIButtonSmall button, LDILabelStockPoint label) {
        // No local fields are observed, and the two view fields are final and set only here.
        super(bindingComponent, view, 0);
        this.button = button;
        this.label = label;
    }

    /**
     * 保有ポイントをセットします。
     *
     * @param remainingPoint 保有ポイント
     */
    public abstract void setRemainingPoint(@Nullable RemainingPointUiModel remainingPoint);

    /**
     * Returns mRemainingPoint as stored, which is null until it is assigned.
     */
    @Nullable
    public RemainingPointUiModel getRemainingPoint() {
        return mRemainingPoint;
    }
}
