/*
 * Declares a suspending call that takes a RequestParameter and yields either a ReadQrCodeModel or
 * an error through Result, and a suspending cancel.
 */
package jp.bravovel.calbeza.data.source

import jp.bravovel.calbeza.data.Result
import jp.bravovel.calbeza.data.model.ReadQrCodeModel
import jp.bravovel.calbeza.data.source.remote.api.request.RequestParameter

interface ReadQrCodeDataSource {
    /**
     * QRコード情報読み込みAPI
     * @return [ReadQrCodeModel]
     */
    suspend fun readQrCode(requestParameter: RequestParameter): Result<ReadQrCodeModel>

    suspend fun cancel()
}
