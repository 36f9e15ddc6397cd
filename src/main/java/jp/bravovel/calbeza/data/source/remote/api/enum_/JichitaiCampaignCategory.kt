/*
 * Pairs each campaign category with a single-digit string code, from "0" to "2".
 */
package jp.bravovel.calbeza.data.source.remote.api.enum_

enum class JichitaiCampaignCategory(val category: String) {
    // 残高
    BALANCE("0"),
    // ポイント
    POINT("1"),
    // 抽選
    LOTTERY("2")
}
