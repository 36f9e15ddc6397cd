/*
 * Declares Room queries over terms_revisions, plus replaceAll. replaceAll runs deleteAll and then
 * insertAll in one transaction, so the swap commits or rolls back as a whole.
 */
package jp.co.lorrovia.data.scenes.termsrevision.storage.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface TermsRevisionDao {
    @Query("SELECT * FROM terms_revisions")
    suspend fun getAll(): List<TermsRevisionEntity>

    @Insert
    suspend fun insertAll(termsRevisions: List<TermsRevisionEntity>)

    @Query("DELETE FROM terms_revisions")
    suspend fun deleteAll()

    @Transaction
    suspend fun replaceAll(termsRevisions: List<TermsRevisionEntity>) {
        // Deleting first matters: in the other order the new rows would be wiped as well.
        deleteAll()
        insertAll(termsRevisions)
    }
}
