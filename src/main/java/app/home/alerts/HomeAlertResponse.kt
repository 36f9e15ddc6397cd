/*
 * Holds a list of alerts read from JSON by Gson and gives the list and each alert value semantics.
 * Gson fills the private fields by reflection. Callers read them only through the getters, because
 * there are no setters. Equality, hashing and the text form of the outer class all delegate to the
 * list, which in turn uses the per-item versions below.
 */
package app.home.alerts

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class HomeAlertResponse {
    /**
     * lateinit has no default value, so if the JSON omits "alerts" or sends null, any read of it
     * throws UninitializedPropertyAccessException; this includes reads through getAlerts, equals,
     * hashCode and toString.
     */
    @Expose
    @SerializedName("alerts")
    private lateinit var alerts: List<AlertItem>

    fun getAlerts() = alerts

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeAlertResponse) return false

        // List equality compares elements pairwise with AlertItem.equals, so the same alerts in a
        // different order are not equal.
        if (alerts != other.alerts) return false

        return true
    }

    override fun hashCode(): Int {
        return alerts.hashCode()
    }

    override fun toString(): String {
        return "HomeAlertResponse(alerts=$alerts)"
    }

    /**
     * Every field starts as null, so a key missing from the JSON leaves that field null and does
     * not fail.
     */
    class AlertItem {
        @Expose
        @SerializedName("title")
        private var title: String? = null

        @Expose
        @SerializedName("url")
        private var url: String? = null

        @Expose
        @SerializedName("category")
        private var category: String? = null

        @Expose
        @SerializedName("start")
        private var start: String? = null

        @Expose
        @SerializedName("end")
        private var end: String? = null

        @Expose
        @SerializedName("apli")
        private var apli: String? = null

        @Expose
        @SerializedName("platform")
        private var platform: String? = null

        @Expose
        @SerializedName("android_app_version")
        private var androidAppVersion: String? = null

        @Expose
        @SerializedName("carrier_number")
        private var carrierNumber: String? = null

        fun getAndroidAppVersion() = androidAppVersion

        fun getApli() = apli

        fun getCarrierNumber() = carrierNumber

        fun getCategory() = category

        fun getEnd() = end

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AlertItem) return false

            // All nine fields are compared, the same set that hashCode combines, so equal items
            // always get equal hashes; == on nullable strings treats two nulls as equal.
            if (title != other.title) return false
            if (url != other.url) return false
            if (category != other.category) return false
            if (start != other.start) return false
            if (end != other.end) return false
            if (apli != other.apli) return false
            if (platform != other.platform) return false
            if (androidAppVersion != other.androidAppVersion) return false
            if (carrierNumber != other.carrierNumber) return false

            return true
        }

        fun getPlatform() = platform

        fun getStart() = start

        fun getTitle() = title

        override fun hashCode(): Int {
            // Starts from title's hash, then folds in each next field as 31 times the running
            // value plus that field's hash, with null counting as 0. An item with only title set
            // hashes to title.hashCode() times 31 to the eighth power, wrapping on Int overflow.
            var result = title?.hashCode() ?: 0
            result = 31 * result + (url?.hashCode() ?: 0)
            result = 31 * result + (category?.hashCode() ?: 0)
            result = 31 * result + (start?.hashCode() ?: 0)
            result = 31 * result + (end?.hashCode() ?: 0)
            result = 31 * result + (apli?.hashCode() ?: 0)
            result = 31 * result + (platform?.hashCode() ?: 0)
            result = 31 * result + (androidAppVersion?.hashCode() ?: 0)
            result = 31 * result + (carrierNumber?.hashCode() ?: 0)
            return result
        }

        fun getUrl() = url

        override fun toString(): String {
            return "AlertItem(" +
                "title=$title, " +
                "url=$url, " +
                "category=$category, " +
                "start=$start, " +
                "end=$end, " +
                "apli=$apli, " +
                "platform=$platform, " +
                "androidAppVersion=$androidAppVersion, " +
                "carrierNumber=$carrierNumber)"
        }
    }
}
