/*
 * Wipes locally stored app data: release empties the SharedPreferences behind the interval
 * checker, and refreshAsync deletes every row through ten database DAOs.
 */
package jp.co.lorrovia.data.scenes.settings.storage

import javax.inject.Inject
import jp.co.lorrovia.data.storage.room.LaxDatabase
import app.di.provider.IntervalChecker
import app.sync.Refreshable

class AppDataCleaner @Inject constructor(
    private val db: LaxDatabase,
    private val apiCallIntervalManager: IntervalChecker
) : Refreshable {

    override fun release() {
        val preferences = apiCallIntervalManager.prefs.sharedPrefs
        // Removes each existing key one by one on a single editor, and commit writes the change
        // synchronously before release returns.
        preferences.edit().also { editor ->
            val allEntries = preferences.all
            for (entry in allEntries.entries) {
                editor.remove(entry.key)
            }
        }.commit()
    }

    override suspend fun refreshAsync() {
        // The deletes run one after another; if one throws, the remaining ones are skipped.
        db.couponStateDao.deleteAll()
        db.entityDao.deleteAll()
        db.specialCouponDao.deleteAll()
        db.couponExtraDao.deleteAll()
        db.couponItemDao.deleteAll()
        db.homeItemDao.deleteAll()
        db.couponRecordDao.deleteAll()
        db.homeDao.deleteAll()
        db.noticeDao.deleteAll()
        db.nonPointMemberDao.deleteAll()
    }
}
