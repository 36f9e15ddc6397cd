/*
 * Pairs each agreement state with the string code held in status.
 */
package jp.bravovel.calbeza.data.source.remote.api.enum_

enum class AgreementType(val status: String) {
    REFUSED("0"),
    ACCEPTED("1"),
    UNSELECTED("2")
}
