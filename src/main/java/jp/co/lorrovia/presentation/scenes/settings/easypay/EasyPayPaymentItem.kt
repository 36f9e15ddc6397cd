/*
 * A Groupie row for one EasyPay payment method. It shows the method's name and icon, and it marks
 * whether this method is the one in settingPayNo. Taps on the setting or release button pass
 * item.type to the matching callback. It also takes part in DividerItemDecoration2 as a
 * DividedItem.
 */
package jp.co.lorrovia.presentation.scenes.settings.easypay

import androidx.databinding.ViewDataBinding
import app.easypay.EasyPay
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.EasyPayBinding
import jp.co.lorrovia.extensions.setOnSafeClickListenerDefault
import jp.co.lorrovia.presentation.view.DividerItemDecoration2
import jp.co.lorrovia.presentation.view.TextUiModel
import com.xwray.groupie.databinding.BindableItem
import app.payment.PaymentType

class EasyPayPaymentItem(
    val item: EasyPay,
    val settingPayNo: String,
    val onSettingButtonClick: (paymentType: PaymentType) -> Unit,
    val onReleaseButtonClick: (paymentType: PaymentType) -> Unit
) : BindableItem<ViewDataBinding>(), DividerItemDecoration2.DividedItem {

    override fun getLayout(): Int
        = R.layout.item_easypay_payment

    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        viewBinding as EasyPayBinding
        // The callbacks get the payment type, not the row position, so they stay correct after the
        // list is reordered.
        viewBinding.settingButton.setOnSafeClickListenerDefault { onSettingButtonClick(item.type) }
        viewBinding.releaseButton.setOnSafeClickListenerDefault{ onReleaseButtonClick(item.type) }
        viewBinding.setEasyPay(EasyPaySettingPaymentItemUiModel(
            TextUiModel(item.payName),
            if (item.easyPayNo == "1") R.drawable.ic_au_pay else R.drawable.ic_logo_noimage,
            item.easyPayNo == settingPayNo
        ))
    }
}
