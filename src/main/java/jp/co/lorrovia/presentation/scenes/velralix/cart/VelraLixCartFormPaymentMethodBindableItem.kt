/*
 * Shows the cart form's payment method choice as one list row: a credit card row and three app
 * rows, each with a radio button. A tap first reports the chosen PaymentMethod through
 * onRadioButtonChanged, then clears every radio through uncheckAll, then checks the tapped row.
 * After any tap, only the tapped row is checked. At bind time, each row's selected state comes
 * only from the paymentMethod passed in.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

import androidx.databinding.ViewDataBinding
import clickcollect.PaymentMethod
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.PaymentMethodFormBinding
import jp.co.lorrovia.presentation.view.TextUiModel

/**
 * The fixed id 3 makes Groupie treat every instance as the same item when diffing. When
 * paymentMethod is null, every comparison in bind is false.
 */
class VelraLixCartFormPaymentMethodBindableItem(
    internal val onRadioButtonChanged: (PaymentMethod?) -> Unit,
    private val onSettingButtonClicked: (() -> Unit),
    private val paymentMethod: PaymentMethod?
) : com.xwray.groupie.databinding.BindableItem<ViewDataBinding>(3) {

    /**
     * Assumes the layout has exactly these four rows. Any added payment row must be cleared here
     * too, or its radio would stay checked next to the newly tapped one.
     */
    internal fun uncheckAll(viewBinding: PaymentMethodFormBinding) {
        viewBinding.creditCardView.viewBinding.radioButton.isChecked = false
        viewBinding.appViewOne.binding.radioButton.isChecked = false
        viewBinding.appViewTwo.binding.radioButton.isChecked = false
        viewBinding.appViewThree.binding.radioButton.isChecked = false
    }

    override fun getLayout(): Int = R.layout.list_item_click_and_collect_cart_form_payment_method

    override fun bind(binding: ViewDataBinding, position: Int) {
        val viewBinding = binding as PaymentMethodFormBinding

        // Clears all radios, including the credit card one, so the click listener below must set
        // the credit card radio only after calling this.
        val onViewClicked = {
            onRadioButtonChanged(PaymentMethod.CREDIT_CARD)

            uncheckAll(viewBinding)
        }
        viewBinding.creditCardView.viewBinding.apply {
            // クレジットカードのタップ時の処理
            rootLayout.setOnClickListener {
                onViewClicked()

                radioButton.isChecked = true
            }
            // 設定するボタン
            titleText.setOnClickListener { onSettingButtonClicked() }
            // Passed true only when the bound method is CREDIT_CARD. For example, AU_PAY or null
            // passes false.
            setEnabledFlag(paymentMethod == PaymentMethod.CREDIT_CARD)
        }

        // calbeZa
        viewBinding.appViewOne.bind(
            VelraLixCartFormPaymentMethodAppUiModel(
                TextUiModel(R.string.click_and_collect_cart_au_pay),
                "https://www.shop.example/app/app-info/logo_calbeza.png",
                paymentMethod == PaymentMethod.AU_PAY
            )
        ) {
            // Each app row reports its own PaymentMethod, clears all rows' checks, then checks itself.
            onRadioButtonChanged(PaymentMethod.AU_PAY)

            uncheckAll(viewBinding)
            viewBinding.appViewOne.binding.radioButton.isChecked = true
        }
        // d払い
        viewBinding.appViewTwo.bind(
            VelraLixCartFormPaymentMethodAppUiModel(
                TextUiModel(R.string.click_and_collect_cart_d_payment),
                "https://www.shop.example/app/app-info/logo_dbarai.png",
                paymentMethod == PaymentMethod.D_PAYMENT
            )
        ) {
            onRadioButtonChanged(PaymentMethod.D_PAYMENT)

            uncheckAll(viewBinding)
            viewBinding.appViewTwo.binding.radioButton.isChecked = true
        }
        // PayPay
        viewBinding.appViewThree.bind(
            VelraLixCartFormPaymentMethodAppUiModel(
                TextUiModel(R.string.click_and_collect_cart_pay_pay),
                "https://www.shop.example/app/app-info/logo_paypay.png",
                paymentMethod == PaymentMethod.PAYPAY
            )
        ) {
            onRadioButtonChanged(PaymentMethod.PAYPAY)

            uncheckAll(viewBinding)
            viewBinding.appViewThree.binding.radioButton.isChecked = true
        }
    }
}
