/*
 * Defines the cart contract for the order flow. Counting, adding, updating, removing, clearing and
 * ordering run as suspend calls, while basket items and input state are exposed as LiveData to
 * observe. The group selection, by contrast, is a plain nullable value read on demand, and
 * saveOrderInfo takes every argument as nullable.
 */
package app.velralix

import androidx.lifecycle.LiveData
import clickcollect.PaymentMethod
import clickcollect.PointHistoryItem
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixBasketItem
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.CartException
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixCartInputData
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixCartSelectedGroupInfo
import java.time.OffsetDateTime

interface VelraLixCartRepository {

    /**
     * カートの全商品数を取得。
     */
    suspend fun getItemCount(): Int

    /**
     * ピックアップ時間を取得
     */
    suspend fun getPickupTime(): OffsetDateTime?

    /**
     * カートの商品一覧のライブデータ
     */
    val basketItems: LiveData<List<VelraLixBasketItem>>

    /**
     * カートの入力状態
     */
    fun setCartState(cartState: VelraLixCartInputData)

    /**
     * カートの入力状態のライブデータ
     */
    val cartState: LiveData<VelraLixCartInputData>

    /**
     * カート内の商品情報の場所を選択の保存
     */
    fun setCartSummary(cartSummary: VelraLixCartSelectedGroupInfo)

    /**
     * カート内の商品情報の場所を選択
     */
    val orderDraft: VelraLixCartSelectedGroupInfo?

    /**
     * 商品をカートに追加
     */
    @Throws(CartException::class)
    suspend fun addItem(basketItem: VelraLixBasketItem)

    /**
     * 商品が追加できるのかを判定
     */
    fun isAddable(basketItems: List<VelraLixBasketItem>, cartState: VelraLixCartInputData): Boolean

    /**
     * 商品を更新
     */
    suspend fun updateItem(basketItem: VelraLixBasketItem)

    /**
     * 商品を削除
     */
    suspend fun removeItem(basketItem: VelraLixBasketItem)

    /**
     * カート内の商品情報をクリア
     */
    suspend fun resetCart()

    /**
     * カート内の合計商品数をクリア
     */
    suspend fun clearCart()

    /**
     * 商品情報を注文
     */
    @Throws(CartException::class)
    suspend fun submitOrder(pointHistoryItem: PointHistoryItem)

    /**
     * 注文情報を保存
     */
    fun saveOrderInfo(
        orderId: String?,
        tradingId: String?,
        takeoutDate: String?,
        selectedPaymentMethod: PaymentMethod?
    )
}
