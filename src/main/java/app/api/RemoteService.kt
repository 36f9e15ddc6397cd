package app.api

import app.bluetooth.Checkable
import app.bluetooth.Named
import app.bluetooth.Toggleable
import app.config2.PointCard
import app.error.ErrorResponseException as ApiException

interface RemoteService {

    /**
     * Only fetchItem, updateItem and fetchDetail declare ApiException, so Java callers must catch
     * it for those three.
     */
    @Throws(ApiException::class)
    suspend fun fetchItem(card: PointCard): Checkable?

    suspend fun checkToken(id: String, token: String): Boolean?

    @Throws(ApiException::class)
    suspend fun updateItem(card: PointCard, value: String): Any?

    suspend fun fetchSession(): Named?

    @Throws(ApiException::class)
    suspend fun fetchDetail(
        card: PointCard,
        key: String,
        value: String
    ): Toggleable?
}
