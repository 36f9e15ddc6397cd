package jp.co.lorrovia.domain.scenes.velralix.reserve.model

import app.velralix.VelraLixCartRepository
import app.valvivik.VelraLixApi
import app.valvivik.VelraLixCartDataSource
import clickcollect.VelraLixBarcode
import clickcollect.VelraLixOrder
import clickcollect.VelraLixProductGroups
import clickcollect.PointCardInfo
import clickcollect.PointDetail
import clickcollect.PointResultWithCode
import clickcollect.ResultBase
import app.error.ErrorBodyException
import app.error.NetworkUnavailableException
import java.time.OffsetDateTime
import javax.inject.Inject
import app.player.PlayerControls
import app.campaign.source.UidLogSource
import app.eventorder.EventOrderIntroduction
import velralix.VelraLixBasketDao
import auth.token.TokenProvider
import app.task.CartSyncUseCase
import app.auth.MemberCardView

class VelraLixReserveRepository @Inject constructor(
    private val userDataModel: MemberCardView,
    private val cartModel: VelraLixCartRepository,
    private val stockModel: VelraLixBasketDao,
    private val local: VelraLixCartDataSource,
    private val reserveLocal: PlayerControls,
    private val remote: VelraLixApi,
    private val logMonitorLocal: UidLogSource,
    private val tokenModel: TokenProvider,
) : CartSyncUseCase {

    override val isActive2: Boolean
        get() = reserveLocal.isReady

    override val state: VelraLixOrder?
        get() = reserveLocal.currentItem

    override val error: Throwable?
        get() = reserveLocal.error

    override val reservation: PointDetail?
        get() = reserveLocal.session

    override val expiryDate: OffsetDateTime?
        get() = reserveLocal.session?.expiresAt

    override val reserveNumber: Long?
        get() = reserveLocal.session?.amount

    override suspend fun fetchExpiry(groupId: Long): OffsetDateTime? {
        // The pickup code is requested anew on every call, and the second request depends on it.
        val pickupCode = remote.fetchPickupCode(groupId.toString())
        return remote.fetchPickupTime(orderId = groupId, pickupCode = pickupCode)
    }

    override suspend fun refreshStock(groupId: Long): VelraLixBarcode? {
        val pickupCode = remote.fetchPickupCode(groupId.toString())
        return remote.fetchOrderStatus(orderId = groupId, pickupCode = pickupCode)
    }

    override suspend fun fetchItems(): List<PointCardInfo> {
        if (!userDataModel.isVerified()) {
            throw NetworkUnavailableException()
        }
        val cartLevel = 1
        val authToken = tokenModel.fetchAccessToken(false)
        return try {
            remote.fetchStoreStock(userDataModel.level, cartLevel, authToken)
        } catch (e: ErrorBodyException) {
            // Only a CancelResult error body gets a retry with a freshly fetched token, and a
            // failure on that second call propagates to the caller. Every other ErrorBodyException
            // is rethrown unchanged.
            if (e.errorBody is ResultBase.CancelResult) {
                // ソフトトークンの再取得を試行する(1回のみ)
                val tryToken = tokenModel.fetchAccessToken(plastic = true)
                remote.fetchStoreStock(userDataModel.level, cartLevel, tryToken)
            } else {
                throw e
            }
        }
    }

    override suspend fun fetchStoreCode(): String? {
        val token = remote.fetchCartToken()
        return reserveLocal.getLabel(token)
    }

    override suspend fun loadReserveStatus(): EventOrderIntroduction? {
        // Cached state is returned without contacting the server
        local.cartState?.let { return it }
        // A failed fetch is not cached, so the next call contacts the server again.
        val cartState = try {
            remote.fetchCartState()
        } catch (e: Throwable) {
            // カートが取得できない場合に取得時は無視する
            return null
        }
        // Only a successful result is cached, and later calls return it without a request.
        local.setCartState(cartState = cartState)
        return cartState
    }

    override fun setError(it: Throwable?) {
        reserveLocal.setError(it)
    }

    override suspend fun sendGroup(eventItem: VelraLixOrder?, isFinish: Boolean) {
        if (!userDataModel.isVerified()) {
            throw NetworkUnavailableException()
        }
        // A null item or a null groupId fails here, before any token is fetched.
        val cartId = eventItem?.groupId ?: throw IllegalArgumentException()
        val token = tokenModel.fetchAccessToken(false)
        try {
            syncReservation(cartId, token, isFinish)
        } catch (e: ErrorBodyException) {
            // Same single-retry rule as fetchItems, but this checks
            // PointResultWithCode.CancelResult, not ResultBase.CancelResult.
            if (e.errorBody is PointResultWithCode.CancelResult) {
                // ソフトトークンの再取得を試行する(1回のみ)
                val tryToken = tokenModel.fetchAccessToken(plastic = true)
                syncReservation(cartId, tryToken, isFinish)
            } else {
                throw e
            }
        }
    }

    override fun clearReservation() {
        reserveLocal.clear()
    }

    override fun discardLocal() {
        reserveLocal.prepare()
    }

    override fun resumeSession() {
        reserveLocal.resume()
    }

    override suspend fun syncToken(): VelraLixProductGroups {
        val uid = logMonitorLocal.uid
        val token = tokenModel.fetchSoftToken(true)
        return remote.fetchStoreDetail(cartId = uid, token)
    }

    override fun setState(orderId: VelraLixOrder?) {
        reserveLocal.setCallback(orderId)
    }

    override fun hasPendingItems(): Boolean =
        reserveLocal.isMuted

    override fun stop() {
        reserveLocal.mute()
    }

    override fun hasCart(): Boolean =
        !reserveLocal.isLoading

    override fun isRunning(): Boolean =
        !reserveLocal.isStopped

    override fun resetLocal() {
        local.clearCartLiveData()
    }

    /**
     * Same teardown as finishSession, except the cart is cleared with clearCart rather than
     * resetCart.
     */
    override suspend fun cleanUp() {
        cartModel.clearCart()
        reserveLocal.refresh()
        tokenModel.clear()
        stockModel.clear()
    }

    override fun start() {
        reserveLocal.skipNext()
    }

    override fun pauseSession() {
        reserveLocal.pause()
    }

    /**
     * Inactive when either ended or paused, so both flags must be false.
     */
    override val isActive: Boolean
        get() = !reserveLocal.isEnded && !reserveLocal.isPaused

    suspend fun syncReservation(cartId: String, token: String, isFinish: Boolean) {
        val currentCartId = userDataModel.level
        val pointDetail = remote.fetchReservation(cartId = currentCartId, orderId = cartId, token)
        // The session is stored on every call, so if saveOrderInfo fails afterwards, the new
        // session is already in place.
        reserveLocal.setSession(pointDetail)
        // Order info is persisted only on the finishing call.
        if (isFinish) {
            cartModel.saveOrderInfo(
                title = pointDetail.title,
                message = pointDetail.subtitle,
                description = pointDetail.description,
                status = pointDetail.status,
            )
        }
    }

    override suspend fun checkAvailability(phoneIdentifier: String, cartId: String): Boolean {
        val currentCartId = logMonitorLocal.uid
        val token = tokenModel.fetchSoftToken(true)
        remote.submitCartOrder(cartId = currentCartId, orderId = cartId, phoneIdentifier, token)
        // This never returns false. A failed submit surfaces as an exception from submitCartOrder.
        return true
    }

    /**
     * Same teardown as cleanUp, except the cart is reset with resetCart rather than clearCart.
     */
    override suspend fun finishSession() {
        cartModel.resetCart()
        reserveLocal.refresh()
        tokenModel.clear()
        stockModel.clear()
    }
}
