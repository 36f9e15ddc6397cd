/*
 * Gson-filled response carrying a result code, a start-up URL and a cookie. Identifiable and
 * CardRegistration see them as id (cookie), name (startUpUrl) and status (resultCode). equals,
 * hashCode and toString all cover exactly these three fields.
 */
package zalnoria

import app.bluetooth.Identifiable
import remote.CardRegistration
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jp.co.lorrovia.data.scenes.zalnoria.api.ApiBase

class ZalnoriaWalletResponse : ApiBase(), Identifiable, CardRegistration {

    @Expose
    @SerializedName("resultCode")
    private lateinit var resultCode: String

    @Expose
    @SerializedName("startUpUrl")
    private var startUpUrl: String? = null

    @Expose
    @SerializedName("cookie")
    private var cookie: String? = null

    override val id: String? get() = cookie

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ZalnoriaWalletResponse) {
            return false
        }
        val that = other
        if (resultCode != that.resultCode) {
            return false
        }
        if (startUpUrl != that.startUpUrl) {
            return false
        }
        if (cookie != that.cookie) {
            return false
        }
        return true
    }

    override val name: String? get() = startUpUrl

    override fun hashCode(): Int {
        val startUpUrl = this.startUpUrl
        // Folds with 31: (h(resultCode) * 31 + h(startUpUrl)) * 31 + h(cookie), where a null
        // string counts as 0.
        var result = (resultCode.hashCode() * 31) + (startUpUrl?.hashCode() ?: 0)
        result *= 31
        val cookie = this.cookie
        return result + (cookie?.hashCode() ?: 0)
    }

    fun getResultCode(): String = resultCode

    /** For CardRegistration (RemoteApi.register), the status is the result code as sent. */
    override val status: String? get() = resultCode

    /**
     * Success means exactly the string "000"; any other code, including "0", counts as failure.
     */
    fun isSuccess(): Boolean = resultCode == "000"

    override fun toString(): String {
        return "ZalnoriaWalletResponse(resultCode=" + resultCode + ", startUpUrl=" + startUpUrl + ", cookie=" + cookie + ')'
    }

    companion object
}
