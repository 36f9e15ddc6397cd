/*
 * Describes one store detail page by shop code and builds its URL. buildUri appends the shop code
 * and an empty segment to a fixed base path, then adds a fixed list of query parameters. Only the
 * map pattern id and the button flag come from the instance.
 */
package jp.co.lorrovia.presentation.scenes.zenrinsearchstore

import android.net.Uri

data class ZenrinSearchStoreDetailPageRequest(
        val shopCode: String,
        val mapPatternId: String = ZENRIN_MAP_PATTERN_ID,
        val isBtnHidden: Boolean = false
) {

    /**
     * Parameters appear in the order they are appended, and the builder encodes the values.
     * Example: shopCode "123" with the defaults gives a path ending in /123/, with pt=17,
     * btn_hidden=0, time_hidden=0 and flg_view=1.
     */
    fun buildUri(): Uri {
        return Uri.parse(DETAIL_PAGE_BASE_URL)
                .buildUpon()
                .appendPath(shopCode)
                .appendPath("")
                .appendQueryParameter(SPNO, ZENRIN_SPNO)
                .appendQueryParameter(SESS, "")
                .appendQueryParameter(RTN, ZENRIN_RETURN_URL)
                .appendQueryParameter(KFLG, ZENRIN_KFLG)
                .appendQueryParameter(PT, mapPatternId)
                .appendQueryParameter(SC, ZENRIN_SC)
                .appendQueryParameter(ENC, ZENRIN_ENC_UTF8)
                .appendQueryParameter(BTN_HIDDEN, if (isBtnHidden) "1" else "0")
                .appendQueryParameter(TIME_HIDDEN, "0")
                .appendQueryParameter(FLG_VIEW, "1")
                .build()
    }

    companion object {
        private const val DETAIL_PAGE_BASE_URL = "https://www.e-map.ne.jp/smt/store02//inf"
        private const val ZENRIN_MAP_PATTERN_ID = "17"
        private const val ZENRIN_SPNO = "YOUR_SPNO"
        private const val ZENRIN_RETURN_URL = "https://www.shop.example/velralix"
        private const val ZENRIN_KFLG = "0"
        private const val ZENRIN_SC = "3"
        private const val ZENRIN_ENC_UTF8 = "UTF8"
        private const val SPNO = "spno"
        private const val SESS = "sess"
        private const val RTN = "rtn"
        private const val KFLG = "kflg"
        private const val PT = "pt"
        private const val SC = "sc"
        private const val ENC = "enc"
        private const val BTN_HIDDEN = "btn_hidden"
        private const val TIME_HIDDEN = "time_hidden"
        private const val FLG_VIEW = "flg_view"
    }
}
