package jp.co.lorrovia.presentation.scenes.webview

import android.widget.ProgressBar
import jp.co.lorrovia.databinding.RefreshListBinding
import jp.co.lorrovia.databinding.WebProgressBinding

/** The included web view content of the web screen's layout (include_webview). */
internal val RefreshListBinding.includedContent: WebProgressBinding
    get() = includeWebView

/** The loading indicator shown over the web view while a page or request is in progress. */
internal val WebProgressBinding.loadingView: ProgressBar
    get() = progressBar
