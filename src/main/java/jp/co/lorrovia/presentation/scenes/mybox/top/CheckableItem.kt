/*
 * Wraps a MyBox entry with a mutable selection flag so a list screen can toggle entries and pass
 * them through a Parcel. The sealed base holds the shared selection accessors and a comparison
 * against a bare item. Each of the three subclasses fixes the item type and supplies its own
 * Parcelable code. Writing hands the item to its own writeToParcel and then appends the flag as an
 * int, and each CREATOR reads back in that same order, so the two sides must stay in step.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top

import android.os.Parcel
import android.os.Parcelable
import jp.co.lorrovia.domain.scenes.coupon.entity.CampaignCoupon
import jp.co.lorrovia.domain.scenes.belrarix.entity.BelraRixWithState
import jp.co.lorrovia.domain.scenes.mybox.entity.MyBoxItem

/**
 * MyBox画面でアイテムとその選択状態をまとめて扱うための抽象クラス
 *
 * [MyBoxItem], [CampaignCoupon], [BelraRixWithState]
 */
sealed class CheckableItem<T> : Parcelable {
    /**
     * MyBoxアイテム情報
     */
    abstract val item: T

    /**
     * 選択状態
     */
    abstract var checked: Boolean

    /**
     * The selection state under the name the screens use; it reads and writes [checked].
     */
    @set:JvmName("setIsChecked")
    var isChecked: Boolean
        get() = checked
        set(value) {
            checked = value
        }

    /**
     * 指定したアイテムがこのアイテムと等しいかどうかを返す
     */
    fun isSameItem(other: Parcelable): Boolean {
        // Uses the wrapped item's equals against other itself, so callers pass the bare item
        // rather than another wrapper.
        return this.item == other
    }

    /**
     * Box内アイテム用CheckableItem
     * @param item Box内アイテム情報
     * @param checked 状態
     */
    data class CheckableMyBoxItem(
        override val item: MyBoxItem,
        override var checked: Boolean
    ) : CheckableItem<MyBoxItem>(), Parcelable {

        /**
         * Zero declares that the flattened form carries no special objects such as file
         * descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            item.writeToParcel(parcel, flags)
            // The flag goes after the item's own fields: true is written as 1 and false as 0.
            parcel.writeInt(if (checked) 1 else 0)
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which is where Android looks for a
             * Parcelable's creator.
             */
            @JvmField
            val CREATOR = object : Parcelable.Creator<CheckableMyBoxItem> {
                // Must read in writeToParcel's order: the item through its own CREATOR first, then
                // the flag, where any nonzero int means checked.
                override fun createFromParcel(parcel: Parcel): CheckableMyBoxItem =
                    CheckableMyBoxItem(
                        MyBoxItem.CREATOR.createFromParcel(parcel),
                        parcel.readInt() != 0
                    )

                // The framework fills the returned null slots itself.
                override fun newArray(size: Int): Array<CheckableMyBoxItem?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Box内キャンペーンクーポンアイテム用CheckableItem
     * @param item Box内キャンペーンクーポンアイテム情報
     * @param checked 状態
     */
    data class CheckableCampaignCoupon(
        override val item: CampaignCoupon,
        override var checked: Boolean
    ) : CheckableItem<CampaignCoupon>(), Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Same layout as CheckableMyBoxItem: the coupon's fields, then the flag int.
            item.writeToParcel(parcel, flags)
            parcel.writeInt(if (checked) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CheckableCampaignCoupon> {
                override fun createFromParcel(parcel: Parcel): CheckableCampaignCoupon =
                    CheckableCampaignCoupon(
                        CampaignCoupon.CREATOR.createFromParcel(parcel),
                        parcel.readInt() != 0
                    )

                override fun newArray(size: Int): Array<CheckableCampaignCoupon?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Box内イベントクーポンアイテム用CheckableItem
     * @param item Box内イベントクーポンアイテム情報
     * @param checked 状態
     */
    data class CheckableBelraRix(
        override val item: BelraRixWithState,
        override var checked: Boolean
    ) : CheckableItem<BelraRixWithState>(), Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Same layout as the other subclasses: the wrapped item's fields, then the flag int.
            item.writeToParcel(parcel, flags)
            parcel.writeInt(if (checked) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CheckableBelraRix> {
                // Reads the item before the flag to mirror writeToParcel, and any nonzero int
                // means checked.
                override fun createFromParcel(parcel: Parcel): CheckableBelraRix =
                    CheckableBelraRix(
                        BelraRixWithState.CREATOR.createFromParcel(parcel),
                        parcel.readInt() != 0
                    )

                override fun newArray(size: Int): Array<CheckableBelraRix?> = arrayOfNulls(size)
            }
        }
    }

}
