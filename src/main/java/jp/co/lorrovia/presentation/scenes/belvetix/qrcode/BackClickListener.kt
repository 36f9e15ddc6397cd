/*
 * Toolbar back handler that sets the hosting activity's result to cancelled and then finishes it,
 * so no scan text is returned.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.qrcode

import android.app.Activity
import android.view.View

internal class BackClickListener(val fragment: BelveTixScanStoreQrCodeFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.requireActivity().apply {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }
}
