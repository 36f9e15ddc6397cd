package banner

import android.view.View
import app.nortario.model.NortaRioInfoItem
import app.payment.PaymentType
import jp.bravovel.calbeza.util.CalbeZaFacade
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.view.TextUiModel

/**
 * The payment app banner of the my box screens. [text] is the message: the chosen payment app's
 * name (main message view) or, with no app chosen, the prompt to choose one (sub message view).
 * [title] is the au PAY balance, masked while the user hides it. [imageUrl] is the app's icon; the
 * fixed [iconRes] icon is shown instead while no app is chosen. The frame is the change button.
 */
data class BannerUiModel(
    @JvmField val title: TextUiModel?,
    @JvmField val text: TextUiModel?,
    @JvmField val imageUrl: String,
    @JvmField val iconRes: Int?,
    @JvmField val rootVisibility: Int,
    @JvmField val frameVisibility: Int,
    @JvmField val imageOneVisibility: Int,
    @JvmField val imageTwoVisibility: Int,
    @JvmField val textTwoVisibility: Int,
    @JvmField val textThreeVisibility: Int,
    @JvmField val clickable: Boolean,
) {
    companion object {
        /**
         * [isBalanceHidden] is the au PAY balance toggle: when true the balance is masked. The
         * balance is shown only for au PAY (payNo 4 with [PaymentType.AU_PAY]) once its info has a
         * balance and the account does not hide it.
         */
        @JvmStatic
        fun create(
            info: NortaRioInfoItem?,
            method: PaymentType?,
            calbeZaInfo: CalbeZaFacade.CalbeZaInfo?,
            isBalanceHidden: Boolean,
        ): BannerUiModel {
            if (info == null) {
                return BannerUiModel(
                    title = null,
                    text = TextUiModel(R.string.my_box_payment_empty),
                    imageUrl = "",
                    iconRes = R.drawable.ic_noimage_small,
                    rootVisibility = View.VISIBLE,
                    frameVisibility = View.GONE,
                    imageOneVisibility = View.VISIBLE,
                    imageTwoVisibility = View.GONE,
                    textTwoVisibility = View.GONE,
                    textThreeVisibility = View.VISIBLE,
                    clickable = true,
                )
            }
            val isCalbeZa = info.payNo == 4 && method == PaymentType.AU_PAY
            val balance = calbeZaInfo?.balance
            val balanceText = when {
                !isCalbeZa || balance == null || calbeZaInfo.isHideBalance == true -> null
                isBalanceHidden -> TextUiModel("****円")
                else -> TextUiModel(String.format("%,d円", balance))
            }
            return BannerUiModel(
                title = balanceText,
                text = TextUiModel(info.payName),
                imageUrl = info.payIcon,
                iconRes = null,
                rootVisibility = View.VISIBLE,
                frameVisibility = View.VISIBLE,
                imageOneVisibility = View.GONE,
                imageTwoVisibility = View.VISIBLE,
                textTwoVisibility = View.VISIBLE,
                textThreeVisibility = View.GONE,
                clickable = true,
            )
        }
    }
}
