/*
 * Builds the request for the access-token call from a mail address, password and WebView user
 * agent, while language, charset and rtu are fixed. toString serializes only the @Expose fields to
 * JSON and encrypts that JSON with AesCrypto.encryptAes under AesCrypto.firstKey, so the object's
 * string form is the encrypted payload. equals and hashCode walk all six fields in the same order.
 */
package jp.co.lorrovia.data.scenes.lidaccesstoken.api

import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jp.co.lorrovia.utils.AesCrypto

/**
 * アクセス権限トークン要求
 *
 * @constructor デフォルトコンストラクタは使用できません。
 * @property mailAddress メールアドレス
 * @property password パスワード
 * @property webViewUserAgent WebViewユーザーエージェント
 * @property webViewLanguage WebView言語
 * @property webViewCharset WebView文字コード
 * @property rtu 処理種別
 * @see Object#toString
 */
@Suppress("EqualsOrHashCode", "EqualsWithHashCodeExist")
class EldaRioTokenRequest (
        mailAddress: String,
        password: String,
        webViewUserAgent: String
) {

    @Expose @SerializedName("mail_address") private val mailAddress: String = mailAddress
    @Expose @SerializedName("password") private val password: String = password
    @Expose @SerializedName("webview_language") private val webViewLanguage: String = ""
    @Expose @SerializedName("webview_charset") private val webViewCharset: String = ""
    @Expose @SerializedName("webview_user_agent") private val webViewUserAgent: String = webViewUserAgent
    /**
     * Like the language and charset, this value does not come from the constructor, so two
     * requests can differ only in mail address, password and user agent.
     */
    @Expose @SerializedName("rtu") private val rtu: String = "19060002"

    /**
     * The first differing field returns false, so two requests built from the same three arguments
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is EldaRioTokenRequest -> false
            mailAddress != other.mailAddress -> false
            password != other.password -> false
            webViewLanguage != other.webViewLanguage -> false
            webViewCharset != other.webViewCharset -> false
            webViewUserAgent != other.webViewUserAgent -> false
            rtu != other.rtu -> false
            else -> true
        }	// when
    }	// equals(Any?)

    override fun hashCode(): Int {
        return  mailAddress.hashCode().let { result ->
            (31 * result + password.hashCode())
        }.let { result ->
            (31 * result + webViewLanguage.hashCode())
        }.let { result ->
            (31 * result + webViewCharset.hashCode())
        }.let { result ->
            (31 * result + webViewUserAgent.hashCode())
        }.let { result ->
            (31 * result + rtu.hashCode())
        }
    }	// hashCode()

    /**
     * JSONを暗号化した文字列を返す。失敗時は空文字
     */
    override fun toString(): String {
        return try {
            var builder = GsonBuilder()
            // Without this call Gson would also write fields lacking @Expose, and the JSON keys
            // come from @SerializedName, such as mail_address.
            builder.excludeFieldsWithoutExposeAnnotation()
            AesCrypto.encryptAes(builder.create().toJson(this), AesCrypto.firstKey)
        } catch (exception: Exception) {
            ""
        }
    }	// toString()
}
