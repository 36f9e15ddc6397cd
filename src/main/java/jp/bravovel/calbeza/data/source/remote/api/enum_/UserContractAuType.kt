/*
 * Pairs each contract state with an Int code; 0 and 1 run in sequence, and 90 marks the error
 * case.
 */
package jp.bravovel.calbeza.data.source.remote.api.enum_

enum class UserContractAuType(val type: Int) {
    AU_NOT_CONTRACTED_OR_SINGLE_CONTRACTED(0), // au契約していない、またはau/uq契約者(単独契約者)
    AU_CONTRACTED_AND_DUAL_CONTRACTED(1),      // au契約/uq契約(両契約者)
    ERROR(90)                                   // error
}
