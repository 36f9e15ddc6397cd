/*
 * Classifies URL strings by their scheme prefix and opens them as ACTION_VIEW intents. The prefix
 * tests read the schemeUrl values from SchemeType. getBrowseUrl cuts a non-web string down to the
 * part that starts at its first "http". The helper keeps no state.
 */
package jp.bravovel.calbeza.util.helper

import android.content.Context
import android.content.Intent
import android.net.Uri

import jp.bravovel.calbeza.util.extension.activities

object SchemeHelper {
    const val HTTP = "http"

    private fun isWebUrl(url: String) =
        url.startsWith(SchemeType.HTTPS.schemeUrl) || url.startsWith(SchemeType.HTTP.schemeUrl)

    fun getBrowseUrl(url: String) = if (!isWebUrl(url)) {
        val httpIndex = url.indexOf(HTTP, 0)
        if (httpIndex > 0) url.substring(httpIndex) else ""
    } else {
        url
    }

    /**
     * 引数のURLがauPAYアプリのスキームか判定する
     *
     * @param url "auwallet(2)://" or "calbeza://"からはじまるスキーム
     * @return true: auPAYアプリのスキーム, false: auPAYアプリのスキーム以外
     */
    fun isCalbeZaAppScheme(url: String) =
        url.startsWith(SchemeType.AU_WALLET.schemeUrl) ||
                url.startsWith(SchemeType.AU_WALLET2.schemeUrl) ||
                url.startsWith(SchemeType.AU_PAY.schemeUrl)

    /**
     * 引数のURLにnetserviceが含まれるかどうかを判定する。
     *
     * @param url
     * @return true: netserviceを含む, false: netserviceを含まないURL
     */
    fun isNetPaymentScheme(url: String): Boolean {
        return url.contains("netservice")
    }

    /**
     * url内のschemeにてActivity起動を行う
     *
     * @param context
     * @param schemeText
     * @return true: 作成された Intentを処理できるActivityが存在し、起動した
     * false: schemeTextがnull、または作成された Intentを処理できるActivityが存在しない
     */
    fun startActivityForScheme(context: Context?, schemeText: String?): Boolean {
        // Returns false for a null schemeText, a null context (activitys and isEmpty then stay
        // null) or an empty activities lookup; only isEmpty == false starts the activity.
        return if (schemeText != null) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(schemeText))
            val activitys = context?.activities(intent)
            val isEmpty: Boolean? = activitys?.isEmpty()
            if (isEmpty == false) {
                context?.startActivity(intent)
                true
            } else {
                false
            }
        } else {
            false
        }
    }
}
