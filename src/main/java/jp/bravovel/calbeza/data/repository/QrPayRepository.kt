/*
 * Declares the QR payment call for a request, with forceUpdate defaulting to false, and its
 * cancellation.
 */
package jp.bravovel.calbeza.data.repository

import jp.bravovel.calbeza.data.model.QrPayModel
import jp.bravovel.calbeza.data.source.remote.api.request.RequestParameter

interface QrPayRepository {

    suspend fun qrPay(
        forceUpdate: Boolean = false,
        requestParameter: RequestParameter
    ): QrPayModel

    suspend fun cancelQrPay()
}
