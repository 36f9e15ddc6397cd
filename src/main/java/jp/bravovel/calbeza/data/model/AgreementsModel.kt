/*
 * Wraps a nullable agreement list with shared identifiers; magiItem is required, and both booleans
 * default to false.
 */
package jp.bravovel.calbeza.data.model

data class AgreementsModel(
    val resultsSuccess: Boolean = false,
    val magiItem: MagiItem,
    val auid: String?,
    val idIdentifierKubun: String?,
    val companyCode: String?,
    val channelCode: String?,
    val agreements: List<AgreementModel>?,
    val shouldShowAgreement: Boolean = false,
    )
