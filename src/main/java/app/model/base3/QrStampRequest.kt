package app.model.base3

import app.auth.model.JsonBean
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c

/**
 * The QR code and character values may be null; every other constructor value must be a non-null
 * string.
 */
class QrStampRequest(
    @a_2 @c("LAWSON_ID")
    private val lawsonId: String,

    @a_2 @c("CAMPAIGN_ID")
    private val campaignId: String,

    @a_2 @c("DEVICE_TIME")
    private val deviceTime: String,

    @a_2 @c("QR_CODE")
    private val qrCode: String?,

    @a_2 @c("STORE_ID")
    private val storeId: String,

    @a_2 @c("STORE_NAME")
    private val storeName: String,

    @a_2 @c("CHARACTER_NAME")
    private val characterName: String?,

    @a_2 @c("CHARACTER_URL")
    private val characterUrl: String?,

    @a_2 @c("APP_VERSION")
    private val appVersion: String
) : JsonBean() {
    /**
     * Fixed values kept out of the constructor, so callers cannot set them per request.
     */
    @a_2 @c("OS_CATEGORY")
    private val osCategory: String = "2"

    @a_2 @c("APPLI_KIND")
    private var appliKind: String = "01"
}
