/*
 * Declares the cart contract: one suspend call loads cart items as a WebViewSession or null,
 * another submits a collection with a payment method, input data and basket items, returning
 * PaymentResult2 or null.
 */
package cart.api

import jp.co.lorrovia.domain.scenes.velralix.cart.entity.CartException
import app.model.WebViewSession
import clickcollect.PaymentMethod
import clickcollect.PaymentResult2
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixBasketItem
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixCartInputData

interface VelraLixCartApi {

    /**
     * Only this call declares CartException for Java callers.
     */
    @Throws(CartException::class)
    suspend fun fetchCartItems(): WebViewSession?

    suspend fun submitCollection(
        method: PaymentMethod,
        input: VelraLixCartInputData,
        items: List<VelraLixBasketItem>,
    ): PaymentResult2?
}
