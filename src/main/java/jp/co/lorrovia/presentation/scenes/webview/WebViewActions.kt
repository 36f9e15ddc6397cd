/*
 * Turns CustomSchemeRouter callbacks into actions on a WebViewFragment: WebView history steps,
 * activity results and finishes, NavController up-navigation, downloads and restarts.
 * handleUrlOverride compares each loaded URL with fixed completion pages, finishes the activity
 * with a matching result code and extras, and returns true when it has handled the URL. The
 * methods read the fragment's binding, arguments and activity directly, and they write its mutable
 * fields fallbackUrl, currentUrl and pendingLink.
 */
package jp.co.lorrovia.presentation.scenes.webview

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import app.util.DeepLinkAction.Utility.Download
import jp.co.lorrovia.presentation.customscheme.CustomSchemeRouter

/**
 * 画面遷移などのアクションを担当します
 */
class WebViewActions(
    private val fragment: WebViewFragment
) : CustomSchemeRouter.SchemeTarget {
    /**
     * WebViewを閉じる
     *
     * @param back 履歴をもとにもどる
     */
    override fun closeWebView(back: Boolean) {
        if (fragment.showLoadingDialog) {
            fragment.binding.includedContent.loadingView.visibility = View.GONE
        }

        // With back false, only the overlay and the URL fields are reset. With back true, the
        // WebView steps back one history entry, or the activity finishes when there is no history.
        if (back) {
            fragment.binding.includedContent.webView.stopLoading()
            if (fragment.binding.includedContent.webView.canGoBack()) {
                fragment.binding.includedContent.webView.goBack()
            } else {
                fragment.activity?.finish()
            }
        }
        // Both URL fields are cleared on every path, including when the activity is finishing.
        fragment.fallbackUrl = null
        fragment.currentUrl = null
    }

    /**
     * 遷移完了
     */
    override fun completeWithResult() {
        val activity = fragment.activity
        // The OIDC_RELATION_TOKEN check comes before the WebViewActivity check, so an OIDC
        // relation flow always finishes with RESULT_CANCELED.
        val hasOidcRelationParam =
            fragment.arguments?.getParcelable<OidcRelation>("OIDC_RELATION_TOKEN") != null

        if (hasOidcRelationParam) {
            activity?.setResult(Activity.RESULT_CANCELED)
            activity?.finish()
        } else if (activity is WebViewActivity) {
            // The completion extra is true only when a current URL exists and isCardLinkFinishUrl
            // accepts it. A null URL gives false.
            val currentUrl = fragment.binding.includedContent.webView.url

            (activity as? WebViewActivity)
                ?.setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra(
                        "KEY_POINT_CARD_REGISTRATION_COMPLETED",
                        currentUrl?.let { fragment.isCardLinkFinishUrl(it) } == true
                    )
                )
            activity?.finish()
        } else {
            // In any other host, the fragment navigates up through its NavController. When the
            // view is gone, nothing happens.
            fragment.view?.let { Navigation.findNavController(it) }?.navigateUp()
        }
    }

    /**
     * Activity.RESULT_OKにして画面遷移を終了
     */
    override fun finishActivityOk() {
        fragment.activity?.setResult(Activity.RESULT_OK)
        fragment.activity?.finish()
    }

    override fun handleCustomUrl(customUrl: Download) {
        // The link is stored before branching, so it is kept on the fragment whether the download
        // starts now or waits for the permission request.
        fragment.pendingLink = customUrl
        // ダウンロードを行う場合にWRITE_EXTERNAL_STORAGEを確認しダイアログを表示する
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) &&
            ContextCompat.checkSelfPermission(
                fragment.requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Below Android 10 without the write permission, only the request (code 0) is made and
            // no download starts here.
            fragment.requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 0)
        } else {
            fragment.downloadFile()
        }
    }

    override fun handleUrlOverride(url: String): Boolean {
        val uri = Uri.parse(url)
        when {
            "https://bravovel.jp/complete_auid_login" == url -> {
                // This is null when the fragment has no arguments, and false when the key is
                // absent.
                val isAuIdEasyLoginFromCalbeZaCampaign =
                    fragment.arguments?.getBoolean("IS_AU_ID_EASY_LOGIN_FROM_AU_PAY_CAMPAIGN")
                fragment.activity?.setResult(
                    Activity.RESULT_OK,
                    Intent()
                        .putExtra(
                            "KEY_IS_AU_ID_EASY_LOGIN_FROM_AU_PAY_CAMPAIGN",
                            isAuIdEasyLoginFromCalbeZaCampaign
                        )
                )
                fragment.activity?.finish()
                return true
            }
            uri.isSameUrl(Uri.parse("https://id.retail.example/pn/pnrelation/success/")) ||
                uri.isSameUrl(Uri.parse("https://id.retail.example/pn/dcardlink/success/")) -> {
                fragment.activity?.setResult(Activity.RESULT_OK)
                fragment.activity?.finish()
                return true
            }
            uri.isSameUrl(Uri.parse("https://id.retail.example/members/mydetails/deleteinformationsuccess/")) -> {
                // 会員情報削除完了時は結果コード2で終了する
                fragment.activity?.setResult(2)
                fragment.activity?.finish()
                return true
            }
            uri.toString().contains("https://www.shop.example/velralix") -> {
                // The whole matched Uri is returned as the extra, so the caller gets its full
                // query.
                fragment.activity?.setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra(
                        "KEY_CLICK_AND_COLLECT_STORE_SELECTED",
                        uri
                    )
                )
                fragment.activity?.finish()
                return true
            }
            else -> return false
        }
    }

    override fun restartWithUrl(url: String) {
        // intentを再作成して再起動
        val new = fragment.activity?.intent?.clone() as Intent
        new.putExtra("URL", url)
        fragment.startActivity(new)
    }
}

/**
 * スキーム・ホスト・パスが一致するかを判定する
 */
private fun Uri.isSameUrl(other: Uri): Boolean =
    scheme == other.scheme && host == other.host && path == other.path
