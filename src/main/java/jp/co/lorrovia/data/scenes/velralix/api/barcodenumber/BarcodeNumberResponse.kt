/*
 * Gson model of the barcode response: the barcode string, the raw DISPLAY_STATUS code and its enum
 * form, with resultCode choosing the error body.
 */
package jp.co.lorrovia.data.scenes.velralix.api.barcodenumber

import clickcollect.PaymentErrorBase
import app.error.ErrorBody
import jp.co.lorrovia.data.scenes.velralix.api.VelraLixResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BarcodeNumberResponse : VelraLixResponse() {

    @Expose
    @SerializedName("BARCODE_NUMBER")
    val barcodeNumber: String? = null
    @Suppress("MemberVisibilityCanBePrivate")
    @Expose
    @SerializedName("DISPLAY_STATUS")
    val displayStatusRaw: String? = null
    /**
     * Looked up once and then cached; for example, "2" gives Collectable, while "4" or a missing
     * code gives null.
     */
    val displayStatus: DisplayStatus? by lazy {
        displayStatusRaw?.let { raw ->
            DisplayStatus.byCode[raw]
        }
    }

    /**
     * 表示ステータス
     */
    enum class DisplayStatus(val code: String) {

        Referenceable("1"),
        Collectable("2"),
        Expired("3");

        companion object {

            /**
             * Built once from values() in declaration order and keyed by code, so the lookup reads
             * the codes in a single place.
             */
            val byCode = LinkedHashMap<String, DisplayStatus>().apply {
                for (status in values()) {
                    put(status.code, status)
                }
            }
        }
    }

    /**
     * A resultCode of 99 maps to NetworkError and 9 to TimeoutError; any other code returns the
     * response itself.
     */
    override val responseData: ErrorBody
        get() = when (resultCode) {
            99 -> PaymentErrorBase.NetworkError(this)
            9 -> PaymentErrorBase.TimeoutError(this)
            else -> null
        } ?: this
}
