/*
 * Builds the navigation step from the product detail screen to the liquor age registration screen.
 * The companion factory wraps the argument in a private NavDirections, which supplies the action
 * id and bundle when navigation happens.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productdetail

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import jp.co.lorrovia.android.R

/**
 * Navigation directions from the product detail screen (nav_click_and_collect).
 */
class VelraLixProductDetailFragmentDirections private constructor() {

    private data class ActionVelraLixProductDetailFragmentToLiquorAuthFragment(
        val liquorAuthDataSet: LiquorAuthDataSet,
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_velraLixProductDetailFragment_to_liquorAuthFragment

        /**
         * Builds a new bundle on each read, putting the data set in as a Serializable under the
         * key liquorAuthDataSet.
         */
        override val arguments: Bundle
            get() = bundleOf("liquorAuthDataSet" to liquorAuthDataSet)
    }

    companion object {
        fun actionVelraLixProductDetailFragmentToLiquorAuthFragment(
            liquorAuthDataSet: LiquorAuthDataSet,
        ): NavDirections = ActionVelraLixProductDetailFragmentToLiquorAuthFragment(liquorAuthDataSet)
    }
}
