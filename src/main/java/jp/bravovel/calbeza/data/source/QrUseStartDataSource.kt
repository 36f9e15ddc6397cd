/*
 * Declares a parameterless suspending call that returns a QrUseStartModel in a Result, plus a
 * suspending cancel.
 */
package jp.bravovel.calbeza.data.source

import jp.bravovel.calbeza.data.Result
import jp.bravovel.calbeza.data.model.QrUseStartModel

interface QrUseStartDataSource {
    /**
     * QR支払利用開始API利用API
     *
     * @return [QrUseStartModel]
     */
    suspend fun qrUseStart(): Result<QrUseStartModel>

    suspend fun cancel()
}
