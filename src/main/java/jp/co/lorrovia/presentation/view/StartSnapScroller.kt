package jp.co.lorrovia.presentation.view

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * A LinearSmoothScroller that snaps the target view to the top (start) of the RecyclerView.
 */
internal class StartSnapScroller(context: Context) : LinearSmoothScroller(context) {

    /**
     * The target's top always aligns with the list's top, whatever the scroll direction.
     */
    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }
}
