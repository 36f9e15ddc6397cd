/*
 * Serves as a coroutine completion handler: it ignores the throwable, finishes the activity and
 * navigates to VelraLixActivity through the activity's nav controller. A failed or cancelled job
 * therefore leads to the same screen as a successful one.
 */
package jp.co.lorrovia.presentation.scenes.velralix.paymentstandby

import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.velralix.top.VelraLixTopFragment

/**
 * VelraLixActivity（Top）へ遷移する
 * 成功、失敗に関わらず、この Activity を終了する
 *
 * @param isClose true の場合、Top 画面への Arguments の設定を行わない。
 */
internal class TopNavigator(
    private val activity: VelraLixPaymentStandbyActivity,
    private val isClose: Boolean
) :
    (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        activity.run {
            finish()
            // Navigation is requested after finish() within the same call, while this activity is
            // closing.
            navController.value.navigate(
                R.id.action_velraLixPaymentStandbyFragment_to_velraLixActivity,
                if (isClose) null else VelraLixTopFragment.createReservationListBundle()
            )
        }
    }
}
