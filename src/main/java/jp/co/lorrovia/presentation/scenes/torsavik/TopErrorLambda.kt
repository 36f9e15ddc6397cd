package jp.co.lorrovia.presentation.scenes.torsavik

import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.handleError

internal class TopErrorLambda(
    private val fragment: TorsaVikTopFragment
) : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        // Reports the error first, then cancels secondaryAnimation and rewinds it to frame
        // 0. The close navigation gets the same colour as TopAnimationEndListener's fallback.
        fragment.handleError(exception)
        fragment.binding.secondaryAnimation.run {
            cancelAnimation()
            frame = 0
        }
        (fragment.requireActivity() as? TorsaVikActivity)?.setCloseNavigation(R.color.blue300)
    }
}
