/*
 * Declares the callbacks of a member card screen: updating, showing or hiding the card, opening
 * detail by PaymentType, setting visibility, listing stores, and the error, retry, refresh and
 * dismiss actions.
 */
package app.auth

import app.payment.PaymentType
import jp.co.lorrovia.domain.scenes.mystore.entity.MyStoreList
import jp.co.lorrovia.domain.scenes.settings.membercard.DPointAppState
import toggles.TriState

interface MemberCardActions {

    fun updateCard(
        type: PaymentType,
        isCard: Boolean,
        mode: TriState
    )

    fun hideCard()

    fun showCard(state: DPointAppState)

    fun openDetail(
        type: PaymentType
    )

    fun setVisible(visible: Boolean)

    fun showStoreList(
        storeList: MyStoreList
    )

    fun retry()

    fun showError()

    fun refresh()

    fun dismiss()
}
