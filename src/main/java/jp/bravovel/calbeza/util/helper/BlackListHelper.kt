/*
 * Decides whether a URL should open in an external browser, using settings loaded through
 * CalbeZaInfoInquiryComponent. The available-store URL is checked first, and only while coupons
 * are hidden. After that comes the JSON blacklist parsed with Moshi, and a blacklist hit can be
 * cancelled by the "$"-separated invalidation list. Every call reloads and reparses the stored
 * lists, and a parse failure is logged and treated as having no blacklist.
 */
package jp.bravovel.calbeza.util.helper

import com.squareup.moshi.Moshi

import jp.bravovel.calbeza.data.model.CalbeZaInfoInquiryModel
import jp.bravovel.calbeza.util.component.CalbeZaInfoInquiryComponent
import jp.bravovel.calbeza.util.component.HomeComponent
import jp.bravovel.calbeza.util.extension.isNotNullOrEmpty

import logging.AppLogger

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

object BlackListHelper {

    /**
     * Finds a domain anywhere in the text: one or more lowercase labels, each followed by a dot,
     * then a top-level label of 2 to 63 letters. The lookahead keeps each label at 63 characters
     * or fewer.
     */
    private const val DOMAIN_CONTAINS_REGEX = "\\b((?=[a-z0-9-]{1,63}\\.)(xn--)?[a-z0-9]+(-[a-z0-9]+)*\\.)+[a-z]{2,63}\\b"

    /**
     * Matches only when the whole string is a bare lowercase host such as "shop.example.com", with
     * no scheme or path.
     */
    private const val DOMAIN_STARTS_WITH_REGEX = "^([a-z0-9]+(-[a-z0-9]+)*\\.)+[a-z]{2,}$"

    /**
     * 前方一致判定
     *
     * @param url     : String URL
     * @param urlFrom : String ブラックリストに定義している URL
     * @return ture  前方一致
     */
    private fun isForwardMatch(url: String, urlFrom: String): Boolean {
        var isForwardMatch: Boolean = false

        // サブドメイン以外のみかどうか？
        val domainRegex = DOMAIN_STARTS_WITH_REGEX.toRegex()
        val matchResStartWithsRegex = domainRegex.find(url)
        if (matchResStartWithsRegex != null) {
            // サブドメイン以外のみの場合判定に使用するドメイン
            val domainContainsRegex = DOMAIN_CONTAINS_REGEX.toRegex()
            val matchResRegex = domainContainsRegex.find(urlFrom)
            isForwardMatch = if(matchResRegex != null ){
                matchResStartWithsRegex.value.contains(matchResRegex.value)
            } else {
                // 正規表現判定できない場合
                url.contains(urlFrom)
            }
        } else {
            isForwardMatch = url.contains(urlFrom)
        }

        return isForwardMatch
    }

    /**
     * ブラックリストのJSON文字列からブラックリストを取得
     * @param blackListJson JSON文字列
     * @return ブラックリスト（取得できない場合はnull）
     */
    private fun getBlackList(blackListJson: String?): CalbeZaInfoInquiryModel.BlackListItem? {
        if (blackListJson == null) {
            return null
        }
        if (blackListJson.isEmpty()) {
            return null
        }
        // JSONを変換
        try {
            val moshi = Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()

            val jsonAdapter = moshi.adapter(CalbeZaInfoInquiryModel.BlackListItem::class.java)

            // Malformed JSON throws and is logged, and the method then returns null.
            return jsonAdapter.fromJson(blackListJson)
        } catch (e: Exception) {
            AppLogger.e(e)
        }
        return null
    }


    /**
     * URLのチェック
     * @param url 判定対象のURL
     * @return ture  ブラックリストに存在
     */
    fun isBlackListUrl(url: String): Boolean {
        val blackListJson = CalbeZaInfoInquiryComponent().loadBlacklist()

        // Gives true when at least one entry forward-matches. filter is inline, so the "return
        // false" for an entry with a null url exits isBlackListUrl itself, and that entry ends the
        // whole check with false.
        return getBlackList(blackListJson)
            // ブラックリストの取り出し
            ?.blackList
            ?.filter {
                // ブラックリストのチェック
                val blackListUrl = it?.url
                    ?: return false// url指定無ければ全拒否
                isForwardMatch(url, blackListUrl)
            }
            ?.let {
                it.size > 0
            } ?: false
    }

    // 無効化ブラックリストに存在
    private fun isInvalidationBlackListUrl(url: String): Boolean
    {
        // 無効化ブラックリストの取り出し
        val onInvalidationBlackListData = CalbeZaInfoInquiryComponent().loadOpenByAppWebViewUrlList()
        // Splits the stored string on "$" and tests the URL against each piece by substring. The
        // first piece found is passed to isNotNullOrEmpty to give the result.
        return onInvalidationBlackListData
                .split("$")
                .find {
                    url.contains(it)
                }
                .isNotNullOrEmpty() // urlが無効リストに含まれていれば true
    }


    // qrコード利用可能店舗 urlにある
    private fun isAvailableStoreUrlAndInvalidCoupon(url: String): Boolean
    {
        // A null setting is treated like an empty one, which turns this check off.
        val availableStoreUrlData =
            CalbeZaInfoInquiryComponent().loadAvailableStoreUrl() ?: ""

        if(availableStoreUrlData.isEmpty())
        {
            // 利用可能店舗 無効化のため除外
            return false
        }

        // While coupons are shown, available-store URLs do not force the external browser.
        if(HomeComponent().shouldShowCoupon())
        {
            // クーポン表示対象の場合は対象外
            return  false
        }

        return url.contains(availableStoreUrlData)
    }


    /**
     * The available-store rule is checked before the blacklist. A blacklisted URL opens externally
     * only if it is not in the invalidation list. Example: a URL that is both blacklisted and
     * invalidated gives false.
     */
    fun isOpenByExternalBrowser(url: String): Boolean
    {
        // 利用可能店舗URLかどうかチェックチェック
        if( isAvailableStoreUrlAndInvalidCoupon(url))
        {
            // 利用可能店舗URL　かつ クーポン利用OFF
            return true
        }

        // 利用可能店舗URLでない場合、ブラックリストかどうかチェック
        if( isBlackListUrl(url) )
        {
            // ブラックリストなら無効化チェック
            // 無効でないならtrue
            return !isInvalidationBlackListUrl(url)
        }

        return false
    }

    /**
     *  JSON文字列に戻す
     *
     *  @param blackListItem ブラックリスト
     *  @return String JSON文字列
     */
    fun toJsonBlackList(blackListItem: CalbeZaInfoInquiryModel.BlackListItem): String
    {
        try {
            val moshi = Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()

            val jsonAdapter = moshi.adapter(CalbeZaInfoInquiryModel.BlackListItem::class.java)
            return jsonAdapter.toJson(blackListItem)
        } catch(e: Exception) {
            AppLogger.e(e)
        }
        // A serialization failure is logged and gives an empty string.
        return ""
    }
}
