package jp.bravovel.calbeza.util.helper

/**
 * Appで明示的に制御する情報
 */
class AppControlInfoHelper {

    /**
     * This stays null until setExceptionURL is called, and both checks return false until then.
     */
    private var exceptionURL: ExceptionURLInfo? = null

    /**
     * AppControlInfoHelperの引数定義
     * @param couponExceptionUrlList クーポンURL除外処理対象のリスト
     * @param availableStoreExceptionUrlList 利用可能店舗URL除外処理対象のリスト
     */
    data class ExceptionURLInfo(
        val couponExceptionUrlList: List<String>?,
        val availableStoreExceptionUrlList: List<String>?
    )

    /**
     * 制御情報の設定
     *
     * @param couponExceptionUrlList クーポンURL除外処理対象のリスト
     * @param availableStoreUrlList 利用可能店舗URL除外処理対象のリスト
     */
    fun setExceptionURL(couponExceptionUrlList: List<String>?, availableStoreUrlList: List<String>?) {
        /**
         * Each call replaces both lists together, so passing null for one list clears it.
         */
        exceptionURL = ExceptionURLInfo(couponExceptionUrlList, availableStoreUrlList)
    }

    /**
     * 制御情報の取得
     *
     * @return 制御情報
     */
    fun getExceptionURL(): ExceptionURLInfo? = exceptionURL

    /**
     * クーポンURL除外処理対象のURLかを判定
     *
     * @param url : String URL
     * @return ture : クーポンURL除外処理対象のURL
     *         false: クーポンＵＲＬ除外処理対象のURLではない
     */
    fun isValidCouponUrl(url: String?): Boolean {
        if (url == null) {
            return false
        }
        val list = exceptionURL?.couponExceptionUrlList
        val validList = list?.filter {
            // Only the part before the first "/?" is kept, and one trailing "/" is dropped before
            // an exact comparison. For example, "a/b/?q=1" and "a/b/" both become "a/b".
            it == url.split("/?")[0].removeSuffix("/")
        }
        // A null list or no equal entry gives false.
        return (validList?.size ?: 0) > 0
    }

    /**
     * 利用可能店舗URL除外処理対象のURLかを判定
     *
     * @param url URL
     * @return ture : 利用可能店舗URL除外処理対象のURL
     *         false: 利用可能店舗URL除外処理対象のURLではない
     */
    fun isValidAvailableStoreUrl(url: String?): Boolean {
        if (url == null) {
            return false
        }
        val list = exceptionURL?.availableStoreExceptionUrlList
        val validList = list?.filter {
            it == url.split("/?")[0].removeSuffix("/")
        }
        return (validList?.size ?: 0) > 0
    }
}
