package app.api

import app.bluetooth.Checkable
import app.bluetooth.Named
import app.bluetooth.Toggleable
import app.config2.PointCard
import app.error.ErrorResponseException

interface RemoteService {

    /**
     * Only fetchItem, updateItem and fetchDetail declare ErrorResponseException, so Java callers
     * must catch it for those three.
     */
    @Throws(ErrorResponseException::class)
    suspend fun fetchItem(card: PointCard): Checkable?

    suspend fun checkToken(id: String, token: String): Boolean?

    @Throws(ErrorResponseException::class)
    suspend fun updateItem(card: PointCard, value: String): Any?

    suspend fun fetchSession(): Named?

    @Throws(ErrorResponseException::class)
    suspend fun fetchDetail(
        card: PointCard,
        key: String,
        value: String
    ): Toggleable?
}
