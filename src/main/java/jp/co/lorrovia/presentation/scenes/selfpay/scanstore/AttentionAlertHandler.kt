/*
 * Decides what follows the attention-alert check: when an alert is due, a dialog shows the message
 * from the view model's HTML parameter; otherwise the fragment starts the scan if it is enabled.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.scanstore

import androidx.core.os.bundleOf

internal class AttentionAlertHandler(
    private val fragment: SelfPayScanStoreFragment
) : (Boolean) -> Unit {
    override fun invoke(hasAttentionAlert: Boolean) {
        if (hasAttentionAlert) {
            // 注意喚起画面を表示する
            SelfPayAttentionDialog().apply {
                val message = fragment.scanStoreViewModel.model.getHtmlParameter()
                arguments = bundleOf(
                    "MESSAGE" to message,
                    "ARG_REQUEST_KEY" to "REQUEST_ATTENTION_ALERT"
                )
            }.show(fragment.childFragmentManager, "self_pay_attention")
        } else {
            fragment.startScanIfEnabled()
        }
    }
}
