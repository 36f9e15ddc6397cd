/*
 * Calls the abstract loadMore when a scroll brings the list's last row into view.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.orderhistory

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal abstract class EndlessScrollListener(
    private val mLinearLayoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {

    abstract fun loadMore()

    final override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val adapter = recyclerView.adapter
        val count = recyclerView.childCount
        // First visible position 15 plus 5 attached children gives 20, one past the last visible
        // row.
        val lastItemPosition = mLinearLayoutManager.findFirstVisibleItemPosition() + count
        // With 20 items this fires, and it fires again on each further scroll at the end; a null
        // adapter never matches.
        if (adapter?.itemCount == lastItemPosition) {
            loadMore()
        }
    }
}
