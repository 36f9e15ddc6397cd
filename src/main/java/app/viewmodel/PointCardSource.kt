/*
 * Suspending fetch of the CouponCatalog for a single PointCard.
 */
package app.viewmodel

import app.config2.PointCard
import app.coupon2.CouponCatalog

interface PointCardSource {
  suspend fun fetch(card: PointCard): CouponCatalog
}
