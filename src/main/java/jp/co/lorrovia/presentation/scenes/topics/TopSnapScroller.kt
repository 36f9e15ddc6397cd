/*
 * A smooth scroller that lines the target item up with the start edge of the list when scrolling
 * vertically.
 */
package jp.co.lorrovia.presentation.scenes.topics

import androidx.recyclerview.widget.LinearSmoothScroller
import dagger.hilt.android.internal.managers.ViewComponentManager

class TopSnapScroller(wrapper: ViewComponentManager.FragmentContextWrapper?) :
    LinearSmoothScroller(wrapper) {

    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }
}
