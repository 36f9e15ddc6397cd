/*
 * Reads the QR use-start data once through the remote data source and keeps the result in a
 * one-slot memory cache. qrUseStart takes no request parameter, so one cached model stands for
 * every call. fetch caches successes and throws on errors, and cancelQrUseStart only forwards
 * cancellation.
 */
package jp.bravovel.calbeza.data.repository

import jp.bravovel.calbeza.data.Result
import jp.bravovel.calbeza.data.model.QrUseStartModel
import jp.bravovel.calbeza.data.source.QrUseStartDataSource

/**
 * DefaultQrUseStartRepository
 */
class DefaultQrUseStartRepository(private val qrUseStartRemoteDataSource: QrUseStartDataSource) :
    QrUseStartRepository {

    /**
     * 取得キャッシュ
     */
    private var cachedQrUseStartModel: QrUseStartModel? = null

    /**
     * fetch
     */
    private suspend fun fetch(): QrUseStartModel {
        val newQrUseStart = qrUseStartRemoteDataSource.qrUseStart()
        // Success stores the data before returning it; Error rethrows its exception; any other
        // Result throws IllegalStateException.
        return if (newQrUseStart is Result.Success) {
            // Refresh the cache with fresh data
            cachedQrUseStartModel = newQrUseStart.data
            newQrUseStart.data
        } else if (newQrUseStart is Result.Error) {
            throw newQrUseStart.exception
        } else {
            throw IllegalStateException()
        }
    }

    /**
     * キャンセル処理
     */
    override suspend fun cancelQrUseStart() {
        qrUseStartRemoteDataSource.cancel()
    }

    /**
     * 取得
     * @param forceUpdate 強制的に取得するか
     */
    override suspend fun qrUseStart(forceUpdate: Boolean): QrUseStartModel {
        return if (forceUpdate) {
            fetch()
        } else {
            // The first non-forced call fetches; later ones return the cached model until a forced
            // call replaces it.
            cachedQrUseStartModel ?: fetch()
        }
    }

}
