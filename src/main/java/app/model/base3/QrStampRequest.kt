/*
 * Gson request body for a QR stamp: each constructor value is written under the upper-case JSON
 * key named on it, and two fixed fields follow. QR_CODE and both CHARACTER values may be null, and
 * under Gson's default settings a null field is left out of the output.
 */
package app.model.base3

import app.auth.model.JsonBean
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class QrStampRequest(
    @Expose @SerializedName("LAWSON_ID")
    private val lawsonId: String,

    @Expose @SerializedName("CAMPAIGN_ID")
    private val campaignId: String,

    @Expose @SerializedName("DEVICE_TIME")
    private val deviceTime: String,

    @Expose @SerializedName("QR_CODE")
    private val qrCode: String?,

    @Expose @SerializedName("STORE_ID")
    private val storeId: String,

    @Expose @SerializedName("STORE_NAME")
    private val storeName: String,

    @Expose @SerializedName("CHARACTER_NAME")
    private val characterName: String?,

    @Expose @SerializedName("CHARACTER_URL")
    private val characterUrl: String?,

    @Expose @SerializedName("APP_VERSION")
    private val appVersion: String
) : JsonBean() {
    /**
     * This value is fixed, and no constructor argument can change it.
     */
    @Expose @SerializedName("OS_CATEGORY")
    private val osCategory: String = "2"

    /**
     * It is declared var but is private and never reassigned in this class, so it keeps its
     * initial value.
     */
    @Expose @SerializedName("APPLI_KIND")
    private var appliKind: String = "01"
}
