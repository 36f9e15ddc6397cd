/*
 * Shows or hides the campaign badge drawable on the bottom navigation's overlay. It does nothing
 * while the navigation is not visible or the badge drawable is null.
 */
package jp.co.lorrovia.presentation.scenes

import android.view.View

internal class NewCampaignBadgeToggle(private val activity: MainActivity) : Function1<Boolean, Unit> {
    override fun invoke(visible: Boolean) {
        if (activity.binding.bottomNavigation.visibility == View.VISIBLE) {
            activity.myBoxBadgeDrawable.value?.let { drawable ->
                if (visible) {
                    // Removing first keeps the drawable from being added to the overlay twice.
                    activity.binding.bottomNavigation.overlay.remove(drawable)
                    activity.binding.bottomNavigation.overlay.add(drawable)
                } else {
                    activity.binding.bottomNavigation.overlay.remove(drawable)
                }
            }
        }
    }
}
