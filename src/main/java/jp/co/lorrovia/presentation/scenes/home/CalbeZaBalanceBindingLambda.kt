/*
 * Renders the stored balance pair (mask flag, nullable amount) into two parallel view groups,
 * sectionOne and sectionTwo, which always get identical state. The pair decides the eye icon,
 * whether the formatted amount or a message string is shown, and whether the balance row accepts
 * taps.
 */
package jp.co.lorrovia.presentation.scenes.home

import android.view.View
import jp.co.lorrovia.android.R
import jp.co.lorrovia.extensions.toVisibility

internal class CalbeZaBalanceBindingLambda(private val fragment: HomeFragment) : (Pair<Boolean, Long?>) -> Unit {
    override fun invoke(storedBalancePair: Pair<Boolean, Long?>) {
        val shouldMask = storedBalancePair.first
        val storedBalance = storedBalancePair.second
        val hasBalance = storedBalance != null

        // Masked shows the view-off icon and unmasked the view-on icon.
        val maskIcon = if (shouldMask) {
            R.drawable.ic_icon_calbeza_view_off
        } else {
            R.drawable.ic_icon_calbeza_view_on
        }
        fragment.binding.sectionOne.calbeZaVisibilityIcon.setImageResource(maskIcon)

        val unmaskIcon = if (shouldMask) {
            R.drawable.ic_icon_calbeza_view_off
        } else {
            R.drawable.ic_icon_calbeza_view_on
        }
        fragment.binding.sectionTwo.calbeZaVisibilityIcon.setImageResource(unmaskIcon)

        val isVisibleMasked: Boolean
        val balanceText: String

        // Balances longer than seven characters are replaced by a message.
        if (shouldMask || storedBalance == null) {
            // A null balance is handled like a masked one and shows the invisible-balance string.
            isVisibleMasked = false
            balanceText = fragment.getString(R.string.home_au_pay_balance_invisible)
        } else if (storedBalance.toString().length in 1..7) {
            isVisibleMasked = true
            balanceText = String.format("%,d", storedBalance)
        } else {
            isVisibleMasked = false
            balanceText = fragment.getString(R.string.home_au_pay_balance_invisible_number_of_digits_exceeded)
        }

        fragment.binding.sectionOne.calbeZaBalanceText.apply {
            visibility = isVisibleMasked.toVisibility()
            text = balanceText
        }
        fragment.binding.sectionTwo.calbeZaBalanceText.apply {
            visibility = isVisibleMasked.toVisibility()
            text = balanceText
        }

        // Message views are the complement of the amount views and get the same string, so
        // whenever the amount is hidden its message shows instead.
        val isVisibleUnmasked = !isVisibleMasked

        fragment.binding.sectionOne.calbeZaBalanceMessage.apply {
            visibility = isVisibleUnmasked.toVisibility()
            text = balanceText
        }
        fragment.binding.sectionTwo.calbeZaBalanceMessage.apply {
            visibility = isVisibleUnmasked.toVisibility()
            text = balanceText
        }

        // Taps depend only on whether an amount exists, so a masked but known balance stays
        // clickable.
        fragment.binding.sectionOne.calbeZaBalanceLayout.isClickable = hasBalance
        fragment.binding.sectionTwo.calbeZaBalanceLayout.isClickable = hasBalance

        // INVISIBLE rather than GONE keeps the icon's space in the layout.
        val calbeZaBalanceIconVisibility = if (hasBalance) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }

        fragment.binding.sectionOne.calbeZaVisibilityIcon.visibility = calbeZaBalanceIconVisibility
        fragment.binding.sectionTwo.calbeZaVisibilityIcon.visibility = calbeZaBalanceIconVisibility
    }
}
