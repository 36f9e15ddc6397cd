/*
 * Gives list items Long ids. Fixed rows use constants from -1 to -5, and data rows take theirs
 * from a MyBoxItem id or a barcode hash.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top.list

import jp.co.lorrovia.domain.scenes.coupon.entity.CampaignCoupon
import jp.co.lorrovia.domain.scenes.belrarix.entity.BelraRixWithState
import jp.co.lorrovia.domain.scenes.mybox.entity.MyBoxItem

abstract class MyBoxItemKey(val id: Long) {
    /**
     * A null MyBoxItem id falls back to 0. MyBoxEntryKey, MyBoxRowKey and MyBoxElementKey compute
     * the same value for the same item.
     */
    class MyBoxItemIdKey(myBoxItem: MyBoxItem) : MyBoxItemKey(myBoxItem.id?.toLong() ?: 0)

    /**
     * Equal barcodes give equal ids, and a null barcode gives 0.
     */
    class CampaignCouponKey(coupon: CampaignCoupon) : MyBoxItemKey(coupon.barcode?.hashCode()?.toLong() ?: 0)

    object ClippedCouponHeaderKey : MyBoxItemKey(-2)

    class BelraRixKey(coupon: BelraRixWithState) : MyBoxItemKey(coupon.state.barcode?.hashCode()?.toLong() ?: 0)

    object DPointCardKey : MyBoxItemKey(-3)

    object EmptyStateKey : MyBoxItemKey(-4)

    object SpacerKey : MyBoxItemKey(-1)

    object FooterKey : MyBoxItemKey(-5)

    class MyBoxEntryKey(myBoxItem: MyBoxItem) : MyBoxItemKey(myBoxItem.id?.toLong() ?: 0L)

    class MyBoxRowKey(myBoxItem: MyBoxItem) : MyBoxItemKey(myBoxItem.id?.toLong() ?: 0L)

    class MyBoxElementKey(myBoxItem: MyBoxItem) : MyBoxItemKey(myBoxItem.id?.toLong() ?: 0L)
}
