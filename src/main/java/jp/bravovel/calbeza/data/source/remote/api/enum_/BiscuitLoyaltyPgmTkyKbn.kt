/*
 * Pairs each application state of the loyalty program with its string kbn code.
 */
package jp.bravovel.calbeza.data.source.remote.api.enum_

/**
 * ELドン長対象ロイヤリティプログラム申込状態
 */
enum class BiscuitLoyaltyPgmTkyKbn(val kbn: String) {
    APPLYING("1"),
    APPLY("2"),
    NOT_APPLY("3")
}
