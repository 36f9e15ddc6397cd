package jp.co.lorrovia.presentation.scenes.lid

import android.content.Intent
import android.net.Uri
import jp.co.lorrovia.presentation.scenes.MainActivity

internal class LoginVerifyTrialCouponHandler(private val fragment: LoginVerifyFragment) : (@kotlin.ParameterName(name = "result") Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        // Nothing happens if the fragment has no arguments bundle or is no longer attached to an
        // activity.
        fragment.arguments?.let { arguments ->
            val fromTrialCouponTab = arguments.getBoolean("ARGS_KEY_IS_FROM_TRIAL_COUPON_TAB", false)
            fragment.activity?.also {
                if (fromTrialCouponTab) {
                    it.startActivity(Intent(it, MainActivity::class.java).apply {
                        // The URI has only a scheme and an authority, with no path or query.
                        data = Uri.Builder()
                                .scheme("lawson")
                                .authority("otameshiCoupon")
                                .build()
                    })
                } else {
                    MainActivity.Launcher.startMainActivity(it)
                }
            }
        }
    }
}
