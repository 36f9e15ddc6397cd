package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Payment row. settingButton uses the delete-styled liner type while payButton uses the plain
 * liner type, so their constructor positions are not interchangeable.
 */
public abstract class EasyPayBinding extends ViewDataBinding {

    @NonNull
    public final jp.co.evtevan.jetpack.ui.buttons.LDIButtonLinerDelete settingButton;
    @NonNull
    public final jp.co.evtevan.jetpack.ui.buttons.LDIButtonLiner payButton;
    @NonNull
    public final jp.co.evtevan.jetpack.ui.widget.LDIImageView paymentIcon;
    @NonNull
    public final jp.co.evtevan.jetpack.ui.widget.LDITextView paymentLabel;
    @Bindable
    public jp.co.lorrovia.presentation.scenes.settings.easypay.EasyPayPaymentItemUiModel mEasyPay;

    public EasyPayBinding(Object _bindingComponent, View _root
        , jp.co.evtevan.jetpack.ui.buttons.LDIButtonLinerDelete settingButton
        , jp.co.evtevan.jetpack.ui.buttons.LDIButtonLiner payButton
        , jp.co.evtevan.jetpack.ui.widget.LDIImageView paymentIcon
        , jp.co.evtevan.jetpack.ui.widget.LDITextView paymentLabel
        ) {
        super(_bindingComponent, _root, 0);
        this.settingButton = settingButton;
        this.payButton = payButton;
        this.paymentIcon = paymentIcon;
        this.paymentLabel = paymentLabel;
    }
    /**
     * Accepts null. The model is kept in mEasyPay.
     */
    public abstract void setEasyPay(@Nullable jp.co.lorrovia.presentation.scenes.settings.easypay.EasyPayPaymentItemUiModel easyPay);

    @Nullable
    public jp.co.lorrovia.presentation.scenes.settings.easypay.EasyPayPaymentItemUiModel getEasyPay() {
        return mEasyPay;
    }
}
