/*
 * Caches the result of reading a QR code, fetched from the remote data source, in one in-memory
 * slot. readQrCode forces a fetch or falls back to fetch only when the slot is empty. fetch saves
 * each successful model and throws otherwise. Because the slot is not keyed by requestParameter, a
 * non-forced call after a success returns the model of the earlier request.
 */
package jp.bravovel.calbeza.data.repository

import jp.bravovel.calbeza.data.Result
import jp.bravovel.calbeza.data.model.ReadQrCodeModel
import jp.bravovel.calbeza.data.source.ReadQrCodeDataSource
import jp.bravovel.calbeza.data.source.remote.api.request.RequestParameter

/**
 * DefaultReadQrCodeRepository
 */
class DefaultReadQrCodeRepository(private val readQrCodeRemoteDataSource: ReadQrCodeDataSource) :
    ReadQrCodeRepository {

    /**
     * 取得キャッシュ
     */
    private var cachedReadQrCodeModel: ReadQrCodeModel? = null

    /**
     * fetch
     * @param requestParameter リクエストパラメータ
     */
    private suspend fun fetch(requestParameter: RequestParameter): ReadQrCodeModel {
        val newReadQrCode = readQrCodeRemoteDataSource.readQrCode(requestParameter)
        // Success overwrites the cached model; a failure throws and leaves the earlier model in
        // place.
        return if (newReadQrCode is Result.Success) {
            // Refresh the cache with fresh data
            cachedReadQrCodeModel = newReadQrCode.data
            newReadQrCode.data
        } else if (newReadQrCode is Result.Error) {
            throw newReadQrCode.exception
        } else {
            throw IllegalStateException()
        }
    }

    /**
     * キャンセル処理
     */
    override suspend fun cancelReadQrCode() {
        // Cancellation goes to the data source only; the cache is not cleared.
        readQrCodeRemoteDataSource.cancel()
    }

    /**
     * 取得
     * @param forceUpdate 強制的に取得するか
     * @param requestParameter リクエストパラメータ
     */
    override suspend fun readQrCode(
        forceUpdate: Boolean,
        requestParameter: RequestParameter,
    ): ReadQrCodeModel {
        return if (forceUpdate) {
            fetch(requestParameter)
        } else {
            // For example, after a successful read with one parameter, a non-forced call with
            // another parameter returns the first model; passing forceUpdate true makes a new
            // request.
            cachedReadQrCodeModel ?: fetch(requestParameter)
        }
    }

}
