/*
 * Reacts to home screen actions for the coupon fragment. Every event is first stored on the
 * fragment as pointCardResult. OpenCoupon and OpenStore then call performLogin(true), a selected
 * point card calls requestLogin instead, and any other action is only stored.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import jp.co.lorrovia.presentation.scenes.home.HomeAction

/** ホーム画面から通知されたイベントを保持し、イベントに応じた処理を行う */
internal class CouponEventObserver(private val fragment: CouponFragment) : (HomeAction) -> Unit {

    override fun invoke(event: HomeAction) {
        fragment.pointCardResult = event

        when (event) {
            HomeAction.OpenCoupon -> {
                fragment.loginViewModel.performLogin(true)
            }
            HomeAction.OpenStore -> {
                fragment.loginViewModel.performLogin(true)
            }
            is HomeAction.PointCardSelected -> {
                // Selecting a point card requests a login instead of the auto login.
                fragment.loginViewModel.requestLogin()
            }
            else -> Unit
        }
    }
}
