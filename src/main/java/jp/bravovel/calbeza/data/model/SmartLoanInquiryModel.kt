/*
 * Holds one smart loan inquiry result; a no-argument instance has both items null and
 * resultsSuccess false.
 */
package jp.bravovel.calbeza.data.model

/**
 * スマートローン お客様状態を表すデータクラス
 */
data class SmartLoanInquiryModel(
    val magiItem: MagiItem? = null,
    val smartloanif: SmartLoanItem? = null,
    val resultsSuccess: Boolean = false,
) {
    /**
     * Carries only the contract status code, which defaults to null when absent.
     */
    data class SmartLoanItem(
        val smartloanCntrctStatCd: String? = null,
    )
}
