/*
 * Declares reading a QR code for a request, with forceUpdate defaulting to false, and cancelling
 * that read.
 */
package jp.bravovel.calbeza.data.repository

import jp.bravovel.calbeza.data.model.ReadQrCodeModel
import jp.bravovel.calbeza.data.source.remote.api.request.RequestParameter

interface ReadQrCodeRepository {

    suspend fun readQrCode(
        forceUpdate: Boolean = false,
        requestParameter: RequestParameter
    ): ReadQrCodeModel

    suspend fun cancelReadQrCode()
}
