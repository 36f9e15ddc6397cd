/*
 * Holds one stamp log record as Gson-annotated fields, set at construction and completed by log.
 * The constructor sets the identifiers, an initial processing time, the page name and the type
 * codes, and the device fields are read from Build. log then stores the response and replaces the
 * processing time with the current time.
 */
package app.log

import android.os.Build
import app.analytics.Logger
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime
import jp.co.lorrovia.utils.DateHolder

class StampGetLog(lid: String?, campaignId: String?, apiProcessDatetime: String?): LogItemBase(),
    Logger {

    @Expose
    @SerializedName("LID")
    private val lid: String?

    @Expose
    @SerializedName("CAMPAIGN_ID")
    private val campaignId: String?


    @Expose
    @SerializedName("API_PROCESS_DATETIME")
    private var apiProcessDatetime: String?

    @Expose
    @SerializedName("API_RESPONSE")
    private var apiResponse: String?

    @Expose
    @SerializedName("PAGE_NAME")
    private val pageName: String

    @Expose
    @SerializedName("OS_CATEGORY")
    private val osCategory: String = "2"

    @Expose
    @SerializedName("OS_VERSION")
    private val osVersion: String? = Build.VERSION.RELEASE

    @Expose
    @SerializedName("APP_VERSION")
    private var appVersion: String = "10.38.0";

    @Expose
    @SerializedName("DEVICE_NAME")
    private val deviceName: String? = Build.DEVICE

    init {
        this.lid = lid
        this.campaignId = campaignId
        this.apiProcessDatetime = apiProcessDatetime
        this.apiResponse = null
        this.pageName = "スタンプ獲得画面"
        setDefaultServiceTypeCode()
        this.typeCode = "002"
    }

    /**
     * The constructor's apiProcessDatetime lasts only until this runs, and a null result from
     * formatOrNull is stored as an empty string.
     */
    override fun log(apiResponse: String?) {
        this.apiResponse = apiResponse
        val dateTime = DateHolder.DateTimeUtils.formatOrNull("yyyy/MM/dd HH:mm:ss.SSS", OffsetDateTime.now())
        this.apiProcessDatetime=dateTime ?:""
    }

    fun setAppVersion(appVersion: String) {
        this.appVersion = appVersion
    }

    /**
     * A plain mutable holder of three nullable strings, separate from the outer log's fields.
     */
    class StampGetLogData {
        var responseCode: String? = null

        var responseMessage: String? = null

        var processDatetime: String? = null
    }
}
