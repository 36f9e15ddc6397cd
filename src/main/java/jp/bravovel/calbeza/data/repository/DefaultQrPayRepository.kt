/*
 * Serves QR payment results from the remote data source through a one-slot memory cache. qrPay
 * goes straight to fetch when forced, otherwise reuses the cached model if one exists. fetch
 * caches each successful model and throws the data source's exception on failure, so callers get
 * either a model or an exception.
 */
package jp.bravovel.calbeza.data.repository

import jp.bravovel.calbeza.data.Result
import jp.bravovel.calbeza.data.model.QrPayModel
import jp.bravovel.calbeza.data.source.QrPayDataSource
import jp.bravovel.calbeza.data.source.remote.api.request.RequestParameter

/**
 * DefaultQrPayRepository
 */
class DefaultQrPayRepository(private val qrPayRemoteDataSource: QrPayDataSource) :
    QrPayRepository {

    /**
     * 取得キャッシュ
     */
    private var cachedQrPayModel: QrPayModel? = null

    /**
     * fetch
     * @param requestParameter リクエストパラメータ
     */
    private suspend fun fetch(requestParameter: RequestParameter): QrPayModel {
        val newQrPay = qrPayRemoteDataSource.qrPay(requestParameter)
        return if (newQrPay is Result.Success) {
            // Refresh the cache with fresh data
            cachedQrPayModel = newQrPay.data
            newQrPay.data
        } else if (newQrPay is Result.Error) {
            // The exception from the data source is rethrown as it is, and the cache keeps any
            // earlier model.
            throw newQrPay.exception
        } else {
            throw IllegalStateException()
        }
    }

    /**
     * キャンセル処理
     */
    override suspend fun cancelQrPay() {
        qrPayRemoteDataSource.cancel()
    }

    /**
     * 取得
     * @param forceUpdate 強制的に取得するか
     * @param requestParameter リクエストパラメータ
     */
    override suspend fun qrPay(
        forceUpdate: Boolean,
        requestParameter: RequestParameter,
    ): QrPayModel {
        // forceUpdate true always reaches the data source and replaces the cache on success; false
        // reaches it only while the cache is still null.
        return if (forceUpdate) {
            fetch(requestParameter)
        } else {
            cachedQrPayModel ?: fetch(requestParameter)
        }
    }

}
