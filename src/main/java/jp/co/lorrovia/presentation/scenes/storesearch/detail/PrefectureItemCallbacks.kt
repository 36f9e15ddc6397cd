/*
 * Supplies one shared DiffUtil callback for prefecture lists, matching rows by address code and
 * treating contents as unchanged only when both sides are the same object.
 */
package jp.co.lorrovia.presentation.scenes.storesearch.detail

import androidx.recyclerview.widget.DiffUtil
import app.location.Location2

/** 都道府県アイテムCallback集。 */
object PrefectureItemCallbacks {
    /** 都道府県用DiffUtil共用するためのCallback。 */
    val prefectureDiffCallback = PrefectureDiffCallback()
    /** 都道府県用DiffUtil.Callback。 */
    class PrefectureDiffCallback : DiffUtil.ItemCallback<Location2>() {
        override fun areContentsTheSame(oldItem: Location2, newItem: Location2): Boolean {
            return oldItem === newItem
        }

        override fun areItemsTheSame(oldItem: Location2, newItem: Location2): Boolean {
            // Null codes compare equal, so two EmptyPrefectureStoreAddress entries count as the
            // same row.
            return oldItem.getAddrCode() == newItem.getAddrCode()
        }
    }
}
