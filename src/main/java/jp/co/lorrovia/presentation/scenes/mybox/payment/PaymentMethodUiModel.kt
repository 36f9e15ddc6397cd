/*
 * Derives what one row displays: the name comes from the info item, and the icon's visibility
 * comes from the enabled flag.
 */
package jp.co.lorrovia.presentation.scenes.mybox.payment

import jp.co.lorrovia.extensions.toVisibility
import app.nortario.model.NortaRioInfoItem

class PaymentMethodUiModel(nortaRioInfoItem: NortaRioInfoItem, enabled: Boolean) {
    val paymentName = nortaRioInfoItem.payName
    val iconRes = enabled.toVisibility()
}
