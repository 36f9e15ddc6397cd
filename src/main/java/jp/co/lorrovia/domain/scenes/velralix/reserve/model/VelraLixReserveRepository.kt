/*
 * Implements CartSyncUseCase by delegating reservation state and lifecycle calls to reserveLocal,
 * network calls to remote and cached cart state to local. Network calls take tokens from
 * tokenModel. fetchPointCards and updateError both require a verified member and retry once with a
 * force-refreshed token when the server returns a specific error body. syncReservation stores the
 * fetched PointDetail in reserveLocal, and the session getters then read it back from there.
 * syncCart and refreshCart tear down the cart, reserveLocal, tokens and basket in the same order.
 * The termsAgreed flag is the only state held in this class itself.
 */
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

class VelraLixReserveRepository @Inject internal constructor(
    private val userDataModel: MemberCardView,
    private val cartModel: VelraLixCartRepository,
    private val stockModel: VelraLixBasketDao,
    private val local: VelraLixCartDataSource,
    private val reserveLocal: PlayerControls,
    private val remote: VelraLixApi,
    private val logMonitorLocal: UidLogSource,
    private val tokenModel: TokenProvider,
) : CartSyncUseCase {

    override fun isLoaded(): Boolean =
        reserveLocal.isReady()

    override fun getOrder(): VelraLixOrder? =
        reserveLocal.getCurrentItem()

    override fun getThrowable(): Throwable? =
        reserveLocal.getError()

    override fun getPointDetail(): PointDetail? =
        reserveLocal.getSession()

    override fun getExpiresAt(): OffsetDateTime? =
        reserveLocal.getSession()?.expiresAt

    /**
     * Reads the session's amount field; null when reserveLocal holds no session.
     */
    override fun getRemainingMillis(): Long? =
        reserveLocal.getSession()?.amount

    override suspend fun fetchExpiresAt(groupId: Long): OffsetDateTime? {
        // The groupId is sent as a string to obtain a pickup code, which the second request then
        // needs alongside the numeric id.
        val pickupCode = remote.fetchCartItems(groupId.toString())
        return remote.fetchPickupTime(groupId, pickupCode)
    }

    /**
     * The request behind fetchExpiresAt is the reservation cancel (/reserve_api/cancel/), so
     * cancelling goes through it.
     */
    override suspend fun cancelReservation(tradeId: Long) {
        // The returned time is discarded; only the request's side effect matters here.
        fetchExpiresAt(tradeId)
    }

    override suspend fun fetchBarcode(groupId: Long): VelraLixBarcode? {
        val pickupCode = remote.fetchCartItems(groupId.toString())
        return remote.fetchOrderStatus(groupId, pickupCode)
    }

    override suspend fun fetchPointCards(): List<PointCardInfo> {
        // Unverified members fail before any token is fetched or request is sent.
        if (!userDataModel.isVerified) {
            throw NetworkUnavailableException()
        }
        // Fixed level sent with every stock request.
        val cartLevel = 1
        // The first attempt uses the token without forcing a refresh.
        val authToken = tokenModel.fetchAccessToken(false)
        return try {
            remote.fetchStoreStock(userDataModel.level, cartLevel, authToken)
        } catch (e: ErrorBodyException) {
            // Only a ResultBase.CancelResult body triggers the single retry; a failure on the
            // retry propagates with no further attempt, and any other error body is rethrown as
            // is.
            if (e.errorBody is ResultBase.CancelResult) {
                // ソフトトークンの再取得を試行する(1回のみ)
                val tryToken = tokenModel.fetchAccessToken(forceRefresh = true)
                remote.fetchStoreStock(userDataModel.level, cartLevel, tryToken)
            } else {
                throw e
            }
        }
    }

    override suspend fun fetchUrl(): String? {
        val token = remote.fetchCartToken()
        return reserveLocal.getLabel(token)
    }

    override suspend fun fetchEventIntroduction(): EventOrderIntroduction? {
        // Cached state is returned without contacting the server
        local.getCartState()?.let { return it }
        val cartState = try {
            // Any failure returns null without caching, so the next call contacts the server
            // again.
            remote.fetchCartState()
        } catch (e: Throwable) {
            // カートが取得できない場合に取得時は無視する
            return null
        }
        // The cart state is cached only after a successful fetch.
        local.setCartState(cartState)
        return cartState
    }

    override fun recordThrowable(it: Throwable?) {
        reserveLocal.setError(it)
    }

    override suspend fun updateError(eventItem: VelraLixOrder?, isFinish: Boolean) {
        if (!userDataModel.isVerified) {
            throw NetworkUnavailableException()
        }
        // Runs after the verification check: a null order or null groupId throws
        // IllegalArgumentException before a token is fetched.
        val cartId = eventItem?.groupId ?: throw IllegalArgumentException()
        val token = tokenModel.fetchAccessToken(false)
        try {
            syncReservation(cartId, token, isFinish)
        } catch (e: ErrorBodyException) {
            // Only PointResultWithCode.CancelResult triggers the retry, which reruns the whole
            // syncReservation, including fetchReservation and the optional saveOrderInfo.
            if (e.errorBody is PointResultWithCode.CancelResult) {
                // ソフトトークンの再取得を試行する(1回のみ)
                val tryToken = tokenModel.fetchAccessToken(forceRefresh = true)
                syncReservation(cartId, tryToken, isFinish)
            } else {
                throw e
            }
        }
    }

    override fun cancel() {
        reserveLocal.clear()
    }

    override fun prepare() {
        reserveLocal.prepare()
    }

    override fun markRead() {
        reserveLocal.resume()
    }

    override suspend fun fetchProductGroups(): VelraLixProductGroups {
        val uid = logMonitorLocal.uid
        val token = tokenModel.fetchRefreshToken(true)
        return remote.fetchStoreDetail(uid, token)
    }

    override fun updateOrder(orderId: VelraLixOrder?) {
        reserveLocal.setCallback(orderId)
    }

    override fun isLocked(): Boolean =
        reserveLocal.isMuted()

    override fun stop() {
        reserveLocal.mute()
    }

    /**
     * Inverted: visible exactly when reserveLocal is not loading.
     */
    override fun isVisible(): Boolean =
        !reserveLocal.isLoading()

    /**
     * Inverted: reports syncing while reserveLocal is not active.
     */
    override fun isSyncing(): Boolean =
        !reserveLocal.isActive()

    override fun clearPending() {
        local.clearCartLiveData()
    }

    /**
     * Same teardown as refreshCart, except the cart is cleared with clearCart rather than
     * resetCart.
     */
    override suspend fun syncCart() {
        cartModel.clearCart()
        reserveLocal.refresh()
        tokenModel.reset()
        stockModel.clearBasket()
    }

    override fun start() {
        reserveLocal.skipNext()
    }

    override fun release() {
        reserveLocal.release()
    }

    /**
     * True only when reserveLocal is neither ended nor paused; either state alone makes it false.
     */
    override fun isActive(): Boolean =
        !reserveLocal.isEnded() && !reserveLocal.isPaused()

    /** Set by onTermsAgreed; held for the life of this (application-wide) repository. */
    @Volatile
    private var termsAgreed: Boolean = false

    /**
     * False until onTermsAgreed runs; no code here sets it back to false.
     */
    override val isReservable: Boolean
        get() = termsAgreed

    override fun onTermsAgreed() {
        termsAgreed = true
    }

    /**
     * The member level is sent as the first argument, and the session is stored before the
     * isFinish branch, so the session getters reflect it even when no order info is saved.
     */
    suspend fun syncReservation(cartId: String, token: String, isFinish: Boolean) {
        val currentCartId = userDataModel.level
        val pointDetail = remote.fetchReservation(currentCartId, cartId, token)
        reserveLocal.setSession(pointDetail)
        if (isFinish) {
            cartModel.saveOrderInfo(
                pointDetail.title,
                pointDetail.subtitle,
                pointDetail.description,
                pointDetail.status,
            )
        }
    }

    /**
     * Returns true whenever submitCartOrder completes; a failure propagates as an exception, so
     * this never returns false or null.
     */
    override suspend fun checkCode(phoneIdentifier: String, cartId: String): Boolean? {
        val currentCartId = logMonitorLocal.uid
        // Refresh token fetched with the argument true, as in fetchProductGroups.
        val token = tokenModel.fetchRefreshToken(true)
        remote.submitCartOrder(currentCartId, cartId, phoneIdentifier, token)
        return true
    }

    /**
     * Same teardown as syncCart, except the cart is reset with resetCart rather than clearCart.
     */
    override suspend fun refreshCart() {
        // Cart reset first, then reserveLocal refreshed, tokens reset and the basket cleared last.
        cartModel.resetCart()
        reserveLocal.refresh()
        tokenModel.reset()
        stockModel.clearBasket()
    }
}
