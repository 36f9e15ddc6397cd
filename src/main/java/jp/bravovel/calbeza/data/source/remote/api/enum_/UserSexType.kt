/*
 * Pairs each sex value with its string code: MALE is "1" and FEMALE is "2".
 */
package jp.bravovel.calbeza.data.source.remote.api.enum_

/**
 * ユーザー性別コード
 */
enum class UserSexType(val code: String) {
    BLANK(""),
    MALE("1"),
    FEMALE("2")
}
