/*
 * Builds the HTML for the self-pay attention dialog and loads it into the dialog's WebView when
 * the builder passes over the inflated binding. It reads the bundled selfpay.html asset, swaps in
 * the fragment's MESSAGE argument as the body when one is present, and loads the result as UTF-8
 * text with no base URL.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.scanstore

import androidx.databinding.ViewDataBinding
import app.dialog4.LdiDialogBuilder
import jp.co.lorrovia.databinding.CheckWebBinding
import jp.co.lorrovia.utils.HtmlUtils

/**
 * The binding must be CheckWebBinding (layout dialog_attention_selfpay_alert), or the cast below throws
 * ClassCastException.
 */
internal class AttentionHtmlLoader(
    private val dialogBuilder: LdiDialogBuilder,
    private val fragment: SelfPayAttentionDialog
) : (ViewDataBinding) -> Unit {
    override fun invoke(binding: ViewDataBinding) {
        val webViewBinding = binding as CheckWebBinding
        val html = HtmlUtils.asset(dialogBuilder.context, "selfpay.html")
            .run {
                // With no arguments or no MESSAGE string, the asset HTML is used unchanged.
                fragment.arguments
                    ?.getString(SelfPayAttentionDialog.ARGS_MESSAGE)
                    ?.let { htmlMessage -> HtmlUtils.replaceBody(this, htmlMessage) }
                    ?: this
            }

        webViewBinding.webView.let {
            it.loadDataWithBaseURL(
                null,
                html, // HTML文字列
                "text/html; charset=utf-8",
                "utf-8",
                null
            )
            // resumeTimers is process-wide and restarts timers for every WebView.
            it.resumeTimers()
        }
    }
}
