/*
 * Leaves the special coupon detail screen: logs select_content with
 * SpecialCouponMyboxIconAnalytics, finishes the hosting activity, then navigates to the My Box
 * activity if the fragment still has a view.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent
import androidx.navigation.Navigation
import jp.co.lorrovia.android.R

/**
 * 特別クーポン詳細画面 マイボックス画面遷移処理
 */
internal class SpecialCouponCloseLambda(
    private val fragment: SpecialCouponDetailFragment
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.sendFirebaseAnalyticsEvent("select_content", SpecialCouponMyboxIconAnalytics)
        fragment.activity?.finish()
        fragment.view?.let {
            Navigation.findNavController(it).run {
                navigate(R.id.action_global_myBoxActivity)
            }
        }
    }
}
