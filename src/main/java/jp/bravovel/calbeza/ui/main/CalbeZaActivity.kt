/*
 * Runs the gacha (lottery) screen of the payment flow. It hosts one CalbeZaFragment, sets up a
 * toolbar with an information icon and a close icon, and manages an overlay web view for the
 * lottery animation. showAnimationWebView loads a URL and starts a loading indicator whose text
 * changes every 300 ms. The web view client's onEvent reacts to scheme URLs that show or close the
 * overlay. A load error, an unexpected URL during loading, or a 20-second timeout hides the
 * overlay and shows an error dialog. Closing the overlay or the dialog resets the fragment's
 * paid-during-gacha state and refreshes its one-time code.
 */
package jp.bravovel.calbeza.ui.main

import app.listeners.CalbeZaLongClickListener
import android.view.View
import android.app.AlertDialog
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import android.widget.ImageView

import androidx.databinding.DataBindingUtil

import androidx.annotation.Keep

import logging.AppLogger

import jp.bravovel.calbeza.R
import jp.bravovel.calbeza.databinding.JpBravovelCalbezaActivityCalbeZaActivityBinding
import jp.bravovel.calbeza.ui.BaseActivity
import jp.bravovel.calbeza.ui.PayToolBar
import jp.bravovel.calbeza.ui.home.CalbeZaFragment
import jp.bravovel.calbeza.ui.web.DefaultWebViewClient
import jp.bravovel.calbeza.ui.web.WebViewActivity
import jp.bravovel.calbeza.ui.web.WebViewClient
import jp.bravovel.calbeza.util.component.HomeComponent
import jp.bravovel.calbeza.util.component.NotificationInfoComponent
import jp.bravovel.calbeza.util.extension.changeEnabledDisplay
import jp.bravovel.calbeza.util.extension.gone
import jp.bravovel.calbeza.util.extension.isVisible
import jp.bravovel.calbeza.util.extension.visible
import jp.bravovel.calbeza.util.helper.BlackListHelper
import jp.bravovel.calbeza.util.helper.SchemeHelper
import jp.bravovel.calbeza.util.helper.SchemePaymentInfoCacheHelper
import jp.bravovel.calbeza.util.helper.SchemeType
import jp.bravovel.calbeza.util.helper.ScreenShotControlHelper

/**
 * AU PAYアクティビティ
 */
class CalbeZaActivity : BaseActivity() {

    /**
     * Assigned in onCreate and read by nearly every other method, so those methods must only run
     * after onCreate.
     */
    private lateinit var binding: JpBravovelCalbezaActivityCalbeZaActivityBinding
    /**
     * Stays null until setWebViewClient runs. While it is null, showAnimationWebView returns early
     * through its ?: return, before it changes settings or starts the loading indicator.
     */
    private var animationWebViewClient: DefaultWebViewClient? = null
    /**
     * Counts the loading ticks since showGachaLoading started. It selects the loading text (modulo
     * the array size) and also measures elapsed time against GACHA_TIMEOUT.
     */
    private var animationCount = 0

    /**
     * Holds the current error dialog so that a new one can replace it and onDestroy can dismiss
     * it.
     */
    var gachaErrorDialog: AlertDialog? = null

    /**
     * 連係可能なFragmentを取得する
     */
    private fun getLinkedFragmentOrNull(): CalbeZaFragment? {
        // The lookup uses the TAG given when onResume inserts the fragment. takeIf returns null
        // for a fragment that is not added, so each caller's ?. skips the fragment calls in that
        // case.
        return (supportFragmentManager.findFragmentByTag(TAG) as? CalbeZaFragment)
            ?.takeIf {
                it.isAdded
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.jp_bravovel_calbeza_activity_au_pay_activity)
        // binding must be set before setWebViewClient, because that method reads
        // binding.animationWebview.
        binding = DataBindingUtil.setContentView(this, R.layout.jp_bravovel_calbeza_activity_au_pay_activity)

        // ツールバーの設定
        setPayToolBar()
        // WebViewにWebViewClientを設定する
        setWebViewClient()
    }

    override fun onDestroy() {
        super.onDestroy()
        AppLogger.d("CalbeZaActivity onDestroy")

        // Prepare.
        HomeComponent().clearPaymentInfo()
        SchemePaymentInfoCacheHelper.clear()

        // Gacha.
        gachaErrorDialog?.dismiss()
    }

    override fun onPause() {
        super.onPause()
        AppLogger.d("CalbeZaActivity onPause")
        //スクリーンショットを無効にする
        ScreenShotControlHelper.screenShotControl(this, false)
    }

    override fun onResume() {
        super.onResume()

        AppLogger.d("CalbeZaActivity onResume")

        //スクリーンショットを有効にする
        ScreenShotControlHelper.screenShotControl(this, true)

        /**
         * Fragmentが未追加の場合のみFragmentを挿入する
         */
        val manager = supportFragmentManager
        // Inserts the fragment only when the container is empty, so a resume after a pause keeps
        // the existing fragment instead of replacing it.
        if (manager.findFragmentById(R.id.container) == null) {
            val transaction = manager.beginTransaction()
            transaction.replace(R.id.container, CalbeZaFragment(), TAG)
            transaction.setReorderingAllowed(true)
            // commitNow runs the transaction synchronously, so the fragment is attached before
            // onResume returns and getLinkedFragmentOrNull can find it.
            transaction.commitNow()
        }
    }

    /**
     * 情報アイコンをタップした際に表示するWebページを定義する
     */
    private fun setOnInformationIconClickListener() {
        // Installs a fresh listener on each call. showLoadingNotificationIcon removes it by
        // passing null, and showNotificationBadgeIfNeed installs it again.
        findViewById<PayToolBar>(R.id.toolbar).setOnInformationIconClickListener(object : PayToolBar.OnInformationIconClickListener {
            override fun onClick() {
                // Runs before showNotificationBadgeIfNeed, which reads isNotify to choose which
                // notification icon is visible.
                NotificationInfoComponent().saveNotificationId()
                // 通知アイコンを更新
                showNotificationBadgeIfNeed()
                val url = getString(R.string.jp_bravovel_calbeza_au_pay_notification_url)

                // Passes the fragment's selected pay type, or null when no fragment is attached.
                HomeComponent().updateMpmReloadableStateIfNeeded(getLinkedFragmentOrNull()?.selectedPayCdType, false)

                val intent = WebViewActivity.createIntent(applicationContext, url)
                startActivity(intent)
            }
        })
    }

    /**
     * ツールバーを設定する
     */
    private fun setPayToolBar() {
        with(findViewById<PayToolBar>(R.id.toolbar)) {
            setDisplayLeftItemEnabled(true)
            setCenterItem(PayToolBar.CenterItemType.TITLE_TEXT)
            setTitleText(getString(R.string.jp_bravovel_calbeza_qr_title))
            setLeftIcon(PayToolBar.LeftItemType.INFORMATION_ICON)
            setOnInformationIconClickListener()
            setRightIcon(PayToolBar.RightItemType.CLOSE_ICON)
            setOnCloseIconClickListener(object : PayToolBar.OnCloseIconClickListener {
                override fun onClick() {
                    // finish leads to onDestroy, which clears the cached payment info and
                    // dismisses any open error dialog.
                    finish()
                }
            })
        }
    }

    /**
     * AnimationWebViewにWebViewClientを設定する
     */
    private fun setWebViewClient() {
        // onEvent returns false only for a null url; every other path returns true.
        animationWebViewClient = DefaultWebViewClient(binding.animationWebview, object : WebViewClient {
            override fun onEvent(view: WebView?, url: String?): Boolean {
                AppLogger.d("onEvent url=${url}")

                if (url == null) {
                    return false
                }

                // The close scheme is checked before the display scheme, and both use contains, so
                // a URL that includes the scheme text anywhere matches.
                if (url.contains(SchemeType.CLOSE_OVERLAY_WEBVIEW.schemeUrl)) {
                    // クローズ
                    binding.animationWebview.gone()
                    binding.animationWebview.loadUrl("about:blank")
                    // Same reset as the error dialog's close button: the fragment clears its
                    // paid-during-gacha flag and refreshes the one-time code.
                    getLinkedFragmentOrNull()?.let {
                        it.clearIsPaidDuringGacha()
                        it.updateOnetimeCode()
                    }
                } else if (url.contains(SchemeType.DISPLAY_OVERLAY_WEBVIEW.schemeUrl)) {
                    // 表示
                    binding.gachaLoadingArea.gone()
                    // Hiding gachaLoadingArea here also ends the loading loop, because its
                    // runnable stops at the next tick once the area is invisible.
                    binding.animationWebview.visible()
                } else {
                    // Other URLs are routed only while the overlay is visible. Blacklisted URLs go
                    // to SchemeHelper, app-scheme URLs go to the fragment's dialog, and all
                    // remaining URLs open a WebViewActivity.
                    if (binding.animationWebview.isVisible()) {
                        // Webviewが表示されているときだけスキーム判定をする
                        if (BlackListHelper.isBlackListUrl(url)) {
                            SchemeHelper.startActivityForScheme(this@CalbeZaActivity, url)
                            return true
                        }
                        if (SchemeHelper.isCalbeZaAppScheme(url)) {
                            getLinkedFragmentOrNull()?.showTransitionCalbeZaAppDialogDuringGacha(url)
                            return true
                        }

                        // 上記以外はWebViewActivityを起動
                        startActivity(WebViewActivity.createIntent(this@CalbeZaActivity, url))
                    } else {
                        // Any other URL that arrives before the display scheme, while the overlay
                        // is still hidden, is treated as a failed lottery.
                        binding.gachaLoadingArea.gone()
                        showGachaErrorDialog()
                    }
                }
                return true
            }

            override fun onReceivedError(view: WebView?, errorCode: Int, description: String, url: String) {
                AppLogger.d("onReceivedError url=${url}")

                // Every reported load error hides both the loading area and the overlay before
                // showing the dialog.
                binding.gachaLoadingArea.gone()
                binding.animationWebview.gone()
                showGachaErrorDialog()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                AppLogger.d("onPageStarted url=${url}")
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                AppLogger.d("onPageFinished url=${url}")
            }
        })
    }

    /**
     * エラー発生時に表示するダイアログ
     */
    private fun showGachaErrorDialog() {
        // Dismisses any previous dialog first, so at most one error dialog is open and
        // gachaErrorDialog always points to the latest one.
        gachaErrorDialog?.dismiss()
        gachaErrorDialog = AlertDialog.Builder(this)
            .setMessage(R.string.jp_bravovel_calbeza_gacha_error_dialog_message)
            .setPositiveButton(R.string.jp_bravovel_calbeza_wallet_gacha_error_dialog_close) { dialogInterface, _ ->
                dialogInterface.dismiss()
                // The close button is the only way out of the dialog, because it is neither
                // cancelable nor closed by touching outside.
                binding.animationWebview.gone()
                getLinkedFragmentOrNull()?.let {
                    it.clearIsPaidDuringGacha()
                    it.updateOnetimeCode()
                }
            }
            .setCancelable(false)
            .create()
            .also {
                it?.setCanceledOnTouchOutside(false)
            }
        gachaErrorDialog?.show()
    }

    /**
     * AnimationWebViewを表示する
     */
    fun showAnimationWebView(url: String) {
        binding.animationWebview.apply {
            // A transparent background lets the screen behind the overlay show through the
            // animation page.
            setBackgroundColor(Color.TRANSPARENT)
            animationWebViewClient?.load(url)
                ?: return
            settings.apply {
                builtInZoomControls = false
                displayZoomControls = false
                setSupportZoom(false)
            }
            isLongClickable = true
            // 長押しを無効にする
            setOnLongClickListener(CalbeZaLongClickListener(1))
        }
        // The loading indicator starts after the load is requested. The display scheme later
        // replaces it with the web view.
        showGachaLoading()
    }

    /**
     * 抽選結果までのアニメーションを表示する
     */
    @Keep
    fun showGachaLoading() {
        // The reset gives each showing the first text and the full timeout.
        animationCount = 0
        binding.gachaLoadingArea.visible()
        // ローディング中のタッチを無効にする
        binding.gachaLoadingArea.setOnTouchListener { _, _ -> true }
        binding.gachaLoadingText.text = ANIMATION_TEXT_ARRAY[animationCount]

        // The handler uses the main looper because the runnable updates views and posts itself
        // again.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(object : Runnable {
            override fun run() {
                // The loop ends without further posts once the activity is finishing or destroyed,
                // or once something else has hidden the loading area.
                if (isFinishing || isDestroyed || binding.gachaLoadingArea.isVisible().not()) {
                    return
                }
                // Pre-increment happens before the modulo, so ticks 1, 2, 3, 4, 5 show texts 1, 2,
                // 3, 0, 1.
                binding.gachaLoadingText.text = ANIMATION_TEXT_ARRAY[++animationCount % ANIMATION_TEXT_ARRAY.size]

                // 20秒以上になれば、ローディングを終了させる
                if (animationCount * ANIMATION_INTERVAL >= GACHA_TIMEOUT) {
                    // With a 300 ms interval, this fires on tick 67 (67 × 300 = 20100 ≥ 20000),
                    // about 20.1 seconds after start.
                    binding.animationWebview.stopLoading()
                    binding.gachaLoadingArea.gone()
                    showGachaErrorDialog()
                } else {
                    // The runnable reposts itself until one of the exit conditions above is met.
                    handler.postDelayed(this, ANIMATION_INTERVAL)
                }
            }
        }, ANIMATION_INTERVAL)
    }

    /**
     * ローディングの通知を表示
     */
    fun showLoadingNotificationIcon() {
        with(findViewById<PayToolBar>(R.id.toolbar)) {
            // Passing null removes the information icon's click listener while loading.
            setOnInformationIconClickListener(null)
        }
        findViewById<ImageView>(R.id.notification).apply {
            // Shows the plain icon in its disabled state and hides the badge icon, whatever the
            // notification state.
            changeEnabledDisplay(false)
            visible(true)
        }
        findViewById<ImageView>(R.id.notificationWithBadge).apply {
            visible(false)
        }
    }

    /**
     * 通知の状態に応じて通知アイコンを表示する
     */
    fun showNotificationBadgeIfNeed() {
        // Restores the listener that showLoadingNotificationIcon removed.
        setOnInformationIconClickListener()
        findViewById<ImageView>(R.id.notification).apply {
            changeEnabledDisplay(true)
            // Exactly one of the two icons is visible, chosen by isNotify. Each read creates a new
            // NotificationInfoComponent.
            visible(!NotificationInfoComponent().isNotify)
        }
        findViewById<ImageView>(R.id.notificationWithBadge).apply {
            visible(NotificationInfoComponent().isNotify)
        }
    }

    /**
     * 定数定義
     */
    enum class PayResultCode(val id: Int) {
        /**
         * COMPLETE_LOGED_IN and COMPLETE_PAY share id 0, so id alone does not tell them apart.
         */
        COMPLETE_LOGED_IN(0),   // ログイン完了
        COMPLETE_PAY(0),        // お支払い完了
        REQUEST_READ_CODE(1),   // バーコードリーダーを起動
        FAILED_PAY(-1),         // お支払い失敗
        FAILED_GET_CODE(-2),    // バーコード取得失敗
        FAILED_READ_CODE(-3),   // バーコード読み取り失敗
    }

    companion object {

        /**
         * The same tag is used when inserting the fragment in onResume and when looking it up.
         */
        private const val TAG = "calbeZaFragment"

        @JvmStatic
        fun onAnimationWebViewLongClick(view: View): Boolean = true

        /**
         * Four texts cycled by showGachaLoading, one per ANIMATION_INTERVAL.
         */
        private val ANIMATION_TEXT_ARRAY = arrayOf("抽選中", "抽選中.", "抽選中..", "抽選中...")
        private const val ANIMATION_INTERVAL = 300L
        /**
         * 20000 ms. This is compared against animationCount × ANIMATION_INTERVAL, not against
         * wall-clock time.
         */
        private const val GACHA_TIMEOUT = 20L * 1000L
    }
}
