/*
 * Binds one header row for a coupon list: it sets a layout flag from isEmpty, wires the first text
 * to DispatchClickListener with code 17, and shows couponCount in a unit string coloured by
 * pointCardType. Every instance carries the same fixed id, -2, from ClippedCouponHeaderKey.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top.list

import androidx.core.content.ContextCompat
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.FlagBinding
import jp.co.lorrovia.domain.entity.PointCardType
import jp.co.lorrovia.presentation.scenes.velralix.top.DispatchClickListener

class ClippedCouponHeaderBindableItem(
    val isEmpty: Boolean,
    val couponCount: Int,
    val onAddItemClick: (Boolean) -> Unit,
    private val pointCardType: PointCardType,
) : com.xwray.groupie.databinding.BindableItem<FlagBinding>(MyBoxItemKey.ClippedCouponHeaderKey.id) {

    override fun getLayout(): Int = R.layout.list_item_clipped_coupon_header
    override fun bind(viewBinding: FlagBinding, position: Int) {
        val context = viewBinding.root.context
        viewBinding.flag = isEmpty
        viewBinding.firstText.setOnClickListener(DispatchClickListener(this, 17))
        viewBinding.secondText.apply {
            // couponCount is the only format argument, so a count of 3 is substituted into the
            // my_box_coupon_unit pattern.
            text = context.getString(R.string.my_box_coupon_unit, couponCount)
            // Text colour follows the declaration order of the point card types
            setTextColor(ContextCompat.getColor(context, when (pointCardType.ordinal) {
                // Only ordinals 0 to 2 have a colour; a fourth PointCardType constant would make
                // bind throw NoWhenBranchMatchedException.
                0 -> R.color.blue400
                1 -> R.color.ponta
                2 -> R.color.dPoint
                else -> throw NoWhenBranchMatchedException()
            }))
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rather than using an is check means an instance of a subclass never
        // equals an instance of this class.
        if (javaClass != other?.javaClass) return false

        other as ClippedCouponHeaderBindableItem

        // couponCount, isEmpty and pointCardType decide equality. onAddItemClick takes no
        // part in it.
        if (couponCount != other.couponCount) return false
        if (isEmpty != other.isEmpty) return false
        if (pointCardType != other.pointCardType) return false

        return true
    }

    override fun hashCode(): Int {
        // Returns couponCount itself, which stays consistent with equals.
        return couponCount
    }

    override fun toString(): String {
        return "ClippedCouponHeaderBindableItem(isEmpty=$isEmpty, couponCount=$couponCount, " +
            "onAddItemClick=$onAddItemClick, pointCardType=$pointCardType)"
    }
}
