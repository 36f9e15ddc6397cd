package jp.bravovel.calbeza.data.source.remote.api.request

import kotlinx.serialization.Serializable

/**
 * Request parameters for agreements.
 *
 * @property idIdentifierKubun ID identifier division.
 * @property channelCode Channel code.
 * @property companyCode Company code.
 */
@Serializable
data class AgreementsRequest(
    val idIdentifierKubun: String = "0",
    val channelCode: String = "C0022",
    val companyCode: String = "0001"
) : RequestParameter()
