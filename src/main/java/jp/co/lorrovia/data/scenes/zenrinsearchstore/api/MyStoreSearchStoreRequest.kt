/*
 * Builds the fixed store-search form fields used when no map pattern is known. Here pt is always
 * 17 and rtn carries callbackUrl, and unlike SearchStoreRequest, btn_value is sent.
 */
package jp.co.lorrovia.data.scenes.zenrinsearchstore.api

data class MyStoreSearchStoreRequest(
    val callbackUrl: String = "https://www.shop.example/velralix"
) {
    val defaultParams = mapOf(
        "spno" to "SPNO_PLACEHOLDER",
        "sess" to "",
        "sc" to "3",
        "pt" to "17",
        "mflg" to "0",
        "kflg" to "0",
        "rtn" to callbackUrl,
        "enc" to "UTF8",
        "p_f27" to "1",
        "btn_value" to "この店舗を登録する",
        "btn_hidden" to "0",
        "time_hidden" to "0",
        "flg_view" to "1"
    )
}
