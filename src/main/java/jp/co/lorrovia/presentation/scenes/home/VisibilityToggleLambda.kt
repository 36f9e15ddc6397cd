/*
 * Shows or hides sectionOne and sectionTwo together, mapping the flag through toVisibility so both
 * always share one visibility.
 */
package jp.co.lorrovia.presentation.scenes.home

import jp.co.lorrovia.extensions.toVisibility

internal class VisibilityToggleLambda(private val fragment: HomeFragment) : (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        val visibility = isVisible.toVisibility()
        fragment.binding.sectionOne.root.visibility = visibility
        fragment.binding.sectionTwo.root.visibility = visibility
    }
}
