/*
 * Display state for a store row: Unavailable greys the name, shows the badge and keeps both icons
 * at 0, while Available uses darker text, hides the badge and picks each service icon from its
 * flag.
 */
package jp.co.lorrovia.presentation.scenes.mystore.setting

import android.view.View
import androidx.annotation.DrawableRes
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.view.TextColorUiModel

sealed class StoreItemUiModel {

    abstract val storeName: String

    abstract val textColor: TextColorUiModel

    @get:DrawableRes
    open val drinkIconRes: Int = 0

    @get:DrawableRes
    open val ffIconRes: Int = 0

    abstract val badgeVisibility: Int

    companion object {}

    data class Unavailable(override val storeName: String) :
        StoreItemUiModel() {

        /**
         * Body properties are not in data class equality, so two Unavailable values compare by
         * storeName only.
         */
        override val textColor: TextColorUiModel =
            TextColorUiModel(resId = R.color.grayScale400)
        override val badgeVisibility: Int = View.VISIBLE
    }

    data class Available(
        override val storeName: String,
        val alcoholAvailable: Boolean,
        val ffAvailable: Boolean
    ) : StoreItemUiModel() {

        /**
         * For example alcoholAvailable true with ffAvailable false gives the drink avail icon and
         * the ff unavail icon.
         */
        override val drinkIconRes: Int =
            if (alcoholAvailable) R.drawable.ic_service_icon_drink_avail
            else R.drawable.ic_service_icon_drink_unavail
        override val ffIconRes: Int =
            if (ffAvailable) R.drawable.ic_service_icon_ff_avail
            else R.drawable.ic_service_icon_ff_unavail

        override val textColor: TextColorUiModel =
            TextColorUiModel(resId = R.color.grayScale900)
        override val badgeVisibility: Int = View.GONE
    }
}
