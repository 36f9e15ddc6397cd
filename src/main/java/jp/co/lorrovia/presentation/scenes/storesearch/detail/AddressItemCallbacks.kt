/*
 * Supplies one shared DiffUtil callback for address lists, matching rows by address code and
 * treating contents as unchanged only when both sides are the same object.
 */
package jp.co.lorrovia.presentation.scenes.storesearch.detail

import androidx.recyclerview.widget.DiffUtil
import app.location.Location2

/** 住所アイテムCallback集。 */
object AddressItemCallbacks {
    /** 住所用DiffUtil共用するためのCallback。 */
    val addressDiffCallback = AddressDiffCallback()
    /** 住所用DiffUtil.Callback。 */
    class AddressDiffCallback : DiffUtil.ItemCallback<Location2>() {
        override fun areContentsTheSame(oldItem: Location2, newItem: Location2): Boolean {
            return oldItem === newItem
        }

        override fun areItemsTheSame(oldItem: Location2, newItem: Location2): Boolean {
            // Two entries with null codes also count as the same row.
            return oldItem.getAddrCode() == newItem.getAddrCode()
        }
    }
}
