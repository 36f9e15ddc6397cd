/*
 * Deferred launch of a found store through the host SelfPayActivity's result launcher.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.scanstore

import jp.co.lorrovia.presentation.scenes.selfpay.SelfPayActivity
import app.model.SelfPayableStore

class LaunchStoreRunnable(
    private val fragment: SelfPayScanStoreFragment,
    private val store: SelfPayableStore
) : Runnable {
    override fun run() {
        // Does nothing while a QR navigation is pending or when the host is another activity.
        if (!fragment.qrNavigationPending) {
            (fragment.activity as? SelfPayActivity)?.resultLauncher?.launch(store)
        }
    }

}
