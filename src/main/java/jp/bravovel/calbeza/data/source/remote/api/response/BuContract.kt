/*
 * Describes a contract block whose four string fields map from snake_case JSON names through Moshi
 * and are null when not supplied.
 */
package jp.bravovel.calbeza.data.source.remote.api.response

import com.squareup.moshi.Json

data class BuContract(
    @Json(name = "bu_flg")
    val buFlg: String? = null,
    @Json(name = "life_log_flg")
    val lifeLogFlg: String? = null,
    @Json(name = "bu_contract_date")
    val buContractDate: String? = null,
    @Json(name = "bu_cancel_date")
    val buCancelDate: String? = null
)
