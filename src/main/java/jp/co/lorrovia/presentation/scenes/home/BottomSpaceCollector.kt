/*
 * Reacts to each pay-button visibility value from a flow by toggling the middle constraint block
 * and resizing the bottom spacer to match.
 */
package jp.co.lorrovia.presentation.scenes.home

import androidx.core.view.updateLayoutParams
import jp.co.lorrovia.android.R
import jp.co.lorrovia.extensions.toVisibility
import kotlinx.coroutines.flow.FlowCollector

class BottomSpaceCollector<T>(private val fragment: HomeFragment) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast throws unless every emitted value is a Boolean, whatever T is declared as.
        val isPayButtonVisible = value as Boolean

        fragment.binding.apply {

            constraintMiddle.visibility = isPayButtonVisible.toVisibility()

            // Leave room for the self-pay button when it is shown
            spaceBottom.updateLayoutParams {

                height = fragment.resources.getDimensionPixelSize(
                        if (isPayButtonVisible) R.dimen.home_buttom_space_self_pay_button
                        else R.dimen.home_bottom_space
                )
            }
        }
    }
}
