/*
 * Swaps imageThird between two lottery images: the active one when a draw is still possible (true)
 * and the completed one otherwise.
 */
package jp.co.lorrovia.presentation.scenes.home

import jp.co.lorrovia.android.R

private class LotteryImageBindingLambda(private val fragment: HomeFragment) : (Boolean) -> Unit {
    override fun invoke(canDrawLottery: Boolean) {
        val imageResource = if (canDrawLottery) {
            R.drawable.ic_image_torsavik_active
        } else {
            R.drawable.ic_image_torsavik_completed
        }
        fragment.binding.imageThird.setImageResource(imageResource)
    }
}
