/*
 * Circular point display with a point-value text and a label, whose text colors switch between the
 * Ponta and DPoint colors. The constructor inflates the layout into itself and adds a circular
 * ripple foreground. It then reads the enabled state, the point text and a coupon-type code from
 * styled attributes and applies them. Data binding reaches setCouponType and setPoint through the
 * BindingMethods mapping. A second setCouponType overload accepts LDICirclePoint's PointCouponType
 * and translates it into this class's own enum.
 */
package jp.co.evtevan.jetpack.ui.tagslabels

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import jp.co.lorrovia.android.R
import jp.co.evtevan.jetpack.ui.ResourceIds
import jp.co.evtevan.jetpack.ui.widget.LDITextView

/**
 * Maps the XML attributes ldi_coupon_type and android:text to setCouponType and setPoint, so data
 * binding calls these methods instead of setters named after the attributes.
 */
@BindingMethods(
    BindingMethod(
        type = LDIBigCirclePoint::class,
        attribute = "ldi_coupon_type",
        method = "setCouponType"),
    BindingMethod(
        type = LDIBigCirclePoint::class,
        attribute = "android:text",
        method = "setPoint"),
)
/**
 * JvmOverloads generates the two-argument constructor used by layout inflation, which falls back
 * to the LDI_BigCirclePoint theme attribute.
 */
class LDIBigCirclePoint @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = R.attr.LDI_BigCirclePoint
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Looked up by id on each access, like txtPoint below.
     */
    val labelPoint: LDITextView
        get() = view.findViewById(R.id.labelPoint)
    val txtPoint: LDITextView
        get() = view.findViewById(R.id.txtPoint)

    private val view: LDIBigCirclePoint

    /**
     * Code values match the integer read from attribute index 2, where 1 is also the default.
     */
    enum class CouponType(val code: Int) {
        Ponta(1),
        DPoint(2),
    }

    init {
        view = LayoutInflater.from(context).inflate(R.layout.ldi_big_circle_point, this, true) as LDIBigCirclePoint
        this.foreground = ContextCompat.getDrawable(context, R.drawable.ldi_button_circle_ripple)

        // Index 0 is the enabled flag (default true), index 1 the point text and index 2 the
        // coupon-type code (default 1, Ponta).
        context.theme.obtainStyledAttributes(attrs, ResourceIds.StyleableAttrs.LDIBigCirclePoint, defStyle, R.style.LDI_BigCirclePoint).run {
            try {
                val point = getString(1)

                isEnabled = getBoolean(0, true)
                txtPoint.text = point

                val type = getInt(2, 1)
                // A code that matches no entry leaves the text colors as the layout and style set
                // them.
                for (item in CouponType.values()) {
                    if (item.code == type) {
                        setCouponType(item)
                    }
                }
            } finally {
                recycle()
            }
        }
    }

    /**
     * LDI共通のクーポンタイプを設定します。
     * @param couponType クーポンタイプ
     */
    fun setCouponType(couponType: LDICirclePoint.PointCouponType?) {
        // Only Ponta and DPoint are translated; null or any other value changes nothing.
        when (couponType) {
            LDICirclePoint.PointCouponType.Ponta -> setCouponType(CouponType.Ponta)
            LDICirclePoint.PointCouponType.DPoint -> setCouponType(CouponType.DPoint)
            else -> {}
        }
    }

    /**
     * LDI_BigCirclePoint限定のクーポンタイプを設定します。
     * @param couponType クーポンタイプ
     */
    fun setCouponType(couponType: CouponType?) {
        // The point text and its label always get the same color; null leaves the current colors
        // in place.
        when (couponType) {
            CouponType.Ponta -> {
                txtPoint.setTextColor(ContextCompat.getColor(context, R.color.ponta))
                labelPoint.setTextColor(ContextCompat.getColor(context, R.color.ponta))
            }
            CouponType.DPoint -> {
                txtPoint.setTextColor(ContextCompat.getColor(context, R.color.dPoint))
                labelPoint.setTextColor(ContextCompat.getColor(context, R.color.dPoint))
            }
            else -> {}
        }
    }

    /**
     * ポイントに表示する値を設定します。
     * @param points ポイント
     */
    fun setPoint(points: String?) {
        txtPoint.text = points
    }
}
