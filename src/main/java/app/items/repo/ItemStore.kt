/*
 * Saves and deletes single Notice items and loads them all, suspending only to load.
 */
package app.items.repo

import app.model2.Notice

interface ItemStore {
    fun deleteItem(item: Notice): Unit?
    fun saveItem(item: Notice): Unit?
    suspend fun loadItems(): List<Notice>
}
