/*
 * Holds one point-usable value with the string code "1"; no other value is listed.
 */
package jp.bravovel.calbeza.data.source.remote.api.enum_

/**
 * ポイント利用可否区分種類
 */
enum class PointUseAbleType(val type: String) {
    POINT_USE_ABLE("1")
}
