/*
 * Declares suspending reads of all Notice items and writes of one.
 */
package app.items.repo

import app.model2.Notice

interface ItemReader {
    suspend fun readItems(): List<Notice>
    suspend fun writeItem(item: Notice)
}
