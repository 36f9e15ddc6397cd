/*
 * Supplies a device identifier through UidLogSource, along with the device codename and an
 * "Android <release>" type string. syncLogs fills both the cache and the preference store. It
 * prefers a stored UID, then the advertising ID, and falls back to a random UUID on ad-tracking
 * opt-out, on an ID made only of zeros, or on any failure. The uid getter reads the cache first,
 * then the preference store, and issues and saves a UUID only when both are empty. Each fallback
 * leaves a Crashlytics log line.
 */
package app.device2

import android.content.Context
import android.os.Build
import app.campaign.source.UidLogSource
import jp.co.lorrovia.domain.scenes.logmonitoring.entity.UidLog
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import app.prefs2.SecurePrefs
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import jp.co.lorrovia.data.storage.room.LaxDatabase
import java.util.UUID

class DeviceIdentity @Inject constructor(
    @ApplicationContext private val context: Context,
    db: LaxDatabase
) : UidLogSource {

    /**
     * The uid getter and syncLogs use the same key here, so a value written by either one is what
     * the other reads.
     */
    private val preferenceStore = SecurePrefs(context, PREF_STORE_NAME)
    /**
     * An in-memory copy. A null or blank value makes the uid getter fall back to the preference
     * store.
     */
    private var uidCache: String? = null

    override val campaignName: String get() {
        return Build.DEVICE
    }

    override val campaignType: String get() {
        return "Android ${Build.VERSION.RELEASE}"
    }

    override val logList: List<UidLog>? get() {
        return listOf()
    }

    /**
     * When a UUID is issued here, Crashlytics gets a non-fatal exception as well as a log line.
     */
    override val uid: String get() = uidCache.takeIf { !it.isNullOrBlank() } ?: let {
        var uid = preferenceStore.getString(AdvertisingInfo.UID)
        if (uid.isNullOrEmpty()) {
            FirebaseCrashlytics.getInstance().log("UID : Saved UID is Empty")
            uid = generateUuid()
            preferenceStore.putString(AdvertisingInfo.UID, uid)
            FirebaseCrashlytics.getInstance().recordException(Throwable("UID : UUID issued!"))
        }
        this.uidCache = uid
        uid
    }

    override fun syncLogs() {
        // The elvis branch runs only when nothing is stored under the key, so the advertising ID
        // is queried only then. AdvertisingIdClient.getAdvertisingIdInfo blocks and must not be
        // called on the main thread.
        uidCache = preferenceStore.getString(AdvertisingInfo.UID) ?: try {
            val adinfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            when {
                // ユーザが広告トラッキングの許可をオプトアウトしている場合はUUIDを払い出す
                adinfo.isLimitAdTrackingEnabled -> {
                    FirebaseCrashlytics.getInstance().log("UID : AdvertisingId opt out.")
                    generateUuid()
                }
                else -> {
                    val advertisingId = adinfo.id.orEmpty()
                    when {
                        // The catch below handles this exception, so an empty ID also ends in a
                        // UUID, with the exception recorded.
                        advertisingId.isEmpty() -> {
                            FirebaseCrashlytics.getInstance().log("UID : AdvertisingId is Empty.")
                            throw IllegalStateException()
                        }
                        // After dashes and zeros are stripped, nothing remains only when the ID
                        // had no other characters, and that case gets a UUID instead.
                        advertisingId.replace("-", "").replace("0", "").isBlank() -> {
                            FirebaseCrashlytics.getInstance().log("UID : AdvertisingId is all zero.")
                            generateUuid()
                        }
                        else -> advertisingId
                    }
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log("UID : Could not get Advertising ID")
            FirebaseCrashlytics.getInstance().recordException(e)
            generateUuid()
        }.also {
            preferenceStore.putString(AdvertisingInfo.UID, it)
        }
    }

    override fun clearCache() {
        // Do nothing
    }

    override fun pauseLogs() {
        // Do nothing
    }

    override fun resumeLogs() {
        // Do nothing
    }

    companion object {
        private const val PREF_STORE_NAME = "7C157AD3-4BEF-4E28-B207-1F90FB68C162"
        private object AdvertisingInfo {
            const val UID: String = "a"
        }

        private fun generateUuid(): String {
            val uuid = UUID.randomUUID().toString()
            FirebaseCrashlytics.getInstance().log("UID : UUID generate")
            return uuid
        }
    }
}
