/*
 * Pairs the linked and not-linked states with the string codes "1" and "0".
 */
package jp.bravovel.calbeza.data.source.remote.api.enum_

/**
 * ポンタ連携ステータス
 */
enum class PontaLink(val status: String) {
    NOT_LINKED("0"),
    LINKED("1")
}
