/*
 * Fixed button states for the product detail card: each object bundles whether the button is
 * enabled, its visibility, label text, icon resource and icon visibility, so a screen picks one
 * state instead of setting these fields one by one.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productdetail

import android.view.View
import androidx.annotation.DrawableRes
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.view.TextUiModel

sealed class CardClickHandler(
    val enabled: Boolean,
    val visibility: Int,
    val text: TextUiModel,
    @DrawableRes val iconResId: Int,
    val iconVisibility: Int,
) {
    companion object {
    }

    /**
     * Shown but disabled with the not-sold-alcohol label; iconResId 0 names no drawable.
     */
    object AlcoholNotSold : CardClickHandler(
        enabled = false,
        visibility = View.VISIBLE,
        text = TextUiModel(R.string.click_and_collect_product_detail_not_sell_alcohol),
        iconResId = 0,
        iconVisibility = View.GONE,
    )

    /**
     * Same as ReserveEnabled except that enabled is false.
     */
    object ReserveDisabled : CardClickHandler(
        enabled = false,
        visibility = View.VISIBLE,
        text = TextUiModel(R.string.click_and_collect_product_detail_reserve),
        iconResId = R.drawable.ic_header_cart,
        iconVisibility = View.GONE,
    )

    object ReserveEnabled : CardClickHandler(
        enabled = true,
        visibility = View.VISIBLE,
        text = TextUiModel(R.string.click_and_collect_product_detail_reserve),
        iconResId = R.drawable.ic_header_cart,
        iconVisibility = View.GONE,
    )

    /**
     * Hides the button with an empty label yet leaves the icon visibility VISIBLE, the only state
     * here that does so.
     */
    object BindableItemListener : CardClickHandler(
        enabled = false,
        visibility = View.GONE,
        text = TextUiModel(""),
        iconResId = 0,
        iconVisibility = View.VISIBLE,
    )

    /** Only counted as seen: neither the button nor the icon shows. */
    object ImpressionOnlyListener : CardClickHandler(
        enabled = false,
        visibility = View.GONE,
        text = TextUiModel(""),
        iconResId = 0,
        iconVisibility = View.GONE,
    )
}
