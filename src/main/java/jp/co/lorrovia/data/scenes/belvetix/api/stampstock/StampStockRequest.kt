/*
 * Forms the stamp-stock query parameter: the user and campaign ids and the app version, plus fixed
 * OS and app-kind codes. Each of these five is marked @Expose for serialization.
 */
package jp.co.lorrovia.data.scenes.belvetix.api.stampstock

import app.auth.model.JsonBean
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StampStockRequest(
    @Expose
    @SerializedName("LAWSON_ID")
    private val lawsonId: String,
    @Expose
    @SerializedName("CAMPAIGN_ID")
    private val campaignId: String,
    appVersion: String
) : JsonBean() {

    /**
     * 端末OS種別は常に固定値
     */
    @Expose
    @SerializedName("OS_CATEGORY")
    private val osCategory = "2"

    @Expose
    @SerializedName("APP_VERSION")
    private val appVersion = appVersion

    @Expose
    @SerializedName("APPLI_KIND")
    private val appliKind = "01" // アプリ種別の固定値
}
