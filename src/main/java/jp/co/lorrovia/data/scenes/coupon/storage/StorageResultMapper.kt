/*
 * Converts values passed through an androidx Function, with an integer fixed at construction
 * choosing the conversion. Modes 0 and 1 cast each list element to its domain type. Mode 4 maps a
 * nullable Boolean to a visibility. Modes 5 to 8 and the default pick a single field or element.
 */
package jp.co.lorrovia.data.scenes.coupon.storage

import androidx.arch.core.util.Function
import app.coupon2.CouponCatalog
import jp.co.lorrovia.data.scenes.coupon.storage.room.BonusPointGroupStateItemEntity
import jp.co.lorrovia.data.scenes.coupon.storage.room.CouponStateItemEntity
import jp.co.lorrovia.domain.scenes.coupon.entity.BonusPointStateGroupItem
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponStateItem
import jp.co.lorrovia.domain.scenes.lid.entity.UserData
import jp.co.lorrovia.domain.scenes.mybox.entity.MyBoxItem
import jp.co.lorrovia.extensions.toVisibility
import jp.co.lorrovia.presentation.scenes.coupon.detail.TrialCouponDetailUiModel
import jp.co.lorrovia.utils.Event2
import app.pointinfo.PointInfo
import store.search.StoreSearchConditions
import app.userpref.UserDataPrefObject

/** Converts observed values; [mode] selects which conversion is applied. */
class StorageResultMapper(@JvmField val mode: Int) : Function<Any?, Any?> {
    override fun apply(input: Any?): Any? = when (mode) {
        0 -> (input as List<BonusPointGroupStateItemEntity>).map { it as BonusPointStateGroupItem }
        1 -> (input as List<CouponStateItemEntity>).map { it as CouponStateItem }
        // This hard cast throws on a null input.
        2 -> (input as UserDataPrefObject?) as UserData
        // Because of as?, this returns null when the PointInfo is null or is not a CouponCatalog.
        3 -> (input as PointInfo?) as? CouponCatalog
        4 -> (input as Boolean?).toVisibility()
        // Modes 5, 6 and 7 are identical: each returns the first item, or null for an empty list.
        5 -> (input as List<MyBoxItem>).firstOrNull()
        6 -> (input as List<MyBoxItem>).firstOrNull()
        7 -> (input as List<MyBoxItem>).firstOrNull()
        // Any mode outside 0 to 8, negatives included, falls through to the else branch.
        8 -> (input as TrialCouponDetailUiModel).remainingPointUiModel
        else -> (input as Event2<StoreSearchConditions>).content.getDisplayName()
    }
}
