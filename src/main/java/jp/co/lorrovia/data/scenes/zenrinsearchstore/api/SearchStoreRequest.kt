/*
 * Builds the store-search form fields when a map pattern is known. The mapPatternId fills pt and
 * callbackUrl fills rtn, the other fields are fixed, and no btn_value is sent.
 */
package jp.co.lorrovia.data.scenes.zenrinsearchstore.api

data class SearchStoreRequest(
    val callbackUrl: String = "https://www.shop.example/velralix",
    val mapPatternId: String
) {
    val queryParams = mapOf(
        "spno" to "SPNO_PLACEHOLDER",
        "sess" to "",
        "kflg" to "0",
        "sc" to "3",
        "pt" to mapPatternId,
        "rtn" to callbackUrl,
        "mflg" to "0",
        "enc" to "UTF8",
        "p_f27" to "1",
        "btn_hidden" to "0",
        "time_hidden" to "0",
        "flg_view" to "1"
    )
}
