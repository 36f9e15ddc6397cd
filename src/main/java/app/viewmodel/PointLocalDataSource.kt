package app.viewmodel

import androidx.lifecycle.LiveData
import app.config2.IntervalInfoParams
import app.coupon2.CouponCatalog
import app.pointinfo.PointInfo

interface PointLocalDataSource {
  /**
   * Observers get LiveData holding a nullable catalog, so every observer must handle null.
   */
  fun getPointInfo(): LiveData<CouponCatalog?>
  fun canCallApi(intervalInfo: IntervalInfoParams): Boolean
  fun recordCall(intervalInfo: IntervalInfoParams)
  fun resetInterval(interval: IntervalInfoParams)
  fun clear()

  fun get(): PointInfo
  fun updatePointInfo(pointInfo: CouponCatalog)
  fun reset()
  /**
   * Accepts a null expiration date and a null value, so implementations must handle both.
   */
  fun setPointValue(expirationDate: String?, pointValue: Int?): Boolean
}
