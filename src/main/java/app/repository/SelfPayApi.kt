package app.repository

import app.config2.PointCard
import app.analytics.Beacon
import app.error.BluetoothException
import app.error.ErrorBodyException
import app.error.LocationException
import app.error.TitledException
import app.model.PaymentRecord
import app.model.PaymentResult
import app.model.RPayPaymentCompletedInfo
import app.model.RPayPaymentReservedInfo
import app.model.SelfPayableStore
import app.model.TradeSession
import app.model.WebViewSession
import jp.co.lorrovia.domain.scenes.selfpay.entity.BasketItem
import kotlinx.coroutines.flow.Flow

/**
 * セルフ決済 API クライアントインターフェース.
 */
interface SelfPayApi {
    // ─── 認証・セッション ───

    /** セッションが有効か */
    fun isLoggedIn(): Boolean

    /** セッションを無効化する (ログアウト). */
    fun resetSession()

    /** 現在の会員のセッショントークン情報を取得する. */
    val sessionToken: String?

    // ─── バーコード・商品・クーポン取得 ───

    /**
     * バーコードの変換情報をサーバで取得する.
     * 非同期で処理を行う.
     *
     * @param barcode バーコード情報
     */
    suspend fun fetchBarcode(barcode: String): WebViewSession

    /**
     * 商品情報＋非クーポンデータを取得する
     * @param productId 商品ID
     * @return PaymentResult 商品情報＋非クーポンデータ
     */
    @Throws(ErrorBodyException::class)
    suspend fun fetchProduct(productId: String): PaymentResult

    /**
     * WEB画面用の支払いID情報を取得する.
     *
     * @param paymentId 支払いID情報
     * @return WebViewSession WEB画面用の支払い情報
     */
    suspend fun fetchPaymentResult(paymentId: String): WebViewSession

    /**
     * クーポン情報を取得する.
     *
     * @param couponId クーポンID.
     * @return SelfPayableStore セルフ決済クーポンが利用可能な店舗
     */
    @Throws(LocationException::class)
    suspend fun fetchCoupon(couponId: String): SelfPayableStore

    /**
     * ビーコン情報から店舗を取得する.
     *
     * @param beacon ビーコン情報
     */
    @Throws(BluetoothException::class)
    suspend fun verifyReceipt(beacon: Beacon): SelfPayableStore

    /**
     * WEB画面用の支払い関連のURL情報を取得する.
     *
     * @param orderId 決済ID
     * @return WebViewSession WEB画面用の決済関連URL情報
     */
    suspend fun fetchOrderStatus(orderId: String): WebViewSession

    /**
     * WEB画面(Section)用のレシート情報を取得する.
     *
     * @param paymentId 支払いID
     */
    suspend fun fetchReceipt(paymentId: Long): WebViewSession

    // ─── カート操作 ───

    /**
     * カートの商品を取得する.
     *
     * @return カートの商品一覧. 失敗した場合はnull.
     */
    suspend fun loadBasketItems(): List<BasketItem>

    /**
     * 店舗を指定して取引セッションを開始する.
     *
     * @param id ID
     * @param store 店舗
     */
    suspend fun updateBasketItem(id: String, store: SelfPayableStore): TradeSession

    /**
     * カートの商品を更新する.
     *
     * @param janCode JANコード
     * @param count 個数
     */
    suspend fun updateQuantity(janCode: String, count: Int)

    /**
     * カートの商品を全削除する.
     */
    suspend fun clearBasket()

    /**
     * カートの商品を取得する（JANコード指定）.
     *
     * @param janCode JANコード
     * @return カート情報. 見つからなかった場合はnull
     */
    @Throws(ErrorBodyException::class)
    suspend fun findBasketItem(janCode: String): BasketItem

    // ─── チェックアウト ───

    /**
     * 会計ページURLを取得する.
     *
     * @param basketItems カードの商品一覧
     * @param pointCard 使用するポイントカード（nullで割引なし）
     * @param payMethod 支払い方法
     * @return WEB会計ページURL. 失敗した場合はnull.
     */
    @Throws(ErrorBodyException::class, TitledException::class)
    suspend fun checkoutBasket(
        basketItems: List<BasketItem>,
        pointCard: PointCard?,
        payMethod: String,
    ): PaymentResult

    /**
     * 注文を確定する.
     *
     * @param basketItems カードの商品一覧
     * @param pointCard 使用するポイントカード（nullで割引なし）
     * @param payMethod 支払い方法
     * @return 注文情報. 失敗した場合はnull.
     */
    @Throws(ErrorBodyException::class)
    suspend fun prepareOrder(
        basketItems: List<BasketItem>,
        pointCard: PointCard?,
        payMethod: String,
    ): RPayPaymentReservedInfo

    /** 注文をキャンセルする. */
    suspend fun cancelOrder()

    /**
     * APIレスポンスへの[RPayPaymentCompletedInfo]設定と、決済完了画面のURL要求を行う
     *
     * @param orderId 決済リクエストのID
     * @param completedInfo リクエストに必要な情報
     * @return [PaymentResult] 決済完了画面のWEBページURL.
     */
    @Throws(ErrorBodyException::class)
    suspend fun submitPayment(
        orderId: String,
        completedInfo: RPayPaymentCompletedInfo,
    ): PaymentResult

    /** 支払いを承認する. */
    suspend fun confirmPayment()

    /**
     * 会計トークンを発行する.
     *
     * @param basketItems カードの商品一覧
     * @param pointCard 使用するポイントカード（nullで割引なし）
     * @param payMethod 支払い方法
     * @return 会計トークン. 失敗した場合はnull.
     */
    @Throws(ErrorBodyException::class)
    suspend fun createPaymentToken(
        basketItems: List<BasketItem>,
        pointCard: PointCard?,
        payMethod: String,
    ): String

    // ─── 検索 ───

    /**
     * 商品を検索する.
     *
     * @param query 検索キーワード (商品名 or JANコード)
     * @param page ページ番号
     * @param authToken 前回のページで得たトークン（nullで新規発行）
     * @return 検索結果商品一覧. 失敗した場合はnull.
     */
    @Throws(ErrorBodyException::class)
    suspend fun searchProducts(
        query: String,
        page: Int,
        authToken: String?,
    ): Pair<List<PaymentRecord>, String>

    // ─── ユーティリティ ───

    /**
     * 取引日時から60分を超えて経過しているかどうか.
     *
     * @param tradeDate 取引日時 (yyyyMMddHHmmss)
     * @return 期限切れの場合はtrue
     */
    fun isTradeExpired(tradeDate: String): Boolean

    /**
     * Not a suspend function, unlike the fetch calls, so it can be called outside a coroutine.
     */
    fun isRegistered(storeCode: String): Boolean

    /**
     * 今回の合計ポイント数を計算する.
     *
     * @return ポイント数
     */
    fun calculateTotal(basketItems: List<BasketItem>): Long

    /**
     * 設定されたポイント数を換金する.
     *
     * @param points 使用ポイント数
     * @return 換算額 (JPY)
     */
    fun convertPoints(points: Long): Long

    /**
     * ローカルキャッシュをクリアする.
     */
    fun clearCache()

    /** オフラインモードを設定する. */
    fun setOfflineMode(enabled: Boolean)

    /**
     * セルフ決済の利用可否状態(ストア購入/自社API利用可)を取得する
     */
    val selfPayState: Flow<Boolean>

    /**
     * セルフ決済が利用可能かどうかを取得する
     */
    val isSelfPayEnabled: Boolean

    /**
     * Returns a plain Long with no null case, so the type gives callers no way to tell an absent
     * date apart.
     */
    val expiryTime: Long

    /**
     * Nullable, so callers must handle the case where no code is returned.
     */
    val storeId: String?

    /**
     * 自社API利用可否状態を取得する
     */
    suspend fun isPaymentAvailable(): Boolean

    /**
     * オートリカバリ開始
     */
    val checkoutInfo: SelfPayableStore?

    val customerId: String?

    /** セルフ決済の注意喚起ダイアログを次回から表示しない状態に保存する */
    fun saveNeverShowAttentionAlert()

    /**
     * 商品スキャン画面の HTML に埋め込む注意文言 (改行は <br> に置き換え済み).
     *
     * @return 注意文言. 保存されていなければ null
     */
    fun getHtmlParameter(): String?

    companion object
}
