/*
 * Pairs the two point states with their string type codes.
 */
package jp.bravovel.calbeza.data.source.remote.api.enum_

/**
 * ポイント状態
 */
enum class PointStatusType(val type: String) {
    SUCCESS("0"),
    CORPORATE_USER("80")
}
