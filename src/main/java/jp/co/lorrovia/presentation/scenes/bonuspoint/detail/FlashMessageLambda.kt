/*
 * Builds a short Snackbar with the bonus_point_detail_flash_message text on the fragment's
 * coordinator layout, lifts its view elevation to 6 and applies applyLdiStyle. The Unit argument
 * carries no data.
 */
package jp.co.lorrovia.presentation.scenes.bonuspoint.detail

import androidx.core.view.ViewCompat
import com.google.android.material.snackbar.Snackbar
import jp.co.lorrovia.android.R
import snackbar.applyLdiStyle

internal class FlashMessageLambda(private val fragment : BonusPointDetailFragment) : (Unit) -> Unit {
    override fun invoke( it: Unit) {
        Snackbar.make(fragment.binding.coordinatorLayout,
            fragment.getString(R.string.bonus_point_detail_flash_message), Snackbar.LENGTH_SHORT)
            .apply {
                ViewCompat.setElevation(view, 6f)

                applyLdiStyle()
            }
    }
}
