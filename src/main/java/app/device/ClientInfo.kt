/*
 * Holds device and member identifiers and serializes them to JSON with Gson, writing only @Expose
 * fields under their @SerializedName keys. toString encrypts that JSON with AesCrypto using its
 * firstKey. Any exception during this is swallowed, so toString then returns an empty string.
 */
package app.device

import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jp.co.lorrovia.utils.AesCrypto

/**
 * クライアント端末情報.
 */
class ClientInfo(
        /** UUID */
        @SerializedName("uid")
        @Expose
        private val uid: String,
        /** OSバージョン */
        @SerializedName("osVer")
        @Expose
        private val osVer: String,
        /** デバイス */
        @SerializedName("device")
        @Expose
        private val device: String,
        /** アプリバージョン */
        @SerializedName("appVer")
        @Expose
        private val appVer: String,
        /** 旧会員システム識別子　元仕様 ORGLID */
        @SerializedName("orglid")
        @Expose
        private val orglid: String? = null,
        /** 共通会員ID　元仕様 LID */
        @SerializedName("lid")
        @Expose
        private val lid: String? = null,
        /** 薬局薬店会員ID　元仕様：PID */
        @SerializedName("pid")
        @Expose
        private val pid: String? = null) {

    /**
     * クライアント端末情報を JSON 形式にして返却.
     * @return クライアント端末情報
     */
    fun toJson(): String {
        // Without this filter Gson would serialize every field; all seven fields here carry
        // @Expose, so the filter matters only if a field without it is added.
        val gsonBuilder = GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
        // Null orglid, lid or pid values are left out of the JSON, because Gson skips nulls by
        // default.
        return gsonBuilder.create().toJson(this)
    }

    /**
     * クライアント端末情報を AES 暗号化して返却.
     * @return クライアント端末情報
     */
    override fun toString(): String {
        // This initial value is what callers get if toJson or encryption throws.
        var encrypted = ""
        try {
            val json = toJson()
            encrypted = AesCrypto.encryptAes(json, AesCrypto.firstKey)
        } catch (ignored: Exception) {
        }

        return encrypted
    }
}
