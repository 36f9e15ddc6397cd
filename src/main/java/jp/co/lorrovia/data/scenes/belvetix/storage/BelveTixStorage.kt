/*
 * Backs the sync store with three sources: a Room table for queued log items, a SecurePrefs file
 * for settings, and an interval checker for API call pacing. Log items go in through saveItem as
 * Gson JSON and come back out through loadAll, which rebuilds them in created_at order, while
 * getLastSyncTime and syncPending count and delete the same rows. These three database calls pass
 * no service type code, so they rely on the DAO default "001". A row saved with another code is
 * stored but never counted, loaded or deleted here. The preference and interval methods each make
 * a single call and fall back to a value when the setting is unset.
 */
package jp.co.lorrovia.data.scenes.belvetix.storage

import android.content.Context
import app.analytics.BaseLogger
import app.config2.IntervalInfoParams
import javax.inject.Inject
import app.di.provider.IntervalChecker
import app.log.BeaconLog
import app.log.LogItemBase
import app.log.StampGetLog
import app.prefs2.SecurePrefs
import dagger.hilt.android.qualifiers.ApplicationContext
import com.google.gson.GsonBuilder
import java.time.OffsetDateTime
import jp.co.lorrovia.data.scenes.belvetix.storage.room.OperationLogEntity
import jp.co.lorrovia.data.storage.room.LaxDatabase
import sync.store.SyncStore

class BelveTixStorage @Inject constructor(
    @ApplicationContext context: Context,
    private val db: LaxDatabase,
    private val apiCallIntervalManager: app.di.provider.IntervalChecker
) : sync.store.SyncStore {
    override suspend fun getLastSyncTime(): Long {
        return db.belveTixDao.countByServiceType()
    }

    override suspend fun syncPending() {
        db.belveTixDao.deleteByServiceType()
    }

    override suspend fun saveItem(item: app.analytics.BaseLogger) {
        // Any item that is not a LogItemBase fails here with a ClassCastException before anything
        // is written.
        val item = item as app.log.LogItemBase
        val entity = jp.co.lorrovia.data.scenes.belvetix.storage.room.OperationLogEntity().apply {
            serviceTypeCode = item.serviceTypeCode
            typeCode = item.typeCode
            // Only fields marked with Gson's @Expose are written, and loadAll reads with the same
            // setting, so unmarked fields do not survive the round trip.
            jsonText = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(item)
            createdAt = OffsetDateTime.now()
            updatedAt = OffsetDateTime.now()
        }
        db.belveTixDao.insertAll(listOf(entity))
    }

    override suspend fun loadAll(): List<app.analytics.BaseLogger> {
        val list = db.belveTixDao.getAllByServiceType()
        val result = arrayListOf<app.log.LogItemBase>()
        list.forEach {
            val gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
            // The class is picked by type code: "001" becomes a BeaconLog, and any other value,
            // null included, becomes a StampGetLog.
            result.add(
                if (it.typeCode == "001")
                    gson.fromJson(it.jsonText, app.log.BeaconLog::class.java)
                else
                    gson.fromJson(it.jsonText, app.log.StampGetLog::class.java)
            )
        }
        return result
    }

    /**
     * The context is used only to open this preference file and is not kept as a field.
     */
    private val preferences =
        SecurePrefs(context, PREFERENCES_NAME)

    override fun getToken(): String {
        return preferences.getString(KEY_MY_PAGE_URL)
            ?: "https://mypage.example/login/"
    }

    override fun setToken(myPageUrl: String) {
        preferences.putString(KEY_MY_PAGE_URL, myPageUrl)
    }

    override fun getRetryCount(): Int {
        return preferences.getInt(KEY_RETRY_COUNT)
            ?: 100
    }

    override fun setRetryCount(count: Int) {
        preferences.putInt(count, KEY_RETRY_COUNT)
    }

    override fun flush() {
        preferences.putBoolean(KEY_LOGGING, false)
    }

    override fun isEnabled(): Boolean {
        // An unset flag means enabled, and flush is the only method here that writes this flag.
        return preferences.getBoolean(KEY_LOGGING) ?: true
    }

    override fun tryAdd(intervalInfo: IntervalInfoParams): Boolean {
        return apiCallIntervalManager.isIntervalPassed(intervalInfo)
    }

    override fun remove(intervalInfo: IntervalInfoParams) {
        apiCallIntervalManager.recordInterval(intervalInfo)
    }

    override fun update(intervalInfo: IntervalInfoParams) {
        apiCallIntervalManager.clearInterval(intervalInfo)
    }

    /**
     * Only these two string entries are removed, so the logging flag and the retry count survive.
     */
    override fun clear() {
        preferences.remove(KEY_TOKEN)
        preferences.remove(KEY_MY_PAGE_URL)
    }

    private companion object {
        private const val PREFERENCES_NAME = "3B8E6F21-95D4-4A07-B2C6-1E7A0D9F4C58"
        private const val KEY_TOKEN = "token"
        private const val KEY_MY_PAGE_URL = "my_page_url"
        private const val KEY_LOGGING = "logging"
        private const val KEY_RETRY_COUNT = "retry_count"
    }
}
