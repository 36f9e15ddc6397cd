/*
 * Pairs each user kind with a string code; UNDEFINED uses "-1".
 */
package jp.bravovel.calbeza.data.source.remote.api.enum_

enum class UserType(val type: String) {
    OPEN_USER("1"),
    AU_USER("2"),
    UQ_USER("3"),
    UNDEFINED("-1")
}
