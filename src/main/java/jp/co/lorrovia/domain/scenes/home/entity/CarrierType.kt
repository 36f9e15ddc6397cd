/*
 * Five carriers, each with a match code and the operator strings that identify it; OTHERS is the
 * one with code "0" and an empty list.
 */
package jp.co.lorrovia.domain.scenes.home.entity

/**
 * 端末のSIM事業者（MCC+MNC）から判定する通信キャリア。
 * [code] はバナー等の表示条件 carrier_number（"1"〜"4"）と突き合わせる番号。
 */
enum class CarrierType(val code: String, val mccCodes: List<String>) {
    DOCOMO("1", listOf("44010")),
    AU("2", listOf("44050", "44051", "44052", "44053", "44054", "44007", "44008")),
    SOFTBANK("3", listOf("44020", "44021")),
    RAKUTEN("4", listOf("44011")),
    OTHERS("0", emptyList())
}
