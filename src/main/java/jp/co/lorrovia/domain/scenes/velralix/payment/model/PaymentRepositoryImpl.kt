/*
 * Gives a verified member what is needed to pay. fetchCartItems pairs an access token, requested
 * with true, with a URL built from the member's level. submitCollection reads the amount from the
 * stored session, gets a token from the remote API for that amount, then places the order with the
 * amount, cart data, items, member and token.
 */
package jp.co.lorrovia.domain.scenes.velralix.payment.model

import app.auth.MemberCardView
import app.valvivik.VelraLixApi
import app.datasource.LinePayService
import app.error.NetworkUnavailableException
import app.model.WebViewSession
import app.player.PlayerControls
import auth.token.TokenProvider
import cart.api.VelraLixCartApi
import clickcollect.PaymentMethod
import clickcollect.PaymentResult2
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixBasketItem
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixCartInputData

class PaymentRepositoryImpl @javax.inject.Inject constructor(
    private val userDataModel: MemberCardView,
    private val tokenModel: TokenProvider,
    private val reserveLocal: PlayerControls,
    private val remote: VelraLixApi,
    private val selfPayRemote: LinePayService
) : VelraLixCartApi {
    override suspend fun fetchCartItems(): WebViewSession {

        // Unverified members get NetworkUnavailableException before any token or URL is requested.
        if (!userDataModel.isVerified)
            throw NetworkUnavailableException()

        val level = userDataModel.level
        val token = tokenModel.fetchAccessToken(true)
        val url = selfPayRemote.buildUrl(level, "3")
        return WebViewSession(
            authToken = token,
            url = url
        )
    }

    override suspend fun submitCollection(paymentMethod: PaymentMethod, cartInput: VelraLixCartInputData, items: List<VelraLixBasketItem>): PaymentResult2 {
        // With no session there is no amount to charge, so the call fails with
        // IllegalArgumentException before any remote call.
        val pointDetail = reserveLocal.getSession() ?: throw IllegalArgumentException()
        val amount: Long = pointDetail.amount
        // The amount is sent as its decimal string, e.g. 1500L becomes "1500". The returned value
        // is the token handed to placeOrder.
        val token = remote.fetchCartItems(amount.toString())
        return remote.placeOrder(
            amount,
            paymentMethod,
            cartInput,
            items,
            userDataModel,
            token
        )
    }
}
