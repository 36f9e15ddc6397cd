/*
 * A circular point display whose number and label are colored by a coupon type. Construction
 * inflates the layout, sets a ripple foreground, and reads the enabled flag (index 0), point text
 * (index 1) and coupon type code (index 2). The code is matched against PointCouponType to call
 * setCouponType, which gives the number and its label the same color. Data binding can later
 * change the type through ldi_coupon_type and the number through android:text, which maps to
 * setPoint.
 */
package jp.co.evtevan.jetpack.ui.tagslabels

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import jp.co.lorrovia.android.R
import jp.co.evtevan.jetpack.ui.ResourceIds
import jp.co.evtevan.jetpack.ui.widget.LDITextView

@BindingMethods(
    BindingMethod(
        attribute = "ldi_coupon_type",
        method = "setCouponType",
        type = LDICirclePoint::class
    ),
    BindingMethod(attribute = "android:text", method = "setPoint", type = LDICirclePoint::class)
)
class LDICirclePoint @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = R.attr.LDI_CirclePoint
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * クーポンタイプ
     */
    enum class PointCouponType(val code: Int) {
        Ponta(1),
        DPoint(2),
        Loppi(3),
        Unselectable(4),
    }

    private val root = LayoutInflater.from(context).inflate(
        R.layout.ldi_circle_point, this, true
    ) as LDICirclePoint

    init {
        foreground = ContextCompat.getDrawable(context, R.drawable.ldi_button_circle_ripple)

        context.theme.obtainStyledAttributes(
            attrs,
            ResourceIds.StyleableAttrs.ldiCirclePoint,
            defStyleAttr,
            R.style.LDI_CirclePoint
        ).apply {
            try {
                val point = getString(1)
                val enable = getBoolean(0, true)
                // A missing attribute defaults to 1, which matches Ponta. A code that matches no
                // entry skips setCouponType and leaves the layout's text colors.
                val couponTypeCode = getInt(2, 1)
                isEnabled = enable
                txtPoint.text = point
                for (couponType in PointCouponType.values()) {
                    if (couponType.code == couponTypeCode) {
                        setCouponType(couponType)
                    }
                }
            } finally {
                recycle()
            }
        }
    }

    val labelPoint: LDITextView get() = root.findViewById(R.id.labelPoint)
    val txtPoint: LDITextView get() = root.findViewById(R.id.txtPoint)

    /**
     * 表示するクーポンタイプを設定する。
     *
     * @param couponType 設定するクーポンタイプ
     */
    fun setCouponType(couponType: PointCouponType?) {
        couponType?.also {
            // The when expression must cover every entry, so adding an entry needs a branch here.
            // For example, Loppi resolves to lawsonBlue and Unselectable to grayScale300.
            @ColorRes val colorId = when (it) {
                PointCouponType.Ponta -> R.color.ponta
                PointCouponType.DPoint -> R.color.dPoint
                PointCouponType.Loppi -> R.color.lawsonBlue
                PointCouponType.Unselectable -> R.color.grayScale300
            }
            txtPoint.setTextColor(ContextCompat.getColor(context, colorId))
            labelPoint.setTextColor(ContextCompat.getColor(context, colorId))
        }
    }

    /**
     * 表示する保持ポイント数を設定する。
     * @param points 設定するポイント数
     */
    fun setPoint(points: String?) {
        // This only replaces the text; the coupon color already applied stays.
        txtPoint.text = points
    }

}
