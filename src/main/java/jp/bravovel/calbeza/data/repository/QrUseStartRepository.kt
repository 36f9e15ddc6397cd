/*
 * Declares the parameterless QR use-start call and its cancellation.
 */
package jp.bravovel.calbeza.data.repository

import jp.bravovel.calbeza.data.model.QrUseStartModel

interface QrUseStartRepository {

    suspend fun qrUseStart(forceUpdate: Boolean = false): QrUseStartModel

    suspend fun cancelQrUseStart()
}
