package app.device

import com.google.gson.GsonBuilder as k_2
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c
import jp.co.lorrovia.utils.AesCrypto

/**
 * クライアント端末情報.
 */
class ClientInfo(
        /** UUID */
        @c("uid")
        @a_2
        private val uid: String,
        /** OSバージョン */
        @c("osVer")
        @a_2
        private val osVer: String,
        /** デバイス */
        @c("device")
        @a_2
        private val device: String,
        /** アプリバージョン */
        @c("appVer")
        @a_2
        private val appVer: String,
        /** 旧会員システム識別子　元仕様 ORGLID */
        @c("orglid")
        @a_2
        private val orglid: String? = null,
        /** 共通会員ID　元仕様 LID */
        @c("lid")
        @a_2
        private val lid: String? = null,
        /** 薬局薬店会員ID　元仕様：PID */
        @c("pid")
        @a_2
        private val pid: String? = null) {

    /**
     * クライアント端末情報を JSON 形式にして返却.
     * @return クライアント端末情報
     */
    fun toJson(): String {
        val gsonBuilder = k_2()
            .excludeFieldsWithoutExposeAnnotation()
        return gsonBuilder.create().toJson(this)
    }

    /**
     * クライアント端末情報を AES 暗号化して返却.
     * @return クライアント端末情報
     */
    override fun toString(): String {
        // Any exception from serialization or encryption is swallowed, so failure yields an empty
        // string instead of a throw.
        var encrypted = ""
        try {
            // The encrypted text is built from the JSON form of all fields.
            val json = toJson()
            encrypted = AesCrypto.encryptAes(json, AesCrypto.firstKey)
        } catch (ignored: Exception) {
        }

        return encrypted
    }
}
