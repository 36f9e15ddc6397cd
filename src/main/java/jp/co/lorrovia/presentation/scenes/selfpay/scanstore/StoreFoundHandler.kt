/*
 * When a store is found, stops the animation, shows the self-pay menu group and the found message,
 * hides the second button and clears the title. It then posts the store launch.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.scanstore

import android.os.Handler
import android.os.Looper
import android.view.View
import jp.co.lorrovia.android.R
import app.model.SelfPayableStore

internal class StoreFoundHandler(
    private val fragment: SelfPayScanStoreFragment
) : (SelfPayableStore) -> Unit {
    override fun invoke(store: SelfPayableStore) {
        fragment.binding.animation.cancelAnimation()
        fragment.optionsMenu?.setGroupVisible(R.id.group_selfpay, true)
        fragment.binding.messageText.text = fragment.getString(R.string.selfpay_store_found)
        fragment.binding.secondButton.visibility = View.INVISIBLE
        fragment.binding.titleText.text = ""
        // Posted on the main looper after 1000L / 2 = 500 ms; LaunchStoreRunnable checks
        // qrNavigationPending only when it runs.
        Handler(Looper.getMainLooper()).postDelayed(
            LaunchStoreRunnable(fragment, store),
            1000L / 2
        )
    }
}
