package app.auth.model

import com.google.gson.GsonBuilder
import jp.co.lorrovia.utils.AesCrypto

abstract class JsonBean {

    fun toJson(): String {
        val gsonBuilder = GsonBuilder()
        gsonBuilder.excludeFieldsWithoutExposeAnnotation()
        val gson = gsonBuilder.create()
        return gson.toJson(this)
    }

    /**
     * Called on a request before it is sent: throws IllegalStateException when the bean does not
     * serialize to a JSON object.
     */
    fun validate() {
        check(toJson().startsWith("{"))
    }

    // JSONを暗号化した文字列を返す。失敗時は空文字
    override fun toString(): String {
        return try {
            javaClass.canonicalName?.let {
                toJson()
            }
            val json = toJson()
            // Encrypts the JSON with AesCrypto.firstKey; any exception here yields an empty
            // string.
            AesCrypto.encryptAes(json, AesCrypto.firstKey)
        } catch (e: Exception) {
            ""
        }
    }
}
