package app.viewmodel

import androidx.lifecycle.LiveData
import app.config2.IntervalInfoParams
import app.coupon2.CouponCatalog
import app.pointinfo.PointInfo

interface PointLocalDataSource {
  /**
   * Observers get LiveData holding a nullable catalog, so every observer must handle null.
   */
  fun getCouponCatalog(): LiveData<CouponCatalog?>
  fun hasInterval(params: IntervalInfoParams): Boolean
  fun addInterval(params: IntervalInfoParams)
  fun removeInterval(params: IntervalInfoParams)
  fun clear()

  fun get(): PointInfo
  fun setCouponCatalog(catalog: CouponCatalog)
  fun refresh()
  /**
   * Accepts a null code and a null count, so implementations must handle both.
   */
  fun matches(code: String?, count: Int?): Boolean
}
