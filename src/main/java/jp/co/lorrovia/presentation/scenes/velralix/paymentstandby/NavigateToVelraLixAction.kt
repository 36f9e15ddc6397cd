/*
 * Acts as a callback that takes an operation's outcome: with a null error it opens
 * VelraLixActivity and finishes the fragment's host activity, and with any non-null error it does
 * nothing.
 */
package jp.co.lorrovia.presentation.scenes.velralix.paymentstandby

import android.content.Intent
import jp.co.lorrovia.presentation.scenes.velralix.VelraLixActivity

/**
 * エラーがなければClickAndCollectActivityへ遷移して現在の画面を終了する
 */
internal class NavigateToVelraLixAction(
    private val fragment: VelraLixPaymentStandbyFragment
) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        if (error == null) {
            // requireActivity throws IllegalStateException if the fragment is not attached.
            val activity = fragment.requireActivity()
            fragment.startActivity(Intent(activity, VelraLixActivity::class.java))
            // Finishing right after startActivity removes this screen, so Back does not return to
            // it.
            fragment.requireActivity().finish()
        }
    }
}
