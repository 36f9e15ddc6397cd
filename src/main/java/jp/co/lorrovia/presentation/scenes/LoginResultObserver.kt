/*
 * Reacts to each login result from the login view model on behalf of the main activity. Success,
 * cancellation and plain failure cause no visible action. An overloaded server shows an error
 * dialog. A pending result opens in-place login verification, but only from the home or coupon
 * screen. An NG result sends the user to the login activity as a modal, with a return destination
 * for the forced-logout point-card flow.
 */
package jp.co.lorrovia.presentation.scenes

import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.belrarix.ReturnDestination
import jp.co.lorrovia.presentation.scenes.belrarix.TransitionFlowType
import jp.co.lorrovia.presentation.scenes.belrarix.TransitionFlowType2
import jp.co.lorrovia.presentation.scenes.lid.LoginActivity
import jp.co.lorrovia.presentation.scenes.lid.LoginViewModel

/**
 * ログイン結果を監視する
 */
class LoginResultObserver(private val activity: MainActivity) : Function1<LoginViewModel.LoginResult, Unit> {
    override fun invoke(p1: LoginViewModel.LoginResult) {
        when (p1) {
            is LoginViewModel.LoginResult.Success -> {
                // 何もしない
            }

            is LoginViewModel.LoginResult.Cancelled -> {
                // 何もしない
            }
            is LoginViewModel.LoginResult.Failure -> {
                val message = p1.msg
            }
            is LoginViewModel.LoginResult.FailureServerOverloaded -> {
                // A missing server message is turned into an empty string before it reaches the
                // dialog, so the dialog never receives null.
                activity.showDialogInternal(
                        title = activity.getString(R.string.dialog_error_title),
                        message = p1.msg.orEmpty())
            }
            is LoginViewModel.LoginResult.Pending -> {
                // その場ログイン認証画面を開く
                // currentDestinationがログインが必要な画面の場合にその場ログイン遷移
                val currentDestination = activity.navController.currentDestination?.id
                // There is no else branch, so a pending login is left alone on any other
                // destination, or when the controller has no current destination. The flag is true
                // only when the request comes from the coupon screen.
                when (currentDestination) {
                    R.id.homeFragment -> {
                        // ホーム画面
                        LoginActivity.startLoginVerification(
                            activity = this.activity,
                            isFromTrialCouponTab = false
                        )
                    }
                    R.id.couponFragment -> {
                        // クーポン画面
                        LoginActivity.startLoginVerification(
                            activity = this.activity,
                            isFromTrialCouponTab = true
                        )
                    }
                }
            }
            is LoginViewModel.LoginResult.NG -> {
                val message = p1.msg
                // Opens login modally through the global action; the return destination nests
                // ForceLogout inside the PointCardViaNative flow type.
                activity.navController.navigate(
                    R.id.action_global_loginActivity,
                    LoginActivity.buildArgs(
                        modeModal = true, returnDestination = ReturnDestination(
                            transitionFlowType = TransitionFlowType.PointCardViaNative(
                                TransitionFlowType2.ForceLogout
                            )
                        )
                    )
                )
            }
        }
    }
}
