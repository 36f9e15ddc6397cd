/*
 * Handles fragment results for the coupon screen, branching on the resultType fixed at
 * construction. A value of 0 handles the reduced-tax-rate dialog; any other value handles the
 * point-card switch. Missing Bundle booleans read as false and a missing int reads as 0, so absent
 * keys make both branches skip their work.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.fragment.app.FragmentResultListener
import jp.co.lorrovia.domain.entity.PointCardType
import jp.co.lorrovia.domain.scenes.logmonitoring.entity.UidLog
import kotlinx.coroutines.launch

/**
 * ダイアログ等の結果を受け取るための汎用リスナー.
 *
 * @property fragment 結果を受け取る [CouponFragment].
 * @property resultType 0 なら軽減税率ダイアログ、それ以外はポイントカード切替の結果を処理する.
 */
class CouponResultListener(
  private val fragment: CouponFragment,
  private val resultType: Int
) : FragmentResultListener {
  override fun onFragmentResult(
    requestKey: String,
    bundle: Bundle
  ) {
    when (this.resultType) {
    0 -> {
      if (requestKey == "REQUEST_REDUCED_TAX_RATE" && bundle.getBoolean("RESULT_OK")) {
        // Coupons are refreshed only when NEVER_SHOW_AGAIN is also true, and this happens before
        // the tax-rate check, which runs in either case.
        if (bundle.getBoolean("NEVER_SHOW_AGAIN")) {
          fragment.reducedTaxRateViewModel.refreshCoupons()
        }
        fragment.reducedTaxRateViewModel.checkReducedTaxRate()
      }
    }
    else -> {
      val witch = bundle.getInt("RESULT_WITCH") == -1
      if (requestKey == "REQUEST_SWITCH_POINT_CARD" && witch) {
        // The analytics event is logged before the parcelables are read, so it is sent even when a
        // null below skips the rest.
        fragment.logFirebaseEventWithBuilder("select_content", CouponSwitchAnalyticsLambda)
        val newPointCardType = BundleCompat.getParcelable(bundle, "RESULT_NEW_POINT_CARD_TYPE", PointCardType::class.java)
        // BundleCompat returns null for an absent or mistyped parcelable, and either null skips
        // both the UID log and the member-card reload.
        if (newPointCardType != null) {
          val typeCode = BundleCompat.getParcelable(bundle, "RESULT_TYPE_CODE", UidLog.TypeCode::class.java)
          if (typeCode != null) {
            val isChecked: Boolean = bundle.getBoolean("RESULT_IS_CHECKED")
            fragment.homeViewModel.sendUidLog(UidLog(typeCode, UidLog.actionNameFor(newPointCardType)))
            fragment.homeViewModel.loadMemberCard()
          }
        }
      }
    }
    }
  }
}
