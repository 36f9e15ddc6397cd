/*
 * Routes an observed value to a keyword search result fragment. With type 0 it submits a shop list
 * to the fragment's adapter. With any other type it shows either the empty text or the list, never
 * both.
 */
package jp.co.lorrovia.presentation.scenes.storesearch

import android.view.View
import androidx.lifecycle.Observer
import app.location.ShopInfo

class KeywordSearchResultObserver(
    private val fragment: KeywordSearchResultFragment,
    private val type: Int
) : Observer<Any> {

    override fun onChanged(value: Any) {
        when (type) {
            0 -> {
                fragment.adapter.submitList(value as List<ShopInfo>)
            }
            else -> {
                // The Boolean is true when there are no results, so the list is hidden.
                if (value as Boolean) {
                    fragment.binding.emptyText.visibility = View.VISIBLE
                    fragment.binding.recyclerView.visibility = View.GONE
                } else {
                    fragment.binding.emptyText.visibility = View.GONE
                    fragment.binding.recyclerView.visibility = View.VISIBLE
                }
            }
        }
    }
}
