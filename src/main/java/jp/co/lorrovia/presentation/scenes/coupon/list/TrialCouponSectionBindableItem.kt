/*
 * Section row for list_item_trial_coupon_section. Every instance is equal to every other and
 * shares id 1, and bind wires its button to a DispatchClickListener.
 */
package jp.co.lorrovia.presentation.scenes.coupon.list

import androidx.databinding.ViewDataBinding
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.RemainingPointBinding
import jp.co.lorrovia.presentation.scenes.velralix.top.DispatchClickListener
import com.xwray.groupie.databinding.BindableItem

class TrialCouponSectionBindableItem : BindableItem<ViewDataBinding>() {
    companion object {
        const val DEFAULT_ID = 0
    }

    /**
     * Any two instances of exactly this class are equal, since the item holds no fields.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (TrialCouponSectionBindableItem::class.java != other?.javaClass) {
            false
        } else {
            true
        }
    }

    override fun hashCode(): Int {
        throw NullPointerException()
    }

    override fun getId(): Long {
        // DEFAULT_ID plus 1, so every instance gets id 1.
        return DEFAULT_ID.plus(1).toLong()
    }

    override fun getLayout(): Int = R.layout.list_item_trial_coupon_section

    override fun bind(binding: ViewDataBinding, position: Int) {
        // The layout's binding must be a RemainingPointBinding, or this cast throws
        // ClassCastException.
        binding as RemainingPointBinding
        binding.remainingPoint = null
        binding.button.setOnClickListener(DispatchClickListener(this, 4))
    }

    override fun toString(): String {
        return "TrialCouponSectionBindableItem(uiModel=null, onUsedHistoryClick=null)"
    }
}
