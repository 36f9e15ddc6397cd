/*
 * Declares suspending operations for loading, removing, syncing and marking MyBox items as read,
 * plus NortaRioInfoItem snapshots and settings; the current item list can also be observed through
 * LiveData.
 */
package app.mybox.repository

import androidx.lifecycle.LiveData
import app.nortario.model.NortaRioInfoItem
import jp.co.lorrovia.domain.scenes.mybox.entity.MyBoxItem

interface MyBoxRepository {
    suspend fun loadSnapshots(forced: Boolean): List<NortaRioInfoItem>?
    suspend fun isSyncing(): Boolean?
    suspend fun refresh()
    suspend fun deleteAll()
    suspend fun updateSettings(settings: NortaRioInfoItem)
    suspend fun commit()
    suspend fun loadFilter(): NortaRioInfoItem?
    suspend fun flush()

    companion object {}
    suspend fun loadItems(forced: Boolean): List<MyBoxItem>
    suspend fun removeItem(item: MyBoxItem)
    suspend fun removeItems(list: ArrayList<MyBoxItem>)
    suspend fun sync()
    suspend fun clear()
    /**
     * This result and the one from isSyncing are nullable Booleans, so callers must handle null
     * apart from false.
     */
    suspend fun isEmpty(): Boolean?
    suspend fun hasUnread(): Boolean?
    suspend fun markAllRead()
    suspend fun reload()
    val items: LiveData<List<MyBoxItem>>
    suspend fun setSelectionMode(b: Boolean)
}
