/*
 * Maps a coupon detail view model's My Box item stream through a StorageResultMapper, with kind
 * choosing the view model class, the item type the input is cast to and the mapper kind.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import androidx.arch.core.util.Function
import jp.co.lorrovia.utils.Transformations
import androidx.lifecycle.ViewModel
import jp.co.lorrovia.data.scenes.coupon.storage.StorageResultMapper

class CouponDetailMapFunction(
    val kind: Int,
    val model: ViewModel
) : Function<Any?, Any?> {
    /**
     * Kind 0 needs an AppCouponDetailViewModel with a NonPointMemberCouponItem. Kind 1 needs a
     * PointSpecialCouponDetailViewModel with a SpecialCouponItem. A model or input of another type
     * throws at the cast.
     */
    override fun apply(t: Any?) = when (kind) {
        0 -> (model as AppCouponDetailViewModel).run {
            Transformations.map(
                appCouponDetailModel.observeMyBoxItems(t as jp.co.lorrovia.domain.scenes.coupon.entity.NonPointMemberCouponItem),
                StorageResultMapper(5)
            )
        }

        1 -> (model as PointSpecialCouponDetailViewModel).run {
            Transformations.map(
                specialCouponDetailModel.observeMyBoxItems(t as jp.co.lorrovia.domain.scenes.coupon.entity.SpecialCouponItem),
                StorageResultMapper(6)
            )
        }

        else -> (model as SpecialCouponDetailViewModel).run {
            Transformations.map(
                specialCouponDetailModel.observeMyBoxItems(t as jp.co.lorrovia.domain.scenes.coupon.entity.SpecialCouponItem),
                StorageResultMapper(7)
            )
        }
    }
}
