/*
 * Hosts one in-app web page whose behaviour is set entirely by an argument Bundle built with
 * createArguments. onCreateView reads that Bundle once to set the toolbar buttons, title mode,
 * headers, user agent and cookies, and then picks a single way to open the page: a POST, a login
 * POST with headers, a GET, or handing a custom-scheme link to CustomSchemeRouter. onViewCreated
 * connects the activity-scoped WebViewViewModel's LiveData to the views, so loading, reload,
 * error, download and campaign events all reach the screen through it. The binding is assigned in
 * onCreateView, and every other member that touches views assumes it has already run.
 */
package jp.co.lorrovia.presentation.scenes.webview

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import app.cookie.CookieBuilder
import dagger.hilt.android.AndroidEntryPoint
import app.util.DeepLinkAction
import javax.inject.Inject
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.RefreshListBinding as FragmentWebviewBinding
import jp.co.lorrovia.domain.scenes.calbeza.AuIdEasyLoginUrl
import jp.co.lorrovia.domain.scenes.mileagecampaign.value.MileageCampaignMyPageToken
import jp.co.lorrovia.domain.scenes.midetia.value.MideTiaMyPageToken
import jp.co.lorrovia.domain.scenes.settings.membercard.TorteBex
import jp.co.lorrovia.presentation.customscheme.CustomSchemeRouter
import jp.co.lorrovia.presentation.customscheme.CustomSchemeRouter.HandleResult
import jp.co.lorrovia.presentation.customscheme.TransitionActivity
import jp.co.lorrovia.presentation.scenes.MainActivity
import jp.co.lorrovia.presentation.scenes.showMessageDialog
import jp.co.lorrovia.utils.AesCrypto
import jp.co.lorrovia.utils.EventObserver
import jp.co.lorrovia.utils.WebUtils
import kotlinx.coroutines.launch
import app.query.QueryBuilder
import java.net.URI
import java.net.URL
import java.util.concurrent.TimeUnit

/**
 * 汎用Web画面
 *
 * createを用いてBundleを作成してください
 * ex.
 * val bundle = WebViewFragment.create(
 *         url = "https://web.example/"
 *     )
 */
@AndroidEntryPoint
class WebViewFragment : Hilt_WebViewFragment() {

    /**
     * createArguments stores each value under a fixed string key, and onCreateView reads the
     * values back by those same keys, so a renamed key must change in both places. Nullable flags
     * are stored as null, and Bundle.getBoolean then returns the default given at the read site.
     * For example, isBackButtonEnabled left at null is read as true, which shows the close button.
     */
    companion object {
        /**
         * Fragmentのインスタンスを生成する引数のBundle
         *
         * @param url Webにロードするurl
         * @param isHistoryButtonEnabled 履歴ボタン表示有無
         * @param title 画面タイトル(TITLEを設定する場合はこちらをセット)
         * @param showContentTitle Webコンテンツのタイトルをタイトル領域に表示するか
         * @param isShowLoadingDialog ロード時のプログレス表示有無
         * @param isPost metadata content true or false
         *          post->true
         *          get->false
         * @param headerAuthToken Header Auth Token
         * @param isAppBar AppBar表示有無
         * @param brateTecToken Ponta Card Token
         * @param isBackButtonEnabled 戻るボタン表示有無(trueで表示)
         * @param isCalbeZaCampaign calbeZa キャンペーン参加ボタン
         * @param calbeZaCampaignId calbeZa キャンペーン参加ボタンに使用するcampaignId
         * @param calbeZaCampaignToken calbeZa キャンペーン参加ボタンに使用するauNortaRioToken
         * @param auIdEasyLoginUrl
         * @param disablePullToRefresh プルトゥリフレッシュを無効にする場合はtrueを設定
         * @param velraLixGroupId Click&Collect受付内容変更
         * @param mileageCampaignMyPageToken マイルドキャンペーンマイページ表示のpostに必要な引数
         * @param oidcRelation OIDC Relationに必要な引数
         * @param mideTiaMyPageToken レシートスタンプカードランディング向けのURLをPOST形式で呼ぶにあたって必要な引数
         * @param faScreenName FA(FirebaseAnalytics)のscreenName
         */
        fun createArguments(
            url: String?,
            isHistoryButtonEnabled: Boolean? = false,
            title: String? = null,
            showContentTitle: Boolean = false,
            isShowLoadingDialog: Boolean? = false,
            isPost: Boolean? = false,
            headerAuthToken: String? = null,
            isAppBar: Boolean? = false,
            brateTecToken: TorteBex? = null,
            isBackButtonEnabled: Boolean? = null,
            isCalbeZaCampaign: Boolean? = null,
            calbeZaCampaignId: String? = null,
            calbeZaCampaignToken: TorteBex? = null,
            auIdEasyLoginUrl: AuIdEasyLoginUrl? = null,
            disablePullToRefresh: Boolean = false,
            velraLixGroupId: String? = null,
            mileageCampaignMyPageToken: MileageCampaignMyPageToken? = null,
            oidcRelation: OidcRelation? = null,
            mideTiaMyPageToken: MideTiaMyPageToken? = null,
            faScreenName: String? = null,
            isAuIdEasyLoginFromCalbeZaCampaign: Boolean = false,
            auIdToken: String? = null,
        ): Bundle =
            bundleOf(
                "IS_HISTORY_BUTTON_ENABLED" to isHistoryButtonEnabled,
                "TITLE" to title,
                "SHOW_CONTENT_TITLE" to showContentTitle,
                "HEADER_AUTH_TOKEN" to headerAuthToken,
                "IS_SHOW_LOADING_DIALOG" to isShowLoadingDialog,
                "URL" to url,
                "IS_POST" to isPost,
                "IS_APP_BAR" to isAppBar,
                "PONTA_CARD_TOKEN" to brateTecToken,
                "IS_BACK_BUTTON_ENABLED" to isBackButtonEnabled,
                "IS_AU_PAY_CAMPAIGN" to isCalbeZaCampaign,
                "AU_PAY_CAMPAIGN_ID" to calbeZaCampaignId,
                "AU_PAY_CAMPAIGN_TOKEN" to calbeZaCampaignToken,
                "AU_ID_EASY_LOGIN_URL" to auIdEasyLoginUrl,
                "DISABLE_PULL_TO_REFRESH" to disablePullToRefresh,
                "CLICK_AND_COLLECT_GROUP_ID" to velraLixGroupId,
                "MILEAGE_CAMPAIGN_MY_PAGE_TOKEN" to mileageCampaignMyPageToken,
                "OIDC_RELATION_TOKEN" to oidcRelation,
                "RECEIPT_STAMP_MY_PAGE_TOKEN" to mideTiaMyPageToken,
                "FA_SCREEN_NAME" to faScreenName,
                "IS_AU_ID_EASY_LOGIN_FROM_AU_PAY_CAMPAIGN" to isAuIdEasyLoginFromCalbeZaCampaign,
                "AU_ID_TOKEN" to auIdToken
            )
    }

    /** Arguments for a page opened with smart login: the LID token's cookies log the member in. */
    object BundleFactory {
        /**
         * The lid token becomes PONTA_CARD_TOKEN only when enableSmartLogin is true. With
         * enableSmartLogin = false, brateTecToken is null, so onCreateView sets no token cookies
         * and keeps the default user agent.
         */
        fun createArguments(url: String, enableSmartLogin: Boolean = false, showProgress: Boolean = false, title: String? = null, lid: TorteBex? = null): Bundle =
            WebViewFragment.createArguments(url = url, title = title, isShowLoadingDialog = showProgress, brateTecToken = lid.takeIf { enableSmartLogin })
    }

    /**
     * close時の実行イベントListener
     */
    abstract class ResultCloseListener : FragmentResultListener {
        /**
         * Called only when the close result arrives; the result Bundle itself is ignored.
         */
        abstract fun onClosed()

        /**
         * Register this listener with setFragmentResultListener; any request key other than
         * CLOSE_RESULT_KEY is ignored.
         */
        override fun onFragmentResult(requestKey: String, result: Bundle) {
            if (requestKey == CLOSE_RESULT_KEY) onClosed()
        }

        companion object {
            /**
             * The close button sends this key with an empty Bundle.
             */
            const val CLOSE_RESULT_KEY = "jp.co.lorrovia.presentation.scenes.webview.RESULT_CLOSE"
        }
    }

    /**
     * Scoped to the activity, so every fragment in the same activity that uses activityViewModels
     * shares this instance and its loading and event state.
     */
    val viewModel: WebViewViewModel by activityViewModels()

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentWebviewBinding

    @Inject
    lateinit var customUrlHandler: CustomSchemeRouter

    /**
     * Read and decrypted by downloadFile after storage permission is granted; if it is null,
     * downloadFile does nothing.
     */
    var pendingLink: DeepLinkAction.Utility.Download? = null

    var currentUrl: String? = null

    var fallbackUrl: String? = null

    // 認証ヘッダー
    var authToken: String? = null

    // ロード時にローディングを表示する場合はtrue
    var showLoadingDialog = false

    var isReloading = false

    // WebViewタイトル設定
    var title: WebViewTitle = WebViewTitle.Empty()

    /**
     * Reads the arguments in a fixed order. Title, headers and token cookies must all be set up
     * before the single load at the end, because that load uses them.
     */
    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // lifecycleOwner lets data-bound LiveData in the layout update only while this fragment's
        // views are alive.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_webview, container, false)
        binding.lifecycleOwner = this

        val webView = binding.includeWebView.webView
        // The user agent here is the default one plus the app marker. A token branch further down
        // may replace it entirely before the page loads.
        webView.settings.apply {
            // This appends the app's marker to the default user agent. A TorteBex later overwrites
            // the whole string.
            userAgentString = WebUtils.appendUserAgent(activity, webView.settings.userAgentString)
            javaScriptEnabled = true
            domStorageEnabled = true
        }

        // These toolbar buttons only step through WebView history; updateNavButtons tints them
        // according to canGoBack and canGoForward.
        binding.btnWebBack.setOnClickListener { binding.includeWebView.webView.goBack() }
        binding.btnWebNext.setOnClickListener { binding.includeWebView.webView.goForward() }

        // Both clients take this fragment, so they can call back into members such as
        // handleCustomScheme or updateNavButtons.
        binding.includeWebView.webView.webViewClient = WebViewClientImpl(this, requireActivity())
        binding.includeWebView.webView.webChromeClient = ProgressChromeClient(this)
        binding.includeWebView.webView.settings.domStorageEnabled = true
        // WebviewのデバッグをChrome DevToolsから無効に
        WebView.setWebContentsDebuggingEnabled(false)

        // With no arguments, nothing is configured and no page loads; the empty layout is
        // returned.
        arguments?.run {
            if (!getBoolean("IS_APP_BAR", false)) binding.appBar.visibility = View.GONE
            val isHistoryButtonEnabled = getBoolean("IS_HISTORY_BUTTON_ENABLED", false)
            val isBackButtonEnabled = getBoolean("IS_BACK_BUTTON_ENABLED", true)
            // Button layout cases: history enabled shows the group and hides both single buttons;
            // otherwise a back flag of false shows imageTwo, and true (or absent) shows
            // closeImage.
            if (isHistoryButtonEnabled) {
                binding.group.visibility = View.VISIBLE
                binding.closeImage.visibility = View.GONE
                binding.imageTwo.visibility = View.GONE
            } else {
                binding.group.visibility = View.GONE
                if (!isBackButtonEnabled) {
                    binding.closeImage.visibility = View.GONE
                    binding.imageTwo.visibility = View.VISIBLE
                } else {
                    binding.closeImage.visibility = View.VISIBLE
                    binding.imageTwo.visibility = View.GONE
                }
            }

            // imageOne and imageTwo act only on WebView history and do not close the screen.
            binding.imageOne.setOnClickListener { binding.includeWebView.webView.goForward() }
            binding.imageTwo.setOnClickListener { binding.includeWebView.webView.goBack() }
            // finish only schedules the activity to close, so the logging and the fragment result
            // below still run. The close event is logged only for PontaConnect and DAccountConnect
            // relations.
            binding.closeImage.setOnClickListener {
                requireActivity().finish()
                if (arguments?.getParcelable<OidcRelation>("OIDC_RELATION_TOKEN")
                        .let { it is OidcRelation.PontaConnect || it is OidcRelation.DAccountConnect }
                ) {
                    logFirebaseEvent("select_content", "item_id", "close")
                }
                setFragmentResult(ResultCloseListener.CLOSE_RESULT_KEY, Bundle())
            }

            // A non-empty TITLE wins over SHOW_CONTENT_TITLE. An empty string counts as no title,
            // so it falls through to the page title or to Empty.
            val fixedTitle = getString("TITLE")
            title = when {
                !fixedTitle.isNullOrEmpty() -> WebViewTitle.Fixed(fixedTitle)
                getBoolean("SHOW_CONTENT_TITLE") -> WebViewTitle.CurrentPage()
                else -> WebViewTitle.Empty()
            }
            applyTitle(title)

            // ヘッダーに設定する認証トークン
            authToken = getString("HEADER_AUTH_TOKEN")
            // ロード時にローディングを表示するか
            showLoadingDialog = getBoolean("IS_SHOW_LOADING_DIALOG", false)

            // These values are checked in order: a non-empty URL first, then the easy-login URL,
            // the mileage token, the OIDC relation and the mideTia token. Only the first one
            // present is used.
            val url = getString("URL")
            val auIdEasyLoginUrl = getParcelable<AuIdEasyLoginUrl>("AU_ID_EASY_LOGIN_URL")
            val mileageCampaignMyPageToken = getParcelable<MileageCampaignMyPageToken>(
                "MILEAGE_CAMPAIGN_MY_PAGE_TOKEN"
            )
            val oidcRelation = getParcelable<OidcRelation>("OIDC_RELATION_TOKEN")
            val mideTiaMyPageToken =
                getParcelable<MideTiaMyPageToken>("RECEIPT_STAMP_MY_PAGE_TOKEN")
            if (!url.isNullOrEmpty()) {
                // Formatting with an empty argument gives "/selfpay_api/receipt/?REQ_PARAM=", so
                // contains() matches these paths whatever REQ_PARAM value follows.
                val receiptPath = String.format("/selfpay_api/receipt/?REQ_PARAM=%1\$s", "")
                val creditDeletePath = String.format("/selfpay_api/creditDelete/?REQ_PARAM=%1\$s", "")
                val creditRegistPath = String.format("/selfpay_api/creditRegist/?REQ_PARAM=%1\$s", "")

                // レシート画面はViewPortに対応させる。
                if (url.contains(receiptPath)) {
                    // Wide viewport and overview mode make the receipt page fit the screen width.
                    binding.includeWebView.webView.settings.useWideViewPort = true
                    binding.includeWebView.webView.settings.loadWithOverviewMode = true
                }

                // These headers reach only the plain loadUrl branch further down; the POST
                // branches do not send them.
                val headers = mutableMapOf<String, String>()
                if (authToken != null) {
                    // The Authorization header is added only for the three selfpay paths, even
                    // when HEADER_AUTH_TOKEN is set.
                    val isSelfPayPath = url.contains(creditDeletePath) ||
                        url.contains(creditRegistPath) ||
                        url.contains(receiptPath)
                    if (isSelfPayPath) {
                        authToken?.let { headers["Authorization"] = it }
                    }
                }
                // X-App-Agent is added for the credit card paths but not for the receipt path.
                if (url.contains(creditDeletePath) || url.contains(creditRegistPath)) {
                    headers["X-App-Agent"] = viewModel.logMonitoringHeaderModel.buildHeader().toString()
                }

                // Ponta会員カード向けのトークンを取得する。
                // 無ければnullが返却される。
                val pontaTorteBex = getParcelable<TorteBex>(
                    "PONTA_CARD_TOKEN"
                )
                // Clears all stored cookies before adding the token's cookies for this URL, so
                // earlier sessions do not mix with the token's session. The token's user agent
                // replaces the whole string.
                if (pontaTorteBex != null) {
                    binding.includeWebView.webView.settings.userAgentString = pontaTorteBex.userAgent
                    val cookieManager = CookieManager.getInstance()
                    cookieManager.acceptCookie()
                    cookieManager.setAcceptThirdPartyCookies(binding.includeWebView.webView, true)
                    cookieManager.removeAllCookies(null)
                    pontaTorteBex.cookies.forEach { cookieValue ->
                        cookieManager.setCookie(url, cookieValue)
                    }
                    // With AU_ID_TOKEN present, the same token is also set as a 30-minute cookie
                    // (30 minutes gives 1800 seconds) for the page URL and for a second fixed
                    // site.
                    val auIdToken = getString("AU_ID_TOKEN")
                    if (auIdToken != null) {
                        // クッキーの有効時間を30分間にする
                        cookieManager.setCookie(
                            url,
                            CookieBuilder.buildCookie(
                                auIdToken,
                                "id.shop.example",
                                TimeUnit.MINUTES.toSeconds(30),
                                true,
                            )
                        )
                        cookieManager.setCookie(
                            "https://wallet.bravovel.jp/",
                            CookieBuilder.buildCookie(
                                auIdToken,
                                ".bravovel.jp",
                                TimeUnit.MINUTES.toSeconds(30),
                                true,
                            )
                        )
                    }
                }

                // auPayキャンペーン参加ボタンを表示
                if (getBoolean("IS_AU_PAY_CAMPAIGN", false)) {
                    // The footer button sends the campaign id to the view model. The activity
                    // result then comes back through calbeZaCampaignEvent in onViewCreated.
                    val isCalbeZaCampaign = getBoolean("IS_AU_PAY_CAMPAIGN", false)
                    val buttonText = this@WebViewFragment.getString(R.string.au_pay_campaign_button)
                    val onCalbeZaCampaignClick = {
                        viewModel.onCalbeZaCampaignButtonClicked(arguments?.getString("AU_PAY_CAMPAIGN_ID"))
                    }
                    binding.footerButton.visibility = if (isCalbeZaCampaign) View.VISIBLE else View.GONE
                    binding.footerButton.text = buttonText
                    binding.footerButton.setOnClickListener { onCalbeZaCampaignClick() }
                }
                // auPayキャンペーントークン
                val calbeZaCampaignToken = getParcelable<TorteBex>("AU_PAY_CAMPAIGN_TOKEN")
                // applyTokenCookies does not clear existing cookies, and it writes the cookies for
                // its own fixed login URL rather than for this page URL.
                if (calbeZaCampaignToken != null) applyTokenCookies(calbeZaCampaignToken)
                val parsedUrl = Uri.parse(url)

                // The first matching case wins, so IS_POST overrides both the login POST and
                // custom-scheme handling.
                when {
                    getBoolean("IS_POST", false) -> {
                        // If reading the parts throws, return@run leaves the arguments block with
                        // nothing loaded, and the view is still returned.
                        val (scheme, host, path) = try {
                            Triple(parsedUrl.scheme, parsedUrl.host, parsedUrl.path)
                        } catch (e: Exception) {
                            return@run
                        }
                        try {
                            val postUrl = URI(scheme, host, path, null).toString()
                            val postData = parsedUrl.query?.toByteArray() ?: byteArrayOf()
                            binding.includeWebView.webView.postUrl(postUrl, postData)
                        } catch (e: Exception) {
                            // URLを組み立てられない場合は何もしない
                        }
                    }
                    // Only for URLs under the two login prefixes, and only when the user is
                    // verified. postUrlWithHeaders then builds the body from the query.
                    isLoginUrl(parsedUrl) && userDataModel.isVerified ->
                        postUrlWithHeaders(parsedUrl)
                    // カスタムスキームURLの場合は websview に遷移しないようにする
                    !handleCustomScheme(false, parsedUrl) -> {
                        // Reached only when handleCustomScheme returned false, so it has already
                        // had its chance to route the URL or close the screen.
                        binding.includeWebView.webView.loadUrl(url, headers)
                        // DynamicLinkへのアクセスはfinishする
                        if (parsedUrl.scheme == "https" &&
                            parsedUrl.host == "shopapp-link.example") {
                            // For this host, the activity closes right after the load starts.
                            requireActivity().finish()
                        }
                    }
                    else -> requireActivity().finish()
                }
            } else if (auIdEasyLoginUrl != null) {
                // Loaded with a plain GET, without the auth headers or token cookies.
                binding.includeWebView.webView.loadUrl(auIdEasyLoginUrl.url)
            } else if (mileageCampaignMyPageToken != null) {
                val myPageUrl = mileageCampaignMyPageToken.url
                // Only an https URL that java.net.URL can parse is posted inside the app with the
                // token cookies. A malformed or non-https URL opens outside the app and the screen
                // closes.
                if (runCatching { URL(myPageUrl) }.getOrNull()?.protocol == "https") {
                    applyTokenCookies(mileageCampaignMyPageToken.torteBex)
                    binding.includeWebView.webView.postUrl(
                        myPageUrl,
                        mileageCampaignMyPageToken.originalPostData.toByteArray()
                    )
                } else {
                    openExternal(myPageUrl.toUri())
                    activity?.finish()
                }
            } else if (oidcRelation != null) {
                // The relation's bytes form the POST body sent to the fixed relation endpoint.
                binding.includeWebView.webView.postUrl(
                    "https://id.shop.example/pn/oidcrelation/relation/",
                    oidcRelation.toBytes()
                )
            } else if (mideTiaMyPageToken != null) {
                val myPageUrl = mideTiaMyPageToken.url
                // Same https check and external fallback as the mileage campaign branch.
                if (runCatching { URL(myPageUrl) }.getOrNull()?.protocol == "https") {
                    applyTokenCookies(mideTiaMyPageToken.torteBex)
                    binding.includeWebView.webView.postUrl(
                        myPageUrl,
                        mideTiaMyPageToken.originalPostData.toByteArray()
                    )
                } else {
                    openExternal(myPageUrl.toUri())
                    activity?.finish()
                }
            }
        }
        // Returned in every case, including when nothing was loaded.
        return binding.root
    }

    /**
     * Observers use viewLifecycleOwner, so they stop when the view is destroyed, even if the
     * fragment is kept.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.isLoading.observe(viewLifecycleOwner) {
            // A null loading value counts as false.
            binding.refreshLayout.isRefreshing = it == true
        }
        viewModel.errorEvent.observe(
            viewLifecycleOwner,
            EventObserver<Exception> { handleError(it) }
        )
        viewModel.openExternalEvent.observe(
            viewLifecycleOwner,
            EventObserver<Uri> { openExternal(it) }
        )
        // Both buttons are tinted again whenever back availability changes, because
        // updateNavButtons reads canGoBack and canGoForward straight from the WebView.
        viewModel.canGoBack.observe(viewLifecycleOwner) {
            updateNavButtons()
        }
        viewModel.reloadRequest.observe(viewLifecycleOwner) {
            binding.includeWebView.webView.reload()
        }
        // Applies the stored title mode again. In CurrentPage mode, this re-reads the title held
        // by that title object and falls back to an empty string when there is none.
        viewModel.pageTitle.observe(viewLifecycleOwner) {
            applyTitle(title)
        }
        viewModel.errorMessageEvent.observe(
            viewLifecycleOwner,
            EventObserver<String> { showMessageDialog(null, it) }
        )
        // While a file downloads, the loading view is shown over the page.
        viewModel.flag.observe(viewLifecycleOwner, CouponObserver(this, CouponObserver.KIND_ACTION_START))
        // EventObserver wraps the download result action, the same way the error and external-link
        // events above are wrapped.
        viewModel.downloadEvent.observe(viewLifecycleOwner, EventObserver(FileDownloadResultAction(this)))
        viewModel.nonPointMemberCouponItem.observe(viewLifecycleOwner, CouponObserver(this, CouponObserver.KIND_COUPON_DETAIL))
        viewModel.calbeZaCampaignEvent.observe(
            viewLifecycleOwner,
            EventObserver<String> { campaignId ->
                // The caller starts the au PAY campaign entry for this campaign.
                requireActivity().run {
                    // Returns RESULT_OK with the campaign id to whoever started this activity,
                    // then closes it.
                    setResult(android.app.Activity.RESULT_OK, Intent().putExtra("AU_PAY_CAMPAIGN_ID", campaignId))
                    finish()
                }
            }
        )

        // 引き下げリスナーを登録
        binding.refreshLayout.setOnRefreshListener {
            // リフレッシュを行う
            viewModel.requestReload()
            // 終了フラグを立てる
            binding.refreshLayout.isRefreshing = false
        }

        // WebViewが上端までスクロールされていない場合は引き下げ不可
        binding.refreshLayout.setOnChildScrollUpCallback { _, _ ->
            binding.includeWebView.webView.scrollY > 0
        }

        // 引数にプルトゥリフレッシュを無効にするフラグ取得
        val isDisabledPullToRefresh = arguments?.getBoolean("DISABLE_PULL_TO_REFRESH", false)
        // プルトゥリフレッシュ有効判定
        binding.refreshLayout.isEnabled = isDisabledPullToRefresh != true
    }

    /**
     * When the activity is finishing, loading about:blank stops the current page's content.
     * pauseTimers pauses JavaScript timers for every WebView in the process, not just this one, so
     * onResume must resume them.
     */
    override fun onPause() {
        super.onPause()
        val activity = activity
        if (activity != null && activity.isFinishing) {
            binding.includeWebView.webView.loadUrl("about:blank")
        }
        binding.includeWebView.webView.pauseTimers()
    }

    /**
     * The FA_SCREEN_NAME event and the OIDC screen event are independent, so both can be logged on
     * the same resume.
     */
    override fun onResume() {
        super.onResume()
        // FA(FirebaseAnalytics)ログ送信
        arguments?.getString("FA_SCREEN_NAME")?.let {
            logFirebaseEvent("screen_view", "screen_name", it)
        }

        binding.includeWebView.webView.resumeTimers()
        // With no relation, or a relation of another type, the method returns after resuming
        // timers and logs nothing more.
        val oidcRelation = arguments?.getParcelable<OidcRelation>("OIDC_RELATION_TOKEN") ?: return
        val screenName = when (oidcRelation) {
            is OidcRelation.PontaConnect -> "web_ponta_login"
            is OidcRelation.DAccountConnect -> "web_dpoint_login"
            else -> return
        }
        logFirebaseEvent("screen_view", "screen_name", screenName)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only request code 0 is handled. A first grant result of 0 equals
        // PackageManager.PERMISSION_GRANTED, which starts downloadFile.
        if (requestCode == 0) {
            if (grantResults.isNotEmpty() && grantResults[0] == 0) {
                downloadFile()
            } else {
                showMessageDialog(
                    getString(R.string.dialog_download_permission_error_title),
                    getString(R.string.dialog_download_permission_error_message)
                )
            }
        }
    }

    /**
     * ログインURLかどうか
     */
    fun isLoginUrl(uri: Uri?): Boolean {
        if (uri == null) return false
        // Matches on prefix, so any path or query under either login path counts as a login URL.
        return uri.toString().startsWith("https://apli.shop.example/ldcp/login/") ||
            uri.toString().startsWith("https://apli.shop.example/ldcp2/login/")
    }

    /**
     * カード連携の完了URLかどうか
     */
    fun isCardLinkFinishUrl(url: String?): Boolean =
        url == "https://id.shop.example/pn/pnwcardchange/finish/" ||
            url == "https://id.shop.example/pn/dcardlink/finish/"

    /**
     * ヘッダー情報を付与してPOSTを行うメソッド
     */
    fun postUrlWithHeaders(fullUri: Uri) {
        // Loading is stopped first so that only the POST below is left running. If the URI has no
        // query, the method returns with the page stopped and nothing posted.
        binding.includeWebView.webView.stopLoading()
        val query = fullUri.query ?: return
        val sb = StringBuilder()
        // The body is the built query plus X-App-Agent, plus X-Authorization when
        // AU_PAY_CAMPAIGN_TOKEN is present, all joined with "&".
        sb.append(QueryBuilder.buildQuery(query, userDataModel))
        sb.append("&X-App-Agent=${viewModel.logMonitoringHeaderModel.buildHeader()}")
        val calbeZaCampaignToken = arguments?.let {
            BundleCompat.getParcelable(it, "AU_PAY_CAMPAIGN_TOKEN", TorteBex::class.java)
        }
        if (calbeZaCampaignToken != null) {
            sb.append("&X-Authorization=${viewModel.memberCardSettingModel.toCookieHeader(calbeZaCampaignToken)}")
        }
        val postData = sb.toString()
        try {
            // Scheme, host and path form the POST target; the original query is not kept in the
            // URL.
            val postUrl = URI(fullUri.scheme, fullUri.host, fullUri.path, null).toString()
            binding.includeWebView.webView.postUrl(postUrl, postData.toByteArray())
        } catch (e: Exception) {
            // URLを組み立てられない場合は何もしない
        }
    }

    fun updateNavButtons() {
        // Blue when that direction is available in history, gray otherwise; SRC_IN tints the whole
        // icon with that color.
        val backGroundColor = if (binding.includeWebView.webView.canGoBack()) R.color.blue300 else R.color.grayScale300
        binding.btnWebBack.setColorFilter(
            ContextCompat.getColor(binding.btnWebBack.context, backGroundColor),
            PorterDuff.Mode.SRC_IN
        )

        val forwardGroundColor = if (binding.includeWebView.webView.canGoForward()) R.color.blue300 else R.color.grayScale300
        binding.btnWebNext.setColorFilter(
            ContextCompat.getColor(binding.btnWebNext.context, forwardGroundColor),
            PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * カスタムスキーム対応：アプリ内(または連携アプリ)の遷移
     * @param uri ディープリンク呼び出しに使用されたURL
     */
    fun handleCustomScheme(mode: Boolean, uri: Uri): Boolean {
        // Returns true when the link was dealt with, either routed or opened outside the app, so
        // the caller must not load it. With no context attached, only the nighttime_unstaffed
        // check below runs.
        val context = context
        if (context != null) {
            val url = uri.toString()
            val actions = WebViewActions(this)
            // Until first-time setup is complete, every URI opens home and counts as handled,
            // whatever its content.
            // The router opens home for every URI until first-time setup is complete, and counts
            // that as handled. Utility actions are matched there but left to this screen.
            val result = when (val action = customUrlHandler.parse(url)) {
                is DeepLinkAction.Utility -> {
                    // Utility links never go through the router's own handling and are always
                    // reported as handled.
                    when (action) {
                        is DeepLinkAction.Utility.Download -> actions.handleCustomUrl(action)
                        is DeepLinkAction.Utility.Close -> actions.closeWebView(true)
                        is DeepLinkAction.Utility.CreditCardClose -> actions.finishActivityOk()
                    }
                    HandleResult.Handled
                }
                // Before first-time setup the router sends this link home too.
                is DeepLinkAction.Screen.FlyerCoupon -> if (!customUrlHandler.firstTimeModel.isReady()) {
                    // Before first-time setup is ready, this link goes to the router and the
                    // router's result is used; once ready, it opens TransitionActivity in
                    // FLYER_COUPON mode.
                    customUrlHandler.handleUrl(context, url) { actions.handleUrlOverride(it) }
                } else {
                    val intent = Intent(context, TransitionActivity::class.java)
                    intent.putExtra("MODE", "FLYER_COUPON")
                    intent.putExtra("CAMPAIGN_ID", action.campaignId)
                    context.startActivity(intent)
                    HandleResult.Handled
                }
                // Payment links (the staff age check) are handled with this page's actions.
                is DeepLinkAction.PaymentAction -> CustomSchemeRouter.handleScanResult(action, context, actions)
                // Internal web links are offered to this screen first; true keeps them here.
                else -> customUrlHandler.handleUrl(context, url) { actions.handleUrlOverride(it) }
            }
            // Any result other than Handled falls through to the nighttime_unstaffed check.
            if (result == HandleResult.Handled) {
                return true
            }
        }
        // nighttime_unstaffedだけは画面を閉じて外部で開く
        if (uri.scheme == "shopapp" && uri.host == "nighttime_unstaffed") {
            // Closing first does not stop openExternal below from starting the external view.
            requireActivity().finish()
            openExternal(uri)
            return true
        }
        return false
    }

    fun downloadFile() {
        // pendingLink must be set before this runs; otherwise the method returns and does nothing.
        val link = pendingLink ?: return
        val targetUrl = try {
            // A missing target, or a failed decryption, gives null. Both cases end in the
            // unknown-error dialog.
            link.targetUrl?.let { AesCrypto.decryptAes(it, AesCrypto.getFirstKey()) }
        } catch (e: Exception) {
            null
        }
        // Only decrypted targets that start with "http", which includes https, are downloaded,
        // through the view model's download.
        if (targetUrl != null && targetUrl.startsWith("http")) {
            viewModel.launch {
                // ダウンロード処理
                viewModel.download(targetUrl)
            }
        } else {
            showUnknownErrorDialog()
        }
    }

    /**
     * URLを外部ブラウザで開く処理(設定画面など)
     */
    fun openExternal(url: Uri) {
        val newUrl = if ("outer" == url.scheme) {
            Uri.parse(url.toString().substring(8))
        } else {
            url
        }
        try {
            val intent = Intent(Intent.ACTION_VIEW, newUrl)
            // FLAG_ACTIVITY_NEW_TASK starts the viewer in its own task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showMessageDialog(
                getString(R.string.dialog_system_confirm_title),
                getString(R.string.dialog_download_open_browser_error_message)
            )
        }
    }

    /**
     * Fixed shows its stored value, CurrentPage shows its page title or an empty string, and Empty
     * leaves the text as it is.
     */
    fun applyTitle(title: WebViewTitle) {
        when (title) {
            is WebViewTitle.Fixed -> binding.messageText.text = title.value
            is WebViewTitle.CurrentPage -> binding.messageText.text = title.webView?.title ?: ""
            else -> {}
        }
        // Visibility comes from the fragment's title field, not from the parameter; every call
        // here passes that same field.
        binding.messageText.visibility = this.title.type
    }

    /**
     * Replaces the user agent with the token's, then adds the token's cookies for the fixed login
     * URL. Unlike the PONTA_CARD_TOKEN branch, existing cookies are kept.
     */
    fun applyTokenCookies(torteBex: TorteBex) {
        binding.includeWebView.webView.settings.userAgentString = torteBex.userAgent
        val cookieManager = CookieManager.getInstance()
        cookieManager.acceptCookie()
        cookieManager.setAcceptThirdPartyCookies(binding.includeWebView.webView, true)
        torteBex.cookies.forEach { cookieValue ->
            cookieManager.setCookie("https://id.shop.example/pn/login/login/", cookieValue)
        }
    }
}
