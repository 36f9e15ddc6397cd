package app.task

import app.config2.IntervalCallback
import clickcollect.VelraLixBarcode
import clickcollect.VelraLixOrder
import clickcollect.VelraLixProductGroups
import clickcollect.PointCardInfo
import clickcollect.PointDetail
import app.eventorder.EventOrderIntroduction
import java.time.OffsetDateTime

/**
 * Extends IntervalCallback, so an implementation must also take that interface's callbacks. The
 * suspend members need a coroutine.
 */
interface CartSyncUseCase : IntervalCallback {
  /**
   * Accepts null, and getThrowable may also return null, so readers must handle an absent
   * throwable.
   */
  fun recordThrowable(throwable: Throwable?)
  suspend fun syncCart()
  suspend fun refreshCart()
  fun prepare()
  fun release()
  fun cancel()

  /**
   * Nullable results mean callers must handle a missing value, not only exceptions.
   */
  suspend fun fetchProductGroups(): VelraLixProductGroups?

  fun markRead()
  suspend fun fetchUrl(): String?
  suspend fun fetchExpiresAt(id: Long): OffsetDateTime?
  suspend fun fetchBarcode(id: Long): VelraLixBarcode?
  fun updateOrder(order: VelraLixOrder?)
  suspend fun updateError(order: VelraLixOrder?, retry: Boolean)
  fun clearPending()

  fun isLocked(): Boolean
  fun isLoaded(): Boolean
  fun isVisible(): Boolean
  fun isSyncing(): Boolean

  fun getThrowable(): Throwable?
  fun getPointDetail(): PointDetail?
  fun getOrder(): VelraLixOrder?
  fun getRemainingMillis(): Long?
  fun getExpiresAt(): OffsetDateTime?

  suspend fun fetchPointCards(): List<PointCardInfo>?
  suspend fun checkCode(cardId: String, accessCode: String): Boolean?

  suspend fun fetchEventIntroduction(): EventOrderIntroduction?

  /**
   * True once the terms of service have been agreed, so an order may be placed.
   */
  val isReservable: Boolean

  /**
   * Records that the user agreed to the terms of service; isReservable is true afterwards.
   */
  fun onTermsAgreed()

  /**
   * Cancels the reservation of the given trade; the refund follows on the server side.
   */
  suspend fun cancelReservation(tradeId: Long)
}
