/*
 * Carries payment amount, time, merchant, store and transaction fields as a kotlinx-serializable
 * request parameter.
 */
package jp.bravovel.calbeza.data.source.remote.api.request

import kotlinx.serialization.Serializable

/**
 * Only payAmt and payDateTime must be given; the other fields default to null, except
 * needsLotteryFlg, which defaults to "1".
 */
@Serializable
data class GetQrFinishRequest(
    val payAmt: String,
    val payDateTime: String,
    val merchantId: String? = null,
    val storeId: String? = null,
    val merchantName: String? = null,
    val storeName: String? = null,
    val tranId: String? = null,
    val paymntAmt: String? = null,
    val voucherNo: String? = null,
    val needsLotteryFlg: String = "1",
) : RequestParameter()
