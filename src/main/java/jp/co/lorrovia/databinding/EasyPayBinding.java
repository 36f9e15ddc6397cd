/*
 * Binding base for a payment setting row: a release button, a setting button, a payment icon and
 * label, and the payment item model in mEasyPay. A concrete subclass implements setEasyPay.
 * getEasyPay reads the field back and returns null until it is set.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Payment row. releaseButton uses the delete-styled liner type while settingButton uses the plain
 * liner type, so their constructor positions are not interchangeable.
 */
public abstract class EasyPayBinding extends ViewDataBinding {

    @NonNull
    public final jp.co.evtevan.jetpack.ui.buttons.LDIButtonLinerDelete releaseButton;
    @NonNull
    public final jp.co.evtevan.jetpack.ui.buttons.LDIButtonLiner settingButton;
    @NonNull
    public final jp.co.evtevan.jetpack.ui.widget.LDIImageView paymentIcon;
    @NonNull
    public final jp.co.evtevan.jetpack.ui.widget.LDITextView paymentLabel;
    @Bindable
    public jp.co.lorrovia.presentation.scenes.settings.easypay.EasyPaySettingPaymentItemUiModel mEasyPay;

    public EasyPayBinding(Object _bindingComponent, View _root
        , jp.co.evtevan.jetpack.ui.buttons.LDIButtonLinerDelete releaseButton
        , jp.co.evtevan.jetpack.ui.buttons.LDIButtonLiner settingButton
        , jp.co.evtevan.jetpack.ui.widget.LDIImageView paymentIcon
        , jp.co.evtevan.jetpack.ui.widget.LDITextView paymentLabel
        ) {
        // Zero observed local fields are registered with the base class.
        super(_bindingComponent, _root, 0);
        // Each view reference is assigned once, in the order passed, and stays final.
        this.releaseButton = releaseButton;
        this.settingButton = settingButton;
        this.paymentIcon = paymentIcon;
        this.paymentLabel = paymentLabel;
    }
    public abstract void setEasyPay(@Nullable jp.co.lorrovia.presentation.scenes.settings.easypay.EasyPaySettingPaymentItemUiModel easyPay);

    @Nullable
    public jp.co.lorrovia.presentation.scenes.settings.easypay.EasyPaySettingPaymentItemUiModel getEasyPay() {
        return mEasyPay;
    }
}
