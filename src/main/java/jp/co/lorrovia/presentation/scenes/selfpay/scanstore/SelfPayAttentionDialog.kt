/*
 * Shows a non-cancellable attention dialog whose body is HTML that AttentionHtmlLoader puts into a
 * WebView, and returns the user's choice through the Fragment Result API. The caller supplies the
 * result key under ARG_REQUEST_KEY and optional body HTML under ARGS_MESSAGE. On OK, the result
 * bundle holds RESULT_OK as true and, under NEVER_SHOW_AGAIN, whether the layout's checkbox was
 * ticked. A screen-view event is logged each time the dialog resumes.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.scanstore

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.firebase.analytics.FirebaseAnalytics
import app.dialog4.LdiDialogBuilder
import jp.co.lorrovia.android.R
import androidx.databinding.DataBindingUtil
import jp.co.lorrovia.databinding.CheckWebBinding
import jp.co.lorrovia.presentation.scenes.AnalyticsDialogFragment

class SelfPayAttentionDialog : AnalyticsDialogFragment() {
    companion object{
        const val ARG_REQUEST_KEY = "ARG_REQUEST_KEY"
        const val ARGS_MESSAGE = "MESSAGE"
        const val RESULT_OK = "RESULT_OK"
        const val NEVER_SHOW_AGAIN = "NEVER_SHOW_AGAIN"
    }
    
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // ダイアログ以外の部分をタップしてキャンセルできないようする
        isCancelable = false
        val activity = requireActivity()
        val dialogBuilder = LdiDialogBuilder(activity).apply {
            setCancelable(false)
            setHeaderIcon(
                title = R.string.selfpay_dialog_attention_title,
                icon = R.drawable.ic_common_selfpay,
            )
            setView(
                dialogBinding = DataBindingUtil.inflate<CheckWebBinding>(activity.layoutInflater, R.layout.dialog_attention_selfpay_alert, null, false),
                htmlReader = AttentionHtmlLoader(
                    dialogBuilder = this,
                    fragment = this@SelfPayAttentionDialog
                ),
            )
            setConfirmButton(R.string.dialog_btn_ok) { _, _, binding ->
                setFragmentResult(
                    arguments?.getString(ARG_REQUEST_KEY) ?: return@setConfirmButton,
                    bundleOf(
                        RESULT_OK to true,
                        NEVER_SHOW_AGAIN to ((binding as? CheckWebBinding)?.checkBox?.isChecked == true)
                    ),
                )
            }
        }

        val dialog = dialogBuilder.create()

        return dialog
    }
    
    /**
     * スクリーンビューのイベントをログ送信
     */
    override fun onResume() {
        super.onResume()
        logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, TaxRateScreenParams)
    }
}
