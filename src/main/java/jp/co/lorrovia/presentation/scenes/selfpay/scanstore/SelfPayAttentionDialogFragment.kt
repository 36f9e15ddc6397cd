/*
 * Shows a non-cancelable self-pay attention dialog that renders an HTML asset in a WebView,
 * optionally with the asset's body swapped for a caller-supplied message. newInstance puts the
 * message in the arguments and sets the target fragment. onCreateDialog reads both back, and the
 * OK button reports RESULT_OK plus the checkbox state to the target's onActivityResult.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.scanstore

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import j.d.a.a.q_2
import jp.co.common.android.ui.dialog.DialogBuilder
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.DialogAttentionSelfpayAlertBinding
import jp.co.lorrovia.util.AssetLoader
import java.util.regex.Matcher
import java.util.regex.Pattern

class SelfPayAttentionDialogFragment : DialogFragment() {
    fun showAttentionDialog(fragmentManager: FragmentManager) {
        show(fragmentManager, "self_pay_attention")
    }

    companion object {
        /**
         * Create the dialog through this so the arguments and target exist; a null message leaves
         * the asset untouched.
         */
        fun newInstance(message: String?, targetFragment: Fragment, requestCode: Int): SelfPayAttentionDialogFragment {
            return SelfPayAttentionDialogFragment().apply {
                arguments = bundleOf("MESSAGE" to message)
                setTargetFragment(targetFragment, requestCode)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back and outside taps do nothing, so closing goes through OK, which is where the result
        // is sent.
        isCancelable = false

        val activity = requireActivity()
        val builder = DialogBuilder(activity)
        builder.setUseDefaultLayout(false)
        builder.setTitle(
                R.string.selfpay_dialog_attention_title,
                R.drawable.ic_common_selfpay,
                jp.co.common.android.ui.R.color.white
        )
        val alert = DialogAttentionSelfpayAlertBinding.inflate(activity.layoutInflater)
        builder.setContentBinding(alert) { binding ->
            val alertBinding = binding as DialogAttentionSelfpayAlertBinding
            val context = builder.context
            val baseHtml = AssetLoader.loadString(context, "selfpay.html")
            val message = arguments?.getString("MESSAGE")
            val html = if (message != null) {
                // The whole first body element, tags included, is replaced; for example
                // "<html><body>x</body></html>" with message "a\nb" becomes "<html>a<br>b</html>".
                val pattern = Pattern.compile("<body>(?m).+?</body>", Pattern.DOTALL)
                val matcher = pattern.matcher(baseHtml)
                if (matcher.find()) {
                    // quoteReplacement keeps any "$" or "\" in the message literal instead of
                    // reading them as group references.
                    matcher.replaceFirst(Matcher.quoteReplacement(message.replace("\n", "<br>")))
                } else {
                    baseHtml
                }
            } else {
                baseHtml
            }
            with(alertBinding.webView) {
                q_2.a(this)
                loadDataWithBaseURL(null, html, "text/html; charset=utf-8", "utf-8", null)
                resumeTimers()
            }
        }
        builder.setPositiveButton(R.string.dialog_btn_ok) { _, _, binding ->
            val neverShowAgain = (binding as? DialogAttentionSelfpayAlertBinding)?.checkBox?.isChecked == true
            // No result is delivered if there is no target fragment.
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, Intent().putExtra("NEVER_SHOW_AGAIN", neverShowAgain))
        }

        return builder.create()
    }


}
