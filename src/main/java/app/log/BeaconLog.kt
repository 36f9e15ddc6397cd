/*
 * Collects one beacon log record as Gson-annotated fields and fills it in stages through the
 * AnalyticsLogger overrides. The constructor sets the identifying and radio-status values, the
 * page name and the type codes, and the device fields come from Build. Each later override writes
 * its argument into one fixed field. logError, logScreen and logTag also stamp the current time
 * beside that field, while flush stamps only the beacon time. Nothing is sent here, so the caller
 * decides when to serialize whatever has been set so far.
 */
package app.log

import android.os.Build
import app.analytics.AnalyticsLogger
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime
import jp.co.lorrovia.utils.DateHolder

class BeaconLog(
    lid: String?,
    campaignId: String?,
    wifiStatus: String?,
    bluetoothStatus: String?,
    gpsLoa: String?) : LogItemBase(),
    AnalyticsLogger {

    @Expose
    @SerializedName("LID")
    private val lid: String?

    @Expose
    @SerializedName("CAMPAIGN_ID")
    private val campaignId: String?

    @Expose
    @SerializedName("WIFI_STATUS")
    private val wifiStatus: String?

    @Expose
    @SerializedName("BLUETOOTH_STATUS")
    private val bluetoothStatus: String?

    @Expose
    @SerializedName("GPS_LOA")
    private val gpsLoa: String?

    @Expose
    @SerializedName("PAGE_NAME")
    private val pageName: String

    @Expose
    @SerializedName("OS_CATEGORY")
    private val osCategory: String = "2"

    @Expose
    @SerializedName("OS_VERSION")
    private val osVersion: String? = Build.VERSION.RELEASE

    /**
     * This is a var so that setAppVersion can replace the built-in default after construction.
     */
    @Expose
    @SerializedName("APP_VERSION")
    private var appVersion: String = "10.38.0";

    @Expose
    @SerializedName("DEVICE_NAME")
    private val deviceName: String? = Build.DEVICE


    /**
     * The null-initialized fields from here down stay null until the matching override runs.
     */
    @Expose
    @SerializedName("RAKUTEN_API_PROCESS_DATETIME")
    private var rakutenApiProcessDatetime: String? = null

    @Expose
    @SerializedName("UUID")
    private var uuid: String? = null

    @Expose
    @SerializedName("MAJOR_ID")
    private var majorId: String? = null

    @Expose
    @SerializedName("MINOR_ID")
    private var minorId: String? = null

    @Expose
    @SerializedName("RAKUTEN_API_RESPONSE")
    private var rakutenApiResponse: String? = null

    @Expose
    @SerializedName("ZENRIN_API_GPS_PROCESS_DATETIME")
    private var zenrinApiGpsProcessDatetime: String? = null

    @Expose
    @SerializedName("ZENRIN_API_GPS_RESPONSE")
    private var zenrinApiGpsResponse: String? = null

    @Expose
    @SerializedName("ZENRIN_API_EXTERNAL_ID_PROCESS_DATETIME")
    private var zenrinApiExternalIdProcessDatetime: String? = null

    @Expose
    @SerializedName("ZENRIN_API_EXTERNAL_ID_RESPONSE")
    private var zenrinApiExternalIdResponse: String? = null

    @Expose
    @SerializedName("BEACON_DATETIME")
    private var beaconDatetime: String? = null

    /**
     * This runs after the property initializers above, so the defaults are already set.
     * serviceTypeCode has a private setter in LogItemBase, so it can only be set through
     * setDefaultServiceTypeCode.
     */
    init {
        this.lid = lid
        this.campaignId = campaignId
        this.wifiStatus = wifiStatus
        this.bluetoothStatus = bluetoothStatus
        this.gpsLoa = gpsLoa
        setDefaultServiceTypeCode()
        this.typeCode = "001"
        this.pageName = "店舗検索画面"

    }

    /**
     * It is nested rather than inner, so it holds no reference to a BeaconLog. FLAG_OFF and
     * FLAG_ON supply the string flags "0" and "1".
     */
    class BeaconLogConstants {
        var lid: String? = null

        var campaignId: String? = null

        var wifiStatus: String? = null

        var bluetoothStatus: String? = null

        var gpsStatus: String? = null

        var locationStatus: String? = null

        var permissionStatus: String? = null

        companion object {
            val FLAG_OFF: String = "0"
            val FLAG_ON: String = "1"
        }
    }

    /**
     * Stores the argument as MINOR_ID with no timestamp, and a later call overwrites the earlier
     * value.
     */
    override fun logEvent(minorId: String?) {
        this.minorId = minorId
    }

    override fun logView(uuid: String?) {
        this.uuid = uuid
    }

    override fun logAction(majorId: String?) {
        this.majorId = majorId
    }

    override fun logError(rakutenApiResponse: String?) {
        // Formats the device's current time with its offset to the millisecond. If formatOrNull
        // returns null, the field becomes an empty string instead of null.
        val dateTime = DateHolder.DateTimeUtils.formatOrNull("yyyy/MM/dd HH:mm:ss.SSS", OffsetDateTime.now())
        this.rakutenApiProcessDatetime=dateTime ?:""
        this.rakutenApiResponse = rakutenApiResponse
    }

    override fun logScreen(zenrinApiGpsResponse: String?) {
        val dateTime = DateHolder.DateTimeUtils.formatOrNull("yyyy/MM/dd HH:mm:ss.SSS", OffsetDateTime.now())
        this.zenrinApiGpsProcessDatetime=dateTime ?:""
        this.zenrinApiGpsResponse = zenrinApiGpsResponse
    }

    override fun logTag(zenrinApiExternalIdResponse: String?) {
        val dateTime = DateHolder.DateTimeUtils.formatOrNull("yyyy/MM/dd HH:mm:ss.SSS", OffsetDateTime.now())
        this.zenrinApiExternalIdProcessDatetime=dateTime ?:""
        this.zenrinApiExternalIdResponse = zenrinApiExternalIdResponse
    }

    /**
     * Sets only BEACON_DATETIME, and calling it again moves the stamp to the later time.
     */
    override fun flush() {
        val dateTime = DateHolder.DateTimeUtils.formatOrNull("yyyy/MM/dd HH:mm:ss.SSS", OffsetDateTime.now())
        this.beaconDatetime=dateTime ?:""
    }

    fun setAppVersion(appVersion: String) {
        this.appVersion = appVersion
    }
}
