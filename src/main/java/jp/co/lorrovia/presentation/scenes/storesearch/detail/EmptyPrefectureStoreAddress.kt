/*
 * Serves as a placeholder address whose only data is the empty-prefecture text, read once from the
 * fragment. Its coordinates and address code are null.
 */
package jp.co.lorrovia.presentation.scenes.storesearch.detail

import app.location.Location2
import jp.co.lorrovia.android.R

class EmptyPrefectureStoreAddress(fragment: SelectPrefectureFragment) : Location2 {
    private val emptyText: String? = fragment.getString(R.string.detailed_store_search_prefecture_empty)

    override fun getAddress(): String? = emptyText

    override fun getLat(): String? = null

    override fun getLon(): String? = null

    override fun getAddrCode(): String? = null
}
