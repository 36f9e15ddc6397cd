/*
 * Tells ListAdapter whether two coupon rows are the same entry (by id) and whether a row must be
 * rebound (by object identity).
 */
package jp.co.lorrovia.presentation.scenes.coupon.used

import androidx.recyclerview.widget.DiffUtil

/**
 * 利用完了済みクーポン一覧画面のアダプターのDiff.
 */
object CouponUsedDiff {
    val callback: DiffUtil.ItemCallback<TrialCouponUsedUiModel> = CouponUsedItemCallback()

    class CouponUsedItemCallback : DiffUtil.ItemCallback<TrialCouponUsedUiModel>() {
        /**
         * both argument represent the same object.
         */
        override fun areItemsTheSame(oldItem: TrialCouponUsedUiModel, newItem: TrialCouponUsedUiModel): Boolean {
            // id is nullable, so two items that both have a null id count as the same item.
            return oldItem.id == newItem.id
        }

        /**
         * both argument have the same data
         */
        override fun areContentsTheSame(oldItem: TrialCouponUsedUiModel, newItem: TrialCouponUsedUiModel): Boolean {
            // Uses reference equality, not the data-class equals, so a new instance with equal
            // fields still counts as changed and is rebound.
            return oldItem === newItem
        }
    }
}
