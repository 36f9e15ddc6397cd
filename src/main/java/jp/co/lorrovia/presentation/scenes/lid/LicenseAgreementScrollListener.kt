/*
 * Enables the footer button once the web view can no longer scroll down, and never disables it
 * again.
 */
package jp.co.lorrovia.presentation.scenes.lid

import android.view.ViewTreeObserver

class LicenseAgreementScrollListener(private val fragment: RegisterMemberLicenseAgreementFragment) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        fragment.binding.webView.run {
            // 一番下にいるとき
            if (!canScrollVertically(1)) {
                fragment.binding.footerButton.isEnabled = true
            }
        }
    }
}
