/*
 * Declares a suspending call that takes a RequestParameter and returns a QrPayModel inside Result,
 * together with a suspending cancel.
 */
package jp.bravovel.calbeza.data.source

import jp.bravovel.calbeza.data.Result
import jp.bravovel.calbeza.data.model.QrPayModel
import jp.bravovel.calbeza.data.source.remote.api.request.RequestParameter

interface QrPayDataSource {

    /**
     * QR決済API
     *
     * @return [QrPayModel]
     */
    suspend fun qrPay(requestParameter: RequestParameter): Result<QrPayModel>

    suspend fun cancel()
}
