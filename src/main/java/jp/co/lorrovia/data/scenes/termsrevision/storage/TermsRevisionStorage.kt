/*
 * Stores fetched terms revisions in the Room table and serves them back as TermsRevision objects.
 * It also answers interval checks and keeps four string values. A save replaces the whole table,
 * so a later load sees only the latest list. Interval questions go to the injected
 * IntervalChecker, while the string values live in a SecurePrefs file under single-letter keys.
 */
package jp.co.lorrovia.data.scenes.termsrevision.storage

import android.content.Context
import app.config2.IntervalInfoParams
import app.campaign.store.CampaignStore
import javax.inject.Inject
import app.di.provider.IntervalChecker
import jp.co.lorrovia.data.scenes.termsrevision.storage.room.TermsRevisionEntity
import jp.co.lorrovia.data.storage.room.LaxDatabase
import app.terms.TermsRevision
import app.prefs2.SecurePrefs
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.OffsetDateTime

class TermsRevisionStorage @Inject constructor(
    @ApplicationContext context: Context,
    private val db: LaxDatabase,
    private val apiCallIntervalManager: IntervalChecker
) : CampaignStore {
    private val preferences = SecurePrefs(context, "FA8F7208-6C78-47C0-9553-8AB0DA2D5C4D")

    companion object {
        private const val KEY_USER_ID = "a"
        private const val KEY_SESSION_ID = "b"
        private const val KEY_TOKEN = "c"
        private const val KEY_DEVICE_ID = "d"
    }

    override suspend fun saveCampaigns(campaigns: List<TermsRevision>) {
        // テーブルをクリアして新規データを保存
        val entities = campaigns.map { termsRevision ->
            val dateTime = OffsetDateTime.now()
            TermsRevisionEntity(
                type = termsRevision.type,
                title = termsRevision.title,
                url = termsRevision.url,
                revisionDatetime = termsRevision.revisionDatetime,
                createdAt = dateTime,
                updatedAt = dateTime
            )
        }
        // An empty list leaves the table empty rather than keeping the old rows.
        db.termsRevisionDao.replaceAll(entities)
    }

    override suspend fun loadCampaigns(): List<TermsRevision> {
        // The SELECT has no ORDER BY, so row order is whatever the database returns. id, createdAt
        // and updatedAt are not carried into the result.
        return db.termsRevisionDao.getAll().map {
            TermsRevision(
                type = it.type,
                title = it.title,
                url = it.url,
                revisionDatetime = it.revisionDatetime
            )
        }
    }

    override suspend fun clearCampaigns() {
        db.termsRevisionDao.deleteAll()
    }

    /**
     * Returns true when the checker reports that the interval described by intervalInfo has
     * passed. register records a call so that later checks count from it.
     */
    override fun isRegistered(intervalInfo: IntervalInfoParams): Boolean {
        return apiCallIntervalManager.isIntervalPassed(intervalInfo)
    }

    override fun register(intervalInfo: IntervalInfoParams) {
        apiCallIntervalManager.recordInterval(intervalInfo)
    }

    override val userId: String? get() {
        return preferences.getString(KEY_USER_ID)
    }

    /**
     * The argument is stored as given under KEY_USER_ID with no format check. The other three
     * setters work the same way with their own keys.
     */
    override fun setUserId(datetime: String) {
        preferences.putString(KEY_USER_ID, datetime)
    }

    override val deviceId: String? get() {
        return preferences.getString(KEY_DEVICE_ID)
    }

    override fun setDeviceId(datetime: String) {
        preferences.putString(KEY_DEVICE_ID, datetime)
    }

    override val sessionId: String? get() {
        return preferences.getString(KEY_SESSION_ID)
    }

    override fun setSessionId(datetime: String) {
        preferences.putString(KEY_SESSION_ID, datetime)
    }

    override val token: String? get() {
        return preferences.getString(KEY_TOKEN)
    }

    override fun setToken(datetime: String) {
        preferences.putString(KEY_TOKEN, datetime)
    }
}
