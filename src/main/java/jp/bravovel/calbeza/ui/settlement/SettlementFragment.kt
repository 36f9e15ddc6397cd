/*
 * Shows the outcome of a QR payment. On a payment error it shows the message, tells the host app
 * the payment failed and marks the activity result as cancelled. Otherwise it fills in the
 * voucher, coupon, amount and store details, plays a sound and vibration, and asks
 * SettlementViewModel for the finish result and the gacha animation. The view model answers
 * through the events wired in registerObserver, which fill the point, campaign, store logo, point
 * exclusion and overlay WebView areas, while a collector bound to the STARTED state handles
 * refresh, error and success of the finish fetch. Accordion states, the loading view, the
 * app-transition dialog and the info-inquiry values are saved as ReturnShowInfo in
 * onSaveInstanceState and read back in onViewCreated; whenever that snapshot is set, load()
 * restores the screen instead of fetching again. Screenshot restriction follows the overlay
 * WebView's visibility and its allow_screenshot query parameter.
 */
package jp.bravovel.calbeza.ui.settlement

import app.listeners.CalbeZaLongClickListener
import app.settlement.listeners.SettlementClickListener
import app.settlement.listeners.SettlementViewClickListener
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.media.AudioAttributes
import android.media.SoundPool
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import logging.AppLogger

import java.io.Serializable

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

import jp.bravovel.calbeza.R
import jp.bravovel.calbeza.data.GetQrFinishObserver
import jp.bravovel.calbeza.data.model.PaymentServiceModel
import jp.bravovel.calbeza.data.model.QrSettlementInfoModel
import jp.bravovel.calbeza.data.source.remote.api.enum_.JichitaiCampaignCategory
import jp.bravovel.calbeza.data.source.remote.api.enum_.UserType
import jp.bravovel.calbeza.data.source.remote.api.response.GetQrFinishResponse
import jp.bravovel.calbeza.ui.web.DefaultWebViewClient
import jp.bravovel.calbeza.ui.web.WebViewActivity
import jp.bravovel.calbeza.ui.web.WebViewClient
import jp.bravovel.calbeza.util.CalbeZaFacade
import jp.bravovel.calbeza.util.component.CalbeZaInfoInquiryComponent
import jp.bravovel.calbeza.util.component.HomeComponent
import jp.bravovel.calbeza.util.extension.*
import jp.bravovel.calbeza.util.helper.BlackListHelper
import jp.bravovel.calbeza.util.helper.DialogHelper
import jp.bravovel.calbeza.util.helper.FontType
import jp.bravovel.calbeza.util.helper.LogoutHelper
import jp.bravovel.calbeza.util.helper.SchemeHelper
import jp.bravovel.calbeza.util.helper.SchemeType
import jp.bravovel.calbeza.util.helper.ScreenHelper
import jp.bravovel.calbeza.util.helper.ScreenShotControlHelper
import jp.bravovel.calbeza.util.helper.UiEventHelper
import jp.bravovel.calbeza.util.helper.VTKTHelper
import jp.bravovel.calbeza.util.parse.ConvertTagStringParser

/**
 * 支払い結果周りの処理を担います
 */
class SettlementFragment : Fragment() {

    /**
     * Resolved lazily through Koin on first access, so the first call happens when
     * registerObserver runs in onViewCreated.
     */
    internal val viewModel: SettlementViewModel by viewModel()

    /**
     * Set in onAttach and used for the sound, vibration, span colour and WebView intents; touching
     * it before onAttach throws UninitializedPropertyAccessException.
     */
    private lateinit var appContext: Context
    private var paymentServiceModel: PaymentServiceModel? = null
    /**
     * The payment result passed in arguments under KEY_QR_SETTLEMENT_INFO. While it is null,
     * load() only adjusts the screenshot restriction and returns, and reGetQrFinish does nothing.
     */
    private var qrSettlementInfo: QrSettlementInfoModel? = null
    /**
     * Becomes non-null when a saved snapshot is restored in onViewCreated, and also in
     * onSaveInstanceState itself. So after the app goes to the background and comes back without
     * being recreated, load() still takes the restore path and neither fetches again nor replays
     * the sound.
     */
    private var returnShowInfo: ReturnShowInfo? = null

    /**
     * Open state of the Santaro accordion; updated on each tap of its button and copied into
     * ReturnShowInfo.
     */
    private var isVisibleSantaroDetailArea = false
    /**
     * Open state of each jichitai campaign accordion, keyed by the item's position in the list as
     * built by showJichitaiCampaignArea.
     */
    private var isVisibleMapForJichitaiCampaignDetailArea = mutableMapOf<Int, Boolean>()
    /**
     * Set to true right after the transition dialog is shown and cleared by its dismiss listener;
     * the saved copy decides whether load() reopens the dialog.
     */
    private var isVisibleTransitionCalbeZaAppDialog = false
    /**
     * Scheme the transition dialog was last opened with, kept so the same dialog can be rebuilt
     * after recreation.
     */
    private var transitionCalbeZaAppScheme: String = ""

    /**
     * Both drawables are kept so that onPause can stop the animations it did not start itself.
     */
    private var doneAnimationDrawable: AnimationDrawable? = null
    private var getQrFinishLoadingDrawable: AnimationDrawable? = null

    private var soundPool: SoundPool? = null
    /**
     * Sound ID returned by SoundPool.load; releaseSoundPool unloads it before releasing the pool.
     */
    private var settlementSoundData: Int? = 0
    /**
     * Armed in onCreate and cleared on the first successful play, so the load-complete listener
     * plays the sound and vibrates at most once per fragment instance.
     */
    private var soundPlayFlag = false
    /**
     * Built in setWebViewClient; loadAnimationWebViewAndSetHeight loads overlay URLs through it
     * and stops early while it is null.
     */
    private var animationWebViewClient: DefaultWebViewClient? = null

    /**
     * May grow in showPointView, which appends the SmaPre caution to it once.
     */
    private var inAnnotationText: String = ""
    private var outAnnotationText: String = ""
    /**
     * Payments from 1 up to, but not including, this amount show the point exclusion message; with
     * the value 0 that range is empty.
     */
    private var lowerLimitAmountImpartingPoint: Int = 0
    private var userType: String = ""
    private var pointRedemptionNoteText: String = ""

    /**
     * Kept so load() can check isShowing before reopening and so onDestroy can dismiss the dialog.
     */
    private var transitionCalbeZaAppDialog: AlertDialog? = null

    override fun onAttach(context: Context) {
        AppLogger.d("onAttach()")
        super.onAttach(context)
        appContext = context
        // The result starts as success; only the payment-error branch of load() changes it to
        // RESULT_CANCELED.
        activity?.setResult(Activity.RESULT_OK)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppLogger.d("onCreate()")
        super.onCreate(savedInstanceState)

        // SoundPool関係
        soundPlayFlag = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        AppLogger.d("onCreateView()")
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.jp_bravovel_calbeza_fragment_settlement, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppLogger.d("onViewCreated()")
        super.onViewCreated(view, savedInstanceState)

        paymentServiceModel =
            arguments?.getSerialize("paymentServiceKey", PaymentServiceModel::class.java)

        // Click handlers and view-model observers are registered before any data arrives, so
        // events triggered by load() in onResume already find their observers.
        initViews()
        registerObserver()

        // Order matters. returnShowInfo must be restored before setCalbeZaInfoInquiryValue(), which
        // falls back to the saved values, and before the loading visibility below is restored from
        // it.
        if (savedInstanceState == null) {
            // Only on a first creation; after recreation the existing GetQrFinishObserver state is
            // left untouched.
            GetQrFinishObserver.init()
        } else {
            AppLogger.d("savedInstanceState $savedInstanceState")
            returnShowInfo =
                savedInstanceState.getSerialize(SAVE_PRESENT_RETURN_SHOW_INFO, ReturnShowInfo::class.java)
        }

        // Fills the annotation views and the values that showPointView and
        // showPointExclusionAmountView read later.
        setCalbeZaInfoInquiryValue()

        // Read after the inquiry values and before onResume, since load() needs it; it is read
        // again from arguments on every view creation.
        qrSettlementInfo =
            arguments?.getSerialize(KEY_QR_SETTLEMENT_INFO, QrSettlementInfoModel::class.java)

        setFontJost()
        setWebViewClient()
        // With no snapshot, as on a fresh start, the loading view is hidden and the normal
        // background is shown.
        updateGetQrFinishLoadingVisibility(returnShowInfo?.isVisibleGetQrFinishLoading ?: false)
        // Started last, so that any state it collects is applied to a view whose listeners and
        // values are already in place.
        registerGetQrFinishObserver()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        AppLogger.d("onSaveInstanceState")

        // Accordion and loading visibility are read from the views themselves, while the Santaro,
        // jichitai and dialog states come from the fields kept up to date by the click and dismiss
        // handlers.
        returnShowInfo = ReturnShowInfo(
            inAnnotationText,
            outAnnotationText,
            view?.findViewById<View>(R.id.amountDetailArea).isVisible(),
            view?.findViewById<View>(R.id.totalPointDetailArea).isVisible(),
            isVisibleSantaroDetailArea,
            isVisibleMapForJichitaiCampaignDetailArea,
            view?.findViewById<View>(R.id.getQrFinishLoading).isVisible(),
            isVisibleTransitionCalbeZaAppDialog,
            transitionCalbeZaAppScheme,
            pointRedemptionNoteText,
            lowerLimitAmountImpartingPoint,
            userType
        )
        // The same object stays in returnShowInfo, which switches later load() calls on this
        // instance to the restore path.
        outState.putSerializable(SAVE_PRESENT_RETURN_SHOW_INFO, returnShowInfo)
    }

    override fun onResume() {
        AppLogger.d("onResume()")
        super.onResume()
        // Runs on every resume, so it has to be repeatable: it rebuilds the static areas and
        // restarts the animations that onPause stopped.
        load()
    }

    override fun onDestroy() {
        AppLogger.d("onDestroy()")
        super.onDestroy()
        // Dismissing fires the dismiss listener, which clears isVisibleTransitionCalbeZaAppDialog.
        // onSaveInstanceState runs before onDestroy, so the saved snapshot still records the
        // dialog as open and load() reopens it after recreation.
        transitionCalbeZaAppDialog?.dismiss()
    }

    override fun onPause() {
        AppLogger.d("onPause()")
        super.onPause()
        // Lifts the screenshot restriction while the screen is not in front; controlScreenshot in
        // load() applies it again on resume.
        ScreenShotControlHelper.screenShotControl(activity, false)
        stopDoneAnimation()
        stopGetQrFinishLoading()
        // paymentSound builds a new SoundPool each time it runs, so the pool from this visit is
        // not reused.
        releaseSoundPool()
    }

    private fun releaseSoundPool() {
        // The sample is unloaded first and then the pool is released, which frees its native
        // resources.
        settlementSoundData?.let {
            soundPool?.unload(it)
        }
        soundPool?.release()
    }

    // 画面内のクリック処理の設定
    private fun initViews() {
        requireView().findViewById<RelativeLayout>(R.id.amountDetailButton).setOnClickListener(SettlementViewClickListener(this, 1))
        requireView().findViewById<RelativeLayout>(R.id.totalPointDetailButton).setOnClickListener(SettlementViewClickListener(this, 0))
    }

    /**
     * Every handler that touches views checks isAdded first. Logout and the VTKT refresh do not
     * need the view, so they skip that check.
     */
    private fun registerObserver() {
        registerShowPointAreaEvent()
        registerShowSantaroPointBannerEvent()
        registerUpdatePointExclusionShopEvent()
        registerRequestLogoutEvent()
        registerShowJichitaiCampaignAreaEvent()
        registerIsNeedRefreshVtktEvent()
        registerShowStoreLogoEvent()
        registerShowAnimationWebViewAreaEvent()
        registerShowPointExclusionAmountViewEvent()
        registerUpdateGetQrFinishLoadingEvent()
    }

    private fun registerIsNeedRefreshVtktEvent() {
        viewModel.isNeedRefreshVtktEvent.observe(this, "isNeedRefreshVtktEvent") {
            AppLogger.d("NeedRefreshVtktEvent")
            val activity = activity
            // With no activity to host the VTKT refresh screen, the host app is asked to log the
            // user out instead.
            if (activity != null) {
                VTKTHelper.startUpdateVTKTWebViewActivity(activity)
            } else {
                CalbeZaFacade.sendMessageToApp(CalbeZaFacade.CalbeZaMessage.MSG_REQUEST_LOG_OUT)
            }
        }
    }

    private fun registerShowJichitaiCampaignAreaEvent() {
        viewModel.showJichitaiCampaignAreaEvent.observe(this, "showJichitaiCampaignAreaEvent") {
            if (isAdded) {
                // A null list hides the jichitai area; an empty list shows the containers with no
                // items.
                showJichitaiCampaignArea(it.jichiCampaignDetailList)
            }
        }
    }

    private fun registerShowPointAreaEvent() {
        viewModel.showPointAreaEvent.observe(this, "showPointAreaEvent") {
            if (isAdded) {
                showPointView(it.basePoint, it.smaPrePoint, it.merchantPoint)
            }
            // Sent on each point event, even when the fragment is no longer added, so the host app
            // learns the payment completed in either case.
            CalbeZaFacade.sendMessageToApp(CalbeZaFacade.CalbeZaMessage.MSG_COMPLETED_PAYMENT)
        }
    }

    private fun registerShowSantaroPointBannerEvent() {
        viewModel.showSantaroPointBannerEvent.observe(this, "showSantaroPointBannerEvent") {
            if (isAdded) {
                showSantaro(it.isMember, it.santaroPointBanner, it.point, it.isStar, it.campaignDetailInfo)
            }
        }
    }

    private fun registerUpdatePointExclusionShopEvent() {
        viewModel.updatePointExclusionShopEvent.observe(this, "registerUpdatePointExclusionShopEvent") {
            if (isAdded) {
                updatePointExclusionShopView(it.text, it.url)
            }
        }
    }

    private fun registerRequestLogoutEvent() {
        viewModel.requestLogoutEvent.observe(this, "requestLogoutEvent") {
            // A null context or a null dialog from createLogoutDialog means nothing is shown.
            LogoutHelper.createLogoutDialog(context)?.show()
        }
    }

    private fun registerShowStoreLogoEvent() {
        viewModel.showStoreLogoEvent.observe(this, "registerShowStoreLogoEvent") {
            if (isAdded) {
                setStoreLogo(it)
            }
        }
    }

    private fun registerShowAnimationWebViewAreaEvent() {
        viewModel.showAnimationWebViewAreaEvent.observe(this, "showAnimationWebViewAreaEvent") {
            if (isAdded) {
                loadAnimationWebViewAndSetHeight(it.url, it.height)
            }
        }
    }

    private fun registerShowPointExclusionAmountViewEvent() {
        viewModel.showPointExclusionAmountViewEvent.observe(this, "showPointExclusionAmountViewEvent") {
            if (isAdded) {
                showPointExclusionAmountView()
            }
        }
    }

    private fun registerUpdateGetQrFinishLoadingEvent() {
        viewModel.updateGetQrFinishLoadingEvent.observe(this, "updateGetQrFinishLoadingEvent") {
            if (isAdded) {
                updateGetQrFinishLoadingVisibility(it)
            }
        }
    }

    private fun registerGetQrFinishObserver() {
        // repeatOnLifecycle cancels the collection when the fragment stops and starts it again on
        // start, so finish states are handled only while the screen is visible.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectGetQrFinishState()
            }
        }
    }

    // Retry (Refresh) fetches again, Error ends the loading, Success updates the screen.
    private suspend fun collectGetQrFinishState() = GetQrFinishCollector(this).collectGetQrFinishState()

    // 支払い結果を再取得する
    internal fun reGetQrFinish() {
        // Only refetches when a snapshot exists, settlement info is present and there was no
        // payment error. In that state load() skips its own fetch, so this is the only way to
        // fetch again; nulls are sent as empty strings, just as load() does.
        returnShowInfo ?: return
        val qrInfo = qrSettlementInfo ?: return
        if (qrInfo.payErrMsg.isNotNullOrEmpty()) return

        viewModel.onLoadGetQrFinish(
            qrInfo.payAmt ?: "",
            qrInfo.procDtime ?: "",
            qrInfo.merchantId ?: "",
            qrInfo.storeId ?: "",
            qrInfo.merchantName ?: "",
            qrInfo.storeName ?: "",
            qrInfo.tranId ?: "",
            qrInfo.paymntAmt ?: "",
            qrInfo.voucherNo ?: ""
        )
    }

    //  画面ロード時の処理
    private fun load() {
        AppLogger.d("load()")
        // Runs before the null check on the settlement info, so the restriction is updated even
        // when there is nothing to show.
        controlScreenshot()

        // Defaults are taken once here and used for the first-time fetch at the end of this
        // method.
        val qrInfo = qrSettlementInfo ?: return

        val payAmt = qrInfo.payAmt ?: ""
        val merchantId = qrInfo.merchantId ?: ""
        val storeStoreId = qrInfo.storeId ?: ""
        val tranId = qrInfo.tranId ?: ""
        val merchantName = qrInfo.merchantName ?: ""
        val storeName = qrInfo.storeName ?: ""
        val voucherNo = qrInfo.voucherNo ?: ""

        // Only a non-empty message counts as an error; an empty string goes on to the normal
        // result screen.
        qrInfo.payErrMsg?.let {
            if (it.isNotEmpty()) {
                setTitleLogoToolBar()
                // The whole result area is replaced by the error view, and the toolbar gets the
                // title logo.
                view?.findViewById<View>(R.id.qrFinishArea)?.gone()
                requireView().findViewById<TextView>(R.id.paymentErrorMsg).text = qrInfo.payErrMsg
                view?.findViewById<View>(R.id.paymentError)?.visible()
                // 決済エラーメッセージが結果コードのエラーの場合はリンクを表示する
                if (qrInfo.payErrMsg == getString(R.string.jp_bravovel_calbeza_qr_error_settlement_pay_err_result_code)) {
                    view?.findViewById<View>(R.id.confirmTextLink)?.visible()
                    requireView().findViewById<TextView>(R.id.confirmTextLink).apply {
                        // createLinkSpannable makes the "confirm here" part tappable;
                        // LinkMovementMethod is needed for a ClickableSpan to receive taps.
                        text = createLinkSpannable()
                        movementMethod = LinkMovementMethod.getInstance()
                    }
                }
                // 再生成時、アプリ遷移ダイアログの表示を復帰する
                returnShowInfo?.run {
                    // Reopens the dialog only when it is not already showing, so a resume does not
                    // stack a second dialog.
                    if (isVisibleTransitionCalbeZaAppDialog && transitionCalbeZaAppDialog?.isShowing != true) {
                        showTransitionCalbeZaAppDialog(activity, transitionCalbeZaAppScheme)
                    }
                }

                // 決済エラー時はメッセージを送信
                CalbeZaFacade.sendMessageToApp(CalbeZaFacade.CalbeZaMessage.MSG_FAILED_PAYMENT)
                // Replaces the RESULT_OK set in onAttach.
                activity?.setResult(Activity.RESULT_CANCELED)

                // The error screen plays no sound, runs no animation and makes no view-model
                // calls.
                return
            }
        }

        // The voucher area is shown even when voucherNo is null; the text is then empty.
        showVoucherArea(qrInfo.voucherNo)

        // The coupon error is checked first. For example, an error message with cpnId 123 hides
        // the amount and coupon rows, while cpnId 123 with no error message goes to
        // showCouponArea.
        when {
            // クーポン利用エラーが有る場合はクーポン利用分の金額表示をしない
            qrInfo.cpnApplyErrMsg.isNotNullOrEmpty() -> {
                view?.findViewById<View>(R.id.qrPayAmountArea)?.gone()
                view?.findViewById<View>(R.id.qrDiscountAmountArea)?.gone()
                view?.findViewById<View>(R.id.qrCouponArea)?.gone()
                showCouponErrorAreaIfNeed(qrInfo.cpnErrCd, qrInfo.cpnApplyErrMsg, qrInfo.cpnId)
            }

            // クーポン利用がある場合
            qrInfo.cpnId.isNotNullOrEmpty() -> {
                // showCouponArea still hides all three rows when the discount amount is null.
                showCouponArea(qrInfo.payAmt, qrInfo.dscntAmt, qrInfo.cpnId)
            }

            else -> {
                view?.findViewById<View>(R.id.qrPayAmountArea)?.gone()
                view?.findViewById<View>(R.id.qrDiscountAmountArea)?.gone()
                view?.findViewById<View>(R.id.qrCouponArea)?.gone()
            }
        }

        // Store name, paid amount and time are filled in on every load, whether the screen is
        // being restored or not.
        amountPaymentArea(qrInfo)
        // Restarts on every resume because onPause stops it.
        startDoneAnimation()
        if (view?.findViewById<View>(R.id.getQrFinishLoading).isVisible()) {
            // The loading animation was stopped in onPause, so it is restarted here if its view is
            // still showing.
            startGetQrFinishLoading()
        }

        // Because of the return at the end of this block, a restored or already saved screen
        // neither plays the sound nor calls the view model again.
        returnShowInfo?.run {
            // 金額詳細の開閉状態を復帰
            if (isVisibleAmountDetailArea) {
                // The amount accordion is set explicitly both ways, so its label and arrow always
                // match the saved state.
                openDetailViewOnAccordion(
                    requireView().findViewById(R.id.amountDetailText),
                    requireView().findViewById(R.id.amountDetailIcon),
                    requireView().findViewById(R.id.amountDetailArea)
                )
            } else {
                closeDetailViewOnAccordion(
                    requireView().findViewById(R.id.amountDetailText),
                    requireView().findViewById(R.id.amountDetailIcon),
                    requireView().findViewById(R.id.amountDetailArea)
                )
            }

            // As in the error branch in load(), this reopens the dialog only if it is not already
            // showing, so resuming does not stack a second dialog.
            if (isVisibleTransitionCalbeZaAppDialog) {
                if (transitionCalbeZaAppDialog?.isShowing != true) {
                    showTransitionCalbeZaAppDialog(activity, transitionCalbeZaAppScheme)
                }
            }

            return
        }

        // Only reached on first display, once per snapshot-free pass through load().
        paymentSound()

        val procDTime = qrInfo.procDtime ?: ""
        val paymentAmount = qrInfo.paymntAmt ?: ""
        // Starts the finish-result request; its results come back through the events registered in
        // registerObserver.
        viewModel.onLoadGetQrFinish(
            payAmt,
            procDTime,
            merchantId,
            storeStoreId,
            merchantName,
            storeName,
            tranId,
            paymentAmount,
            voucherNo
        )

        // Requested with the same amount, time and merchant values as the finish result.
        viewModel.onLoadGetGachaAnimation(payAmt, paymentAmount, procDTime, merchantId)
    }

    /**
     * The WebView is looked up in the activity, not in the fragment view. Screenshots are allowed
     * only while it is visible and its current URL carries allow_screenshot=true; a hidden
     * WebView, for example, sets the restriction. If no WebView is found, nothing is changed.
     */
    internal fun controlScreenshot() {
        activity?.findViewById<WebView>(R.id.animationWebview)?.let {
            val shouldRestrict = !it.isVisible() || !shouldAllowScreenshot(it.url)
            ScreenShotControlHelper.screenShotControl(activity, shouldRestrict)
        }
    }

    /**
     * Always shows the area; a null number only leaves the text empty.
     */
    private fun showVoucherArea(voucherNo: String?) {
        view?.findViewById<View>(R.id.voucherArea)?.visible()
        requireView().findViewById<TextView>(R.id.voucherNo).text = voucherNo
    }

    /** クーポンありの場合のView表示 */
    private fun showCouponArea(payAmt: String?, dscntAmt: String?, cpnId: String?) {
        // Without a discount amount, the screen looks the same as a payment without a coupon, even
        // when payAmt is present.
        if (dscntAmt == null) {
            view?.findViewById<View>(R.id.qrPayAmountArea)?.gone()
            view?.findViewById<View>(R.id.qrDiscountAmountArea)?.gone()
            view?.findViewById<View>(R.id.qrCouponArea)?.gone()
        } else {
            showQrPayAmountArea(payAmt)
            showCouponDiscountAmount(dscntAmt, cpnId)
        }
    }

    /** クーポンエラーの場合の処理 */
    private fun showCouponErrorAreaIfNeed(cpnErrCd: String?, cpnApplyErrMsg: String?, cpnId: String?) {
        // Codes on the hide list suppress the message completely; a null code is never hidden.
        if (isTargetOfCouponErrorHide(cpnErrCd)) return
        cpnApplyErrMsg?.let {
            // When a coupon ID is present, the formatted coupon-number string is appended to the
            // message; otherwise the message is shown alone.
            requireView().findViewById<TextView>(R.id.couponErrorMsg).text = if (cpnId.isNotNullOrEmpty()) {
                cpnApplyErrMsg + String.format(
                    getString(R.string.jp_bravovel_calbeza_qr_settlement_coupon_num),
                    cpnId
                )
            } else {
                cpnApplyErrMsg
            }
            view?.findViewById<View>(R.id.couponErrorMsg)?.visible()
        }
    }

    /**
     * Hides every point row, then shows only the positive ones. For example, base 10, SmaPre 0 and
     * merchant 5 give a total of 15, with the base and merchant rows shown and the SmaPre row
     * hidden. A total of 0 leaves everything hidden, including the campaign benefits area.
     */
    private fun showPointView(basePoint: Int, smaPrePoint: Int, merchantPoint: Int) {
        AppLogger.d("showPointView() $basePoint $smaPrePoint $merchantPoint")

        val totalPoint = basePoint + smaPrePoint + merchantPoint

        view?.findViewById<View>(R.id.totalPointArea)?.gone()
        view?.findViewById<View>(R.id.basePointArea)?.gone()
        view?.findViewById<View>(R.id.smaPrePointArea)?.gone()
        view?.findViewById<View>(R.id.merchantPointArea)?.gone()

        if (totalPoint == 0) return

        if (basePoint > 0) {
            requireView().findViewById<TextView>(R.id.basePointView).text = basePoint.toStringWithComma()
            view?.findViewById<View>(R.id.basePointArea)?.visible()
        }

        if (smaPrePoint > 0) {
            requireView().findViewById<TextView>(R.id.smaPrePointView).text = smaPrePoint.toStringWithComma()
            view?.findViewById<View>(R.id.smaPrePointArea)?.visible()

            // The label is laid out again once after the next layout pass, through
            // RedrawOnceAfterLayoutListener.
            addTextViewRedrawOnceAfterLayoutListener(requireView().findViewById(R.id.smaPrePointTextLabel))
        }

        if (merchantPoint > 0) {
            requireView().findViewById<TextView>(R.id.merchantPointView).text = merchantPoint.toStringWithComma()
            view?.findViewById<View>(R.id.merchantPointArea)?.visible()
        }

        // The total goes through setPointView, so its text is also laid out again after the next
        // layout pass.
        setPointView(requireView().findViewById(R.id.totalPointView), totalPoint.toStringWithComma())
        view?.findViewById<View>(R.id.totalPointArea)?.visible()

        // Uses the field value set in setCalbeZaInfoInquiryValue, which may come from the saved
        // snapshot.
        displayPointRedemptionNote(pointRedemptionNoteText)

        view?.findViewById<View>(R.id.campaignBenefitsArea)?.visible()
        view?.findViewById<View>(R.id.qrFinishAreaBottomMargin)?.visible()

        // The caution is added at most once. If the view is empty, it is used alone as plain text.
        // If the text already contains it, nothing changes. Otherwise it goes on a new line after
        // the existing annotation, and the result is parsed for tags. The contains check stops
        // repeated point events from appending it twice.
        if (shouldShowSmaPreComment(smaPrePoint)) {
            val isEmptyInAnnotation =
                TextUtils.isEmpty(requireView().findViewById<TextView>(R.id.inAnnotationView).text)
            val smaPreAnnotation = getString(R.string.jp_bravovel_calbeza_qr_settlement_campaign_smapre_caution)
            inAnnotationText = if (isEmptyInAnnotation) {
                smaPreAnnotation
            } else if (inAnnotationText.contains(smaPreAnnotation)) {
                inAnnotationText
            } else {
                "$inAnnotationText\n$smaPreAnnotation"
            }
            requireView().findViewById<TextView>(R.id.inAnnotationView).text =
                if (isEmptyInAnnotation) inAnnotationText else getConvertTagSpannable(inAnnotationText)
        }

        // Without an inner annotation, the divider under the last point row and the bottom margin
        // of the detail area are removed.
        if (!TextUtils.isEmpty(requireView().findViewById<TextView>(R.id.inAnnotationView).text)) {
            view?.findViewById<View>(R.id.inAnnotationView)?.visible()
        } else {
            gonePointBottomItem()
        }

        if (!TextUtils.isEmpty(requireView().findViewById<TextView>(R.id.outAnnotationView).text)) {
            view?.findViewById<View>(R.id.outAnnotationView)?.visible()
        }

        // ポイント詳細の開閉状態を復帰
        if (returnShowInfo?.isVisiblePointDetailArea == true) {
            openDetailViewOnAccordion(
                requireView().findViewById(R.id.totalPointDetailText),
                requireView().findViewById(R.id.totalPointDetailIcon),
                requireView().findViewById(R.id.totalPointDetailArea)
            )
        } else {
            closeDetailViewOnAccordion(
                requireView().findViewById(R.id.totalPointDetailText),
                requireView().findViewById(R.id.totalPointDetailIcon),
                requireView().findViewById(R.id.totalPointDetailArea)
            )
        }
    }

    /**
     * Uses its parameter rather than the field of the same name.
     */
    private fun displayPointRedemptionNote(pointRedemptionNoteText: String) {
        if (pointRedemptionNoteText.isEmpty()) {
            view?.findViewById<View>(R.id.grantedPointNote)?.gone()
        } else {
            view?.findViewById<View>(R.id.grantedPointNote)?.visible()
            requireView().findViewById<TextView>(R.id.grantedPointNote).text = pointRedemptionNoteText
            // The line count is only known after layout, so the alignment is chosen in a one-shot
            // global layout listener: START when the note wraps and END when it fits on one line.
            // The listener then removes itself so it runs only once.
            requireView().findViewById<TextView>(R.id.grantedPointNote)
                .viewTreeObserver
                .addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // Align start in multiple lines, otherwise end
                            val gravity =
                                if (requireView().findViewById<TextView>(R.id.grantedPointNote).lineCount > 1) {
                                    Gravity.START
                                } else {
                                    Gravity.END
                                }
                            requireView().findViewById<TextView>(R.id.grantedPointNote).gravity = gravity
                            // Remove listener after changed gravity
                            requireView().findViewById<TextView>(R.id.grantedPointNote)
                                .viewTreeObserver
                                .removeOnGlobalLayoutListener(this)
                        }
                    }
                )
        }
    }

    /**
     * Called from the view-model event, from onViewCreated during a restore, and from the finish
     * collector. While loading, qrFinishArea fills the viewport and the background is hidden, so
     * the loading view takes the whole screen; hiding reverses each step.
     */
    internal fun updateGetQrFinishLoadingVisibility(isVisible: Boolean) {
        if (isVisible) {
            requireView().findViewById<LinearLayout>(R.id.qrFinishArea).layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            requireView().findViewById<ScrollView>(R.id.scrollView).isFillViewport = true
            view?.findViewById<View>(R.id.qrFinishBackGround)?.gone()
            view?.findViewById<View>(R.id.getQrFinishLoading)?.visible()
            startGetQrFinishLoading()
        } else {
            requireView().findViewById<LinearLayout>(R.id.qrFinishArea).layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            requireView().findViewById<ScrollView>(R.id.scrollView).isFillViewport = false
            stopGetQrFinishLoading()
            view?.findViewById<View>(R.id.getQrFinishLoading)?.gone()
            view?.findViewById<View>(R.id.qrFinishBackGround)?.visible()
        }
    }

    private fun gonePointBottomItem() {
        // The divider is chosen from the merchant row if it is visible, otherwise the base row;
        // the SmaPre row is never the one chosen.
        val targetBottomViewId = if (view?.findViewById<View>(R.id.merchantPointArea).isVisible()) {
            R.id.merchantPointBottomLine
        } else {
            R.id.basePointBottomLine
        }

        view?.findViewById<View>(targetBottomViewId)?.gone()
        // Runs together with the divider removal, so the detail area ends flush once the
        // annotation is absent.
        view?.findViewById<View>(R.id.totalPointDetailAreaBottomMargin)?.gone()
    }

    private fun setPointView(pointView: TextView, point: String) {
        // The new text is laid out again once after the next layout pass.
        pointView.text = point
        addTextViewRedrawOnceAfterLayoutListener(pointView)
    }

    private fun addTextViewRedrawOnceAfterLayoutListener(textView: TextView) {
        // A new listener instance is added on each call; each one removes itself after firing
        // once.
        textView.viewTreeObserver.addOnGlobalLayoutListener(RedrawOnceAfterLayoutListener(textView))
    }

    private fun shouldShowSmaPreComment(smaPrePoint: Int): Boolean {
        // The SmaPre caution is shown only when the user type is not OPEN_USER and SmaPre points
        // are positive.
        return userType != UserType.OPEN_USER.type && smaPrePoint > 0
    }

    private fun showSmaPrePointArea(visibility: Boolean) {
        // When showing the row, it also queues a one-time layout of its label, as showPointView
        // does.
        requireView().findViewById<View>(R.id.smaPrePointArea).visible(visibility)
        if (visibility) {
            addTextViewRedrawOnceAfterLayoutListener(requireView().findViewById(R.id.smaPrePointTextLabel))
        }
    }

    /** ダイアログを開く. */
    private fun showTransitionCalbeZaAppDialog(activity: Activity?, scheme: String) {
        // Does nothing without an activity, so the dialog state fields stay unchanged.
        activity ?: return
        val builder = DialogHelper.createTransitionCalbeZaAppDialogBuilder(
            activity,
            scheme,
            getString(R.string.jp_bravovel_calbeza_redirect_download_url)
        )

        // create() may return null, in which case none of the state below is recorded.
        builder.create()?.apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            // ダイアログが閉じられたときの処理
            setOnDismissListener {
                // Any dismissal clears the flag, including a tap outside, the back key, a button,
                // or the dismiss() call in onDestroy.
                isVisibleTransitionCalbeZaAppDialog = false
            }
            show()
            // State is recorded after show(), so a snapshot taken while the dialog is open
            // captures both the flag and the scheme.
            isVisibleTransitionCalbeZaAppDialog = true
            transitionCalbeZaAppScheme = scheme
            transitionCalbeZaAppDialog = this
            // Looked up after show(), since AlertDialog buttons only exist once the dialog has
            // been shown.
            getButton(DialogInterface.BUTTON_POSITIVE)?.isAllCaps = false
        }
    }

    // 支払い成功時の音を再生
    private fun paymentSound() {
        AppLogger.d("paymentSound $soundPlayFlag")

        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .build()

        // One stream is enough because only the single settlement sound is played.
        val soundPool =
            SoundPool.Builder()
                .setAudioAttributes(audioAttributes)
                .setMaxStreams(1)
                .build()
        this.soundPool = soundPool

        // Loading is asynchronous; the ID is stored now and playback waits for the load-complete
        // callback.
        settlementSoundData = soundPool.load(appContext, R.raw.ok_calbeza, 1)
        soundPool.setOnLoadCompleteListener { sp, _, status ->
            if (status != 0) return@setOnLoadCompleteListener
            val soundData = settlementSoundData ?: return@setOnLoadCompleteListener
            if (soundPlayFlag) {
                soundPlayFlag = false
                // Full volume on both channels, priority 0, no loop (0) and normal rate (1.0),
                // followed by the vibration.
                sp.play(soundData, 1.0f, 1.0f, 0, 0, 1.0f)
                vibrate()
            }
        }
    }

    private fun vibrate() {
        // VibrationEffect.createOneShot needs API 26 or later; the effect lasts 500 ms at the
        // device's default strength.
        val vibratorService = appContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Vibrate for 500 milliseconds
        val vibrateLength = 500L
        val effect = VibrationEffect.createOneShot(vibrateLength, VibrationEffect.DEFAULT_AMPLITUDE)
        vibratorService.vibrate(effect)
    }

    private fun startDoneAnimation() {
        AppLogger.d("startDoneAnimation()")

        // Any running instance is stopped first, so calling this twice does not leave a second
        // reference running.
        stopDoneAnimation()

        val background = view?.findViewById<ImageView>(R.id.qrFinishDoneIcon)?.drawable ?: return
        (background as AnimationDrawable).let {
            doneAnimationDrawable = it
            it.selectDrawable(0)
            it.start()
        }
    }

    private fun stopDoneAnimation() {
        AppLogger.d("stopDoneAnimation()")

        // The reference is cleared only when the animation was running.
        doneAnimationDrawable?.let {
            if (it.isRunning) {
                it.stop()
                doneAnimationDrawable = null
            }
        }
    }

    /**
     * 支払い結果取得中アニメーションの開始
     */
    private fun startGetQrFinishLoading() {
        AppLogger.d("startGetQrFinishLoading()")

        // Same rewind-and-start sequence as startDoneAnimation, applied to the gift box image.
        stopGetQrFinishLoading()
        val background = view?.findViewById<ImageView>(R.id.giftBoxImage)?.drawable ?: return
        (background as AnimationDrawable).let {
            getQrFinishLoadingDrawable = it
            it.selectDrawable(0)
            it.start()
        }
    }

    /**
     * 支払い結果取得中アニメーションの終了
     */
    private fun stopGetQrFinishLoading() {
        AppLogger.d("stopGetQrFinishLoading()")

        // The reference is cleared whether or not the animation was running.
        getQrFinishLoadingDrawable?.let {
            if (it.isRunning) {
                it.stop()
                getQrFinishLoadingDrawable = null
            }
            getQrFinishLoadingDrawable = null
        }
    }

    /*
     * クーポンの割引後金額部分
     */
    private fun showCouponDiscountAmount(dscntAmt: String, cpnId: String?) {
        view?.findViewById<View>(R.id.qrDiscountAmountArea)?.visible()
        view?.findViewById<View>(R.id.qrCouponArea)?.visible()
        // The same formatted discount appears in both the discount row and the coupon row.
        requireView().findViewById<TextView>(R.id.qrDiscountAmount).text = getDscntAmountWithComma(dscntAmt)
        requireView().findViewById<TextView>(R.id.qrCouponDiscountAmount).text = getDscntAmountWithComma(dscntAmt)

        // クーポン詳細のリンクのチェック
        if (cpnId.isNotNullOrEmpty() && HomeComponent().loadCouponDetailUrl().isNotNullOrEmpty()) {
            view?.findViewById<View>(R.id.iconAppliedCouponArrow)?.visible()
            requireView().findViewById<ConstraintLayout>(R.id.qrCouponArea).setOnClickListener(SettlementClickListener(this, cpnId, 0))
        } else {
            // クーポン詳細のリンク抜きでの表示
            view?.findViewById<View>(R.id.iconAppliedCouponArrow)?.gone()
            requireView().findViewById<ConstraintLayout>(R.id.qrCouponArea).apply {
                val horizontalPaddingPx = 16.toPx
                // Without the arrow, the right padding is set to 16.toPx while the other sides
                // keep their current padding.
                setPadding(paddingLeft, paddingTop, horizontalPaddingPx, paddingBottom)
            }
        }
    }

    /*
    * クーポンの割引前金額の部分
    */
    private fun showQrPayAmountArea(payAmt: String?) {
        // A null amount is shown as 0; a non-numeric amount gives an empty string through
        // getPayAmountWithComma.
        requireView().findViewById<TextView>(R.id.qrPayAmount).text = getPayAmountWithComma(payAmt ?: "0")
        view?.findViewById<View>(R.id.qrPayAmountArea)?.visible()
    }

    /**
     * toBoolean accepts "true" in any letter case, so ?allow_screenshot=TRUE allows screenshots,
     * while a missing parameter or a value like 1 does not. getQueryParameter throws on opaque
     * URIs, and runCatching turns that into false.
     */
    private fun shouldAllowScreenshot(url: String?): Boolean {
        if (url == null) return false

        return runCatching {
            Uri.parse(url).getQueryParameter("allow_screenshot").toBoolean()
        }.getOrElse {
            false
        }
    }

    /**
     * Codes 01 and 99 are the only ones shown when no hide list is configured.
     */
    private fun shouldShowCouponErrDefault(cpnErrCd: String?): Boolean {
        return cpnErrCd == "01" ||
            cpnErrCd == "99"
    }

    /**
     * A configured list is split on the literal "$" character, and only listed codes are hidden.
     * With "02$05", code 05 is hidden and 01 is shown. With no list, every code except 01 and 99
     * is hidden.
     */
    private fun isTargetOfCouponErrorHide(cpnErrCd: String?): Boolean {
        cpnErrCd ?: return false
        val loadCouponErrorHideCodeListOnSettlement = CalbeZaInfoInquiryComponent().loadCouponErrorHideCodeListOnSettlement()
        return if (loadCouponErrorHideCodeListOnSettlement.isNotNullOrEmpty()) {
            loadCouponErrorHideCodeListOnSettlement?.split("\$")?.contains(cpnErrCd) ?: false
        } else {
            !shouldShowCouponErrDefault(cpnErrCd)
        }
    }

    private fun getConvertTagSpannable(text: String): SpannableStringBuilder {
        AppLogger.d("getConvertTagSpannable() $text")

        // A new parser is built for each call, so spans from one text never leak into another.
        val textParser = ConvertTagStringParser().apply {
            clearTextSpanDataList()
            createTextSpanData(text)
        }
        return textParser.getSpannableStringBuilder(
            appContext,
            object : ConvertTagStringParser.Callback {
                // Taps go through the double-click guard, and empty URLs are ignored before
                // routing through moveWebView.
                override fun onLinkTap(outUrl: String) {
                    AppLogger.d("onLinkTap() $outUrl")
                    if (!UiEventHelper.isFastDoubleClick() && outUrl.isNotEmpty()) moveWebView(outUrl)
                }
            }
        )
    }

    /**
     * A null or empty name shows the default square logo. Otherwise the name is appended to
     * CAMPAIGN_ICON_URL, and a load error falls back to the same logo if the fragment is still
     * added.
     */
    private fun setCampaignIcon(layout: View, image: String?) {
        if (image.isNullOrEmpty()) {
            layout.findViewById<ImageView>(R.id.pointImageView).apply {
                setImageResource(R.drawable.jp_bravovel_calbeza_calbeza_logo_square)
            }
        } else {
            val url = "$CAMPAIGN_ICON_URL${image}"
            AppLogger.d("url : $url")

            Picasso.get().load(url)
                .into(
                    layout.findViewById<ImageView>(R.id.pointImageView),
                    object : Callback {
                        override fun onSuccess() {
                        }

                        override fun onError(e: Exception) {
                            if (isAdded) {
                                layout.findViewById<ImageView>(R.id.pointImageView).apply {
                                    setImageResource(R.drawable.jp_bravovel_calbeza_calbeza_logo_square)
                                }
                            }
                        }
                    }
                )
        }
    }

    /**
     * Takes a full URL, unlike setCampaignIcon, and falls back to the default shop logo when the
     * URL is empty or the load fails.
     */
    private fun setStoreLogo(imageUrl: String?) {
        if (imageUrl.isNullOrEmpty()) {
            requireView().findViewById<ImageView>(R.id.qrFinishStoreIcon)
                .setImageResource(R.drawable.jp_bravovel_calbeza_qr_settlement_shop_logo_default)
            return
        }

        Picasso.get().load(imageUrl)
            .into(
                requireView().findViewById<ImageView>(R.id.qrFinishStoreIcon),
                object : Callback {
                    override fun onSuccess() {
                    }

                    override fun onError(e: Exception) {
                        if (isAdded) {
                            requireView().findViewById<ImageView>(R.id.qrFinishStoreIcon)
                                .setImageResource(R.drawable.jp_bravovel_calbeza_qr_settlement_shop_logo_default)
                        }
                    }
                }
            )
    }

    // 決済完了アニメーションを実行する Web View の実装
    private fun setWebViewClient() {
        // Wraps the activity's overlay WebView. The close scheme fades the overlay out and sets
        // the screenshot restriction. The display scheme shows the overlay and lifts the
        // restriction only when the page's URL allows it. Any other URL is sent to moveWebView,
        // and every non-null URL is reported as handled.
        animationWebViewClient = DefaultWebViewClient(
            activity?.findViewById(R.id.animationWebview),
            object : WebViewClient {
                override fun onEvent(view: WebView?, url: String?): Boolean {
                    url ?: return false

                    if (url.contains(SchemeType.CLOSE_OVERLAY_WEBVIEW.schemeUrl)) {
                        if (isAdded) {
                            fadeOutAnimationWebView()
                            ScreenShotControlHelper.screenShotControl(activity, true)
                        }
                        return true
                    } else if (url.contains(SchemeType.DISPLAY_OVERLAY_WEBVIEW.schemeUrl)) {
                        if (isAdded) {
                            activity?.findViewById<View>(R.id.animationWebview)?.visible()

                            if (shouldAllowScreenshot(view?.url)) {
                                ScreenShotControlHelper.screenShotControl(activity, false)
                            }
                        }
                        return true
                    } else {
                        moveWebView(url)
                        return true
                    }
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    AppLogger.d("onPageStarted url=$url")
                }

                override fun onPageFinished(webView: WebView?, url: String?) {
                    AppLogger.d("onPageFinished url=$url")
                }

                override fun onReceivedError(view: WebView?, errorCode: Int, description: String, url: String) {
                    // A load error hides the overlay, so a broken animation page never covers the
                    // result screen.
                    activity?.findViewById<WebView>(R.id.animationWebview)?.gone()
                }
            }
        )
    }

    /**
     * The checks run in a fixed order: URLs listed by BlackListHelper for the external browser
     * win, then app schemes open the transition dialog, and anything else opens in
     * WebViewActivity.
     */
    private fun moveWebView(url: String) {
        if (BlackListHelper.isOpenByExternalBrowser(url)) {
            SchemeHelper.startActivityForScheme(appContext, url)
        } else if (SchemeHelper.isCalbeZaAppScheme(url)) {
            showTransitionCalbeZaAppDialog(activity, url)
        } else {
            val intent = WebViewActivity.createIntent(appContext, url)
            startActivity(intent)
        }
    }

    /**
     * 支払金額がポイント付与下限金額未満の場合、ポイント対象外の表示をする
     */
    private fun showPointExclusionAmountView() {
        AppLogger.d("showPointExclusionAmountView")

        // A missing or non-numeric amount changes nothing. With a limit of 100, an amount of 99
        // shows the message with the limit filled in, while 100 or 0 hides the exclusion area; a
        // limit of 0 always hides it.
        qrSettlementInfo?.payAmt?.toLongOrNull()?.let {
            if (it in 1L until lowerLimitAmountImpartingPoint) {
                // As in the loading state, the result area fills the viewport and its background
                // and bottom margin are hidden.
                requireView().findViewById<LinearLayout>(R.id.qrFinishArea).layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                requireView().findViewById<ScrollView>(R.id.scrollView).isFillViewport = true
                view?.findViewById<View>(R.id.qrFinishAreaBottomMargin)?.gone()
                view?.findViewById<View>(R.id.qrFinishBackGround)?.gone()
                view?.findViewById<View>(R.id.pointExclusionShopArea)?.gone()
                requireView().findViewById<TextView>(R.id.pointExclusionAmountMessage).text =
                    String.format(getString(R.string.jp_bravovel_calbeza_qr_settlement_point_exclusion_amount_label), lowerLimitAmountImpartingPoint)
                view?.findViewById<View>(R.id.pointExclusionAmountMessage)?.visible()
                view?.findViewById<View>(R.id.pointExclusionArea)?.visible()
            } else {
                view?.findViewById<View>(R.id.pointExclusionArea)?.gone()
            }
        }
    }

    /**
     * Santaro ポイントバナーの表示
     */
    private fun showSantaro(
        isMember: Boolean,
        santaroPointBanner: GetQrFinishResponse.SantaroPointBanner?,
        point: Int?,
        isStar: Boolean,
        campaignDetailInfo: List<GetQrFinishResponse.CampaignDetailIf>?
    ) {

        AppLogger.d("showSantaro() $isMember")

        // A null point hides the whole Santaro area, even when banner text is present.
        if (point == null) {
            view?.findViewById<View>(R.id.santaroAreaLinear)?.gone()
            return
        }

        // Cleared first, so repeated events replace the item rather than adding another.
        requireView().findViewById<LinearLayout>(R.id.santaroAreaLinear).removeAllViews()

        val layout = createCampaignListItem(requireView().findViewById<ViewGroup>(R.id.santaroAreaLinear))

        // Point values and labels are filled in only for members or star users; otherwise the item
        // keeps its layout defaults.
        if (isMember || isStar) {
            setPointView(layout.findViewById<TextView>(R.id.pointView), point.toStringWithComma())
            layout.findViewById<TextView>(R.id.pointDetailView).text = point.toStringWithComma()
            layout.findViewById<TextView>(R.id.pointTextView).text = getString(R.string.jp_bravovel_calbeza_qr_settlement_point_label)
            layout.findViewById<TextView>(R.id.basePointTextView).text = getString(R.string.jp_bravovel_calbeza_qr_settlement_point_label)
        }
        setCampaignText(
            layout,
            santaroPointBanner?.santaroPointBannerText1,
            santaroPointBanner?.santaroPointBannerText2,
            santaroPointBanner?.santaroPointBannerText3
        )
        setCampaignIcon(layout, santaroPointBanner?.santaroPointBannerImg)
        // Takes the restored open state when there is a snapshot, otherwise starts closed.
        isVisibleSantaroDetailArea = returnShowInfo?.isVisibleSantaroDetailArea ?: false
        setCampaignAccordion(layout, isVisibleSantaroDetailArea)

        layout.findViewById<RelativeLayout>(R.id.pointDetailButton).setOnClickListener {
            val pointDetailText = layout.findViewById<TextView>(R.id.pointDetailText)
            val pointDetailIcon = layout.findViewById<ImageView>(R.id.pointDetailIcon)
            val pointDetailArea = layout.findViewById<ConstraintLayout>(R.id.pointDetailArea)

            toggleDetailViewOnAccordion(pointDetailText, pointDetailIcon, pointDetailArea)
            // The field is updated after each toggle so that the next snapshot records the new
            // state.
            isVisibleSantaroDetailArea = layout.findViewById<ConstraintLayout>(R.id.pointDetailArea).isVisible()
        }

        // Only the first campaign entry's URL is used for the detail button, and a null or empty
        // URL hides it.
        val campaignDetailUrl = campaignDetailInfo?.firstOrNull()?.url
        if (campaignDetailUrl != null && campaignDetailUrl.isNotEmpty()) {
            layout.findViewById<TextView>(R.id.qrSettlementCampaignDetailButton).visible()
            layout.findViewById<TextView>(R.id.qrSettlementCampaignDetailButton)
                .setOnClickListener(createCampaignDetailButtonClickListener(campaignDetailUrl))
        } else {
            layout.findViewById<TextView>(R.id.qrSettlementCampaignDetailButton).gone()
        }

        requireView().findViewById<LinearLayout>(R.id.santaroAreaLinear).addView(layout)
        view?.findViewById<View>(R.id.campaignBenefitsArea)?.visible()
        view?.findViewById<View>(R.id.qrFinishAreaBottomMargin)?.visible()
        view?.findViewById<View>(R.id.santaroAreaLinear)?.visible()
    }

    private fun createCampaignDetailButtonClickListener(url: String): View.OnClickListener {
        return View.OnClickListener {
            if (UiEventHelper.isFastDoubleClick()) return@OnClickListener
            moveWebView(url)
        }
    }

    private fun showJichitaiCampaignArea(jichitaiCampaignDetailList: List<GetQrFinishResponse.JichitaiCampaignDetail>?) {
        AppLogger.d("showJichitaiCampaignArea()")

        if (jichitaiCampaignDetailList == null) {
            view?.findViewById<View>(R.id.jichitaiCampaignLinear)?.gone()
            return
        }

        // Cleared before rebuilding, so the item indices match the keys of the open-state map.
        view?.findViewById<LinearLayout>(R.id.jichitaiCampaignLinear)?.removeAllViews()

        jichitaiCampaignDetailList.forEachIndexed { i, item ->
            setJichitaiCampaignDetailListItem(i, item)
        }

        view?.findViewById<View>(R.id.campaignBenefitsArea)?.visible()
        view?.findViewById<View>(R.id.qrFinishAreaBottomMargin)?.visible()
        view?.findViewById<View>(R.id.jichitaiCampaignLinear)?.visible()
    }

    private fun setJichitaiCampaignDetailListItem(index: Int, item: GetQrFinishResponse.JichitaiCampaignDetail) {
        val santaroAreaLinear = requireView().findViewById<ViewGroup>(R.id.jichitaiCampaignLinear)
        val layout = createCampaignListItem(santaroAreaLinear)

        // 自治体キャンペーンの種別がポイントまたは残高の場合、ポイント項目を表示・設定する。
        if (item.category == JichitaiCampaignCategory.BALANCE.category ||
            item.category == JichitaiCampaignCategory.POINT.category
        ) {
            if (item.category == JichitaiCampaignCategory.BALANCE.category) {
                setPointView(layout.findViewById<TextView>(R.id.pointView), item.balance.toStringWithComma())
                layout.findViewById<TextView>(R.id.pointDetailView).text = item.balance.toStringWithComma()
                layout.findViewById<TextView>(R.id.pointTextView).text = getString(R.string.jp_bravovel_calbeza_qr_settlement_jpy)
                layout.findViewById<TextView>(R.id.basePointTextView).text = getString(R.string.jp_bravovel_calbeza_qr_settlement_jpy)
            } else {
                setPointView(layout.findViewById<TextView>(R.id.pointView), item.point.toStringWithComma())
                layout.findViewById<TextView>(R.id.pointDetailView).text = item.point.toStringWithComma()
                layout.findViewById<TextView>(R.id.pointTextView).text = getString(R.string.jp_bravovel_calbeza_qr_settlement_point_label)
                layout.findViewById<TextView>(R.id.basePointTextView).text = getString(R.string.jp_bravovel_calbeza_qr_settlement_point_label)
            }
            visibleCampaignPointView(layout, View.VISIBLE)
        } else {
            visibleCampaignPointView(layout, View.GONE)
        }

        setCampaignText(layout, item.name, item.categoryDisplayName, item.content)
        setCampaignIcon(layout, item.image)

        // Restored by position, so an item keeps the open state saved for the same index; missing
        // entries default to closed.
        isVisibleMapForJichitaiCampaignDetailArea[index] = returnShowInfo?.isVisibleMapForJichitaiCampaignDetailArea?.get(index) ?: false
        isVisibleMapForJichitaiCampaignDetailArea[index]?.let {
            setCampaignAccordion(layout, it)
        } ?: {
            isVisibleMapForJichitaiCampaignDetailArea[index] = false
        }()

        layout.findViewById<RelativeLayout>(R.id.pointDetailButton).setOnClickListener {
            val pointDetailText = layout.findViewById<TextView>(R.id.pointDetailText)
            val pointDetailIcon = layout.findViewById<ImageView>(R.id.pointDetailIcon)
            val pointDetailArea = layout.findViewById<ConstraintLayout>(R.id.pointDetailArea)

            toggleDetailViewOnAccordion(pointDetailText, pointDetailIcon, pointDetailArea)
            // Stores the state under the item's index after each toggle, for the next snapshot.
            isVisibleMapForJichitaiCampaignDetailArea[index] = layout.findViewById<ConstraintLayout>(R.id.pointDetailArea).isVisible()
        }

        // An empty URL hides the campaign detail button.
        if (item.url.isNotEmpty()) {
            layout.findViewById<TextView>(R.id.qrSettlementCampaignDetailButton).visible()
            layout.findViewById<TextView>(R.id.qrSettlementCampaignDetailButton)
                .setOnClickListener(createCampaignDetailButtonClickListener(item.url))
        } else {
            layout.findViewById<TextView>(R.id.qrSettlementCampaignDetailButton).gone()
        }

        requireView().findViewById<LinearLayout>(R.id.jichitaiCampaignLinear).addView(layout)
    }

    /**
     * Takes View.VISIBLE or View.GONE, applied to the four point and label views of one item.
     */
    private fun visibleCampaignPointView(view: View, visibility: Int) {
        view.findViewById<TextView>(R.id.pointView).setVisibility(visibility)
        view.findViewById<TextView>(R.id.pointDetailView).setVisibility(visibility)
        view.findViewById<TextView>(R.id.pointTextView).setVisibility(visibility)
        view.findViewById<TextView>(R.id.basePointTextView).setVisibility(visibility)
    }

    private fun createCampaignListItem(root: ViewGroup?): View {
        val inflater = layoutInflater
        // Inflated with the parent for layout parameters but not attached; callers add the item
        // themselves. The two number views get the Jost font.
        return inflater.inflate(R.layout.jp_bravovel_calbeza_qr_settlement_campaign_list_item, root, false).also { layout ->
            layout.findViewById<TextView>(R.id.pointView).typeface(FontType.JOST_REGULAR)
            layout.findViewById<TextView>(R.id.pointDetailView).typeface(FontType.JOST_REGULAR)
        }
    }

    private fun setCampaignAccordion(view: View, visibility: Boolean) {
        val pointDetailText = view.findViewById<TextView>(R.id.pointDetailText)
        val pointDetailIcon = view.findViewById<ImageView>(R.id.pointDetailIcon)
        val pointDetailArea = view.findViewById<ConstraintLayout>(R.id.pointDetailArea)

        if (visibility) {
            openDetailViewOnAccordion(pointDetailText, pointDetailIcon, pointDetailArea)
        } else {
            closeDetailViewOnAccordion(pointDetailText, pointDetailIcon, pointDetailArea)
        }
    }

    private fun setCampaignText(view: View, campaignName: String?, grantedDate: String?, annotation: String?) {
        val campaignDetailTextLabel = view.findViewById<TextView>(R.id.campaignDetailTextLabel)
        val grantedPointComment = view.findViewById<TextView>(R.id.grantedPointComment)

        // The second line receives whatever the caller passes, such as the category display name
        // or the banner's second text.
        campaignDetailTextLabel.text = campaignName
        grantedPointComment.text = grantedDate
        // The annotation is parsed for tags and made tappable; a null annotation leaves the
        // layout's text as it is.
        annotation?.let {
            view.findViewById<TextView>(R.id.campaignComment).text = getConvertTagSpannable(annotation)
            view.findViewById<TextView>(R.id.campaignComment).movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun setTitleLogoToolBar() {
        // Does nothing unless the host is a SettlementActivity.
        if (activity is SettlementActivity) (activity as SettlementActivity).setTitleLogo()
    }

    private fun getDscntAmountWithComma(dscntAmount: String): String {
        // A non-numeric discount is shown as -0.
        return runCatching { dscntAmount.toLong().toDscntAmtWithComma() }.getOrElse {
            "-0"
        }
    }

    private fun getPayAmountWithComma(payAmount: String): String {
        // A non-numeric amount is shown as empty.
        return runCatching { payAmount.toLong().toMoneyString() }.getOrElse {
            ""
        }
    }

    private fun amountPaymentArea(qrSettlementInfo: QrSettlementInfoModel) {
        AppLogger.d("amountPaymentArea()")

        requireView().findViewById<TextView>(R.id.qrStoreName).text = qrSettlementInfo.storeName ?: ""
        // A null or non-numeric paid amount is shown as 0.
        requireView().findViewById<TextView>(R.id.qrPaymentAmt).text =
            (qrSettlementInfo.paymntAmt?.toLongOrNull() ?: 0L).toMoneyString()
        // The 14-digit yyyyMMddHHmmss value is reformatted into the Japanese year, month, day and
        // hour:minute form; a null time leaves the view unchanged.
        qrSettlementInfo.procDtime?.let { procDtime ->
            requireView().findViewById<TextView>(R.id.qrProcDtime).text =
                procDtime.convertDateFormatString(
                    "yyyyMMddHHmmss",
                    "yyyy'年' M'月'd'日' H':'mm"
                )
        }
    }

    private fun openDetailViewOnAccordion(
        buttonTextView: TextView,
        buttonImageView: ImageView,
        detailAreaView: View
    ) {
        // The label, arrow and visibility change together; toggleDetailViewOnAccordion reads only
        // the area's visibility to decide which way to go.
        buttonTextView.text = getString(R.string.jp_bravovel_calbeza_qr_settlement_close)
        buttonImageView.setBackgroundResource(R.drawable.jp_bravovel_calbeza_qr_settlement_detail_arrow_up)
        detailAreaView.visible()
    }

    private fun closeDetailViewOnAccordion(
        buttonTextView: TextView,
        buttonImageView: ImageView,
        detailAreaView: View
    ) {
        // The counterpart of openDetailViewOnAccordion; it also restores the down arrow and the
        // detail label.
        buttonTextView.text = getString(R.string.jp_bravovel_calbeza_qr_settlement_detail)
        buttonImageView.setBackgroundResource(R.drawable.jp_bravovel_calbeza_qr_settlement_detail_arrow_down)
        detailAreaView.gone()
    }

    private fun setFontJost() {
        AppLogger.d("setFontJost()")

        // Each lookup is null-safe, so views missing from the layout are skipped.
        view?.findViewById<TextView>(R.id.qrPaymentAmt)?.typeface(FontType.JOST_REGULAR)
        view?.findViewById<TextView>(R.id.qrPayAmount)?.typeface(FontType.JOST_REGULAR)
        view?.findViewById<TextView>(R.id.qrDiscountAmount)?.typeface(FontType.JOST_REGULAR)
        view?.findViewById<TextView>(R.id.qrCouponDiscountAmount)?.typeface(FontType.JOST_REGULAR)
        view?.findViewById<TextView>(R.id.totalPointView)?.typeface(FontType.JOST_REGULAR)
        view?.findViewById<TextView>(R.id.basePointView)?.typeface(FontType.JOST_REGULAR)
        view?.findViewById<TextView>(R.id.smaPrePointView)?.typeface(FontType.JOST_REGULAR)
        view?.findViewById<TextView>(R.id.merchantPointView)?.typeface(FontType.JOST_REGULAR)
    }

    /**
     * AuPay情報照会の値を設定する。取得できない場合は保存された値を使う。
     */
    private fun setCalbeZaInfoInquiryValue() {
        // Each value prefers the fresh inquiry result, then the saved snapshot, then a default.
        // For example, an empty user type from the inquiry with a saved value of X gives X, and a
        // limit of 0 from the inquiry falls back to the saved limit.
        pointRedemptionNoteText = CalbeZaInfoInquiryComponent().loadPointRedemptionNote()
            .takeIf { it.isNotEmpty() } ?: returnShowInfo?.pointRedemptionNoteText ?: ""

        val newInAnnotation = CalbeZaInfoInquiryComponent().loadInAnnotation()
        inAnnotationText = newInAnnotation.takeIf { it.isNotEmpty() } ?: returnShowInfo?.inAnnotation ?: ""
        val newOutAnnotation = CalbeZaInfoInquiryComponent().loadOutAnnotation()
        outAnnotationText = newOutAnnotation.takeIf { it.isNotEmpty() } ?: returnShowInfo?.outAnnotation ?: ""
        // Only non-empty annotations replace the layout's text.
        initAnnotation(inAnnotationText, outAnnotationText)
        lowerLimitAmountImpartingPoint =
            if (CalbeZaInfoInquiryComponent().loadLowerLimitAmountImpartingPoint() == 0) {
                returnShowInfo?.lowerLimitAmountImpartingPoint ?: 0
            } else {
                CalbeZaInfoInquiryComponent().loadLowerLimitAmountImpartingPoint()
            }
        val newUserType = CalbeZaInfoInquiryComponent().loadUserType()
        userType = newUserType.takeIf { it.isNotEmpty() } ?: returnShowInfo?.userType ?: ""
    }

    private fun initAnnotation(inAnnotationText: String, outAnnotationText: String) {
        // Both annotations are parsed for tags and get LinkMovementMethod so that their links
        // respond to taps.
        if (!TextUtils.isEmpty(inAnnotationText)) {
            requireView().findViewById<TextView>(R.id.inAnnotationView).text = getConvertTagSpannable(inAnnotationText)
            view?.findViewById<TextView>(R.id.inAnnotationView)?.movementMethod = LinkMovementMethod.getInstance()
        }
        if (!TextUtils.isEmpty(outAnnotationText)) {
            requireView().findViewById<TextView>(R.id.outAnnotationView).text = getConvertTagSpannable(outAnnotationText)
            view?.findViewById<TextView>(R.id.outAnnotationView)?.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun toggleDetailViewOnAccordion(
        buttonTextView: TextView,
        buttonImageView: ImageView,
        detailAreaView: View
    ) {
        // The decision depends only on the area's current visibility, so the label and arrow
        // follow it.
        if (detailAreaView.isVisible()) {
            closeDetailViewOnAccordion(buttonTextView, buttonImageView, detailAreaView)
        } else {
            openDetailViewOnAccordion(buttonTextView, buttonImageView, detailAreaView)
        }
    }

    private fun createLinkSpannable(): SpannableStringBuilder {
        val confirmHereString = getString(R.string.jp_bravovel_calbeza_qr_error_settlement_pay_err_confirm_here)
        val sentence = getString(R.string.jp_bravovel_calbeza_qr_error_settlement_pay_err_confirm_here)
        val result = SpannableStringBuilder(sentence)
        // The clickable range starts where the confirm text is found in the sentence and covers
        // its length.
        val confirmStartIndex = sentence.indexOf(confirmHereString)

        result.setSpan(
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    // With payment history enabled, the history page opens in WebViewActivity;
                    // otherwise the app-transition dialog opens with the wallet top scheme.
                    if (!UiEventHelper.isFastDoubleClick()) {
                        val activity = this@SettlementFragment.activity ?: return
                        if (HomeComponent().shouldShowPaymentHistory()) {
                            startActivity(
                                WebViewActivity.createIntent(
                                    activity,
                                    getString(R.string.jp_bravovel_calbeza_payment_history_url)
                                )
                            )
                        } else {
                            showTransitionCalbeZaAppDialog(activity, SchemeType.AU_WALLET_TOP.schemeUrl)
                        }
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Keeps the default link styling from super and then replaces the colour with
                    // the app blue.
                    ds.color = ContextCompat.getColor(appContext, R.color.jp_bravovel_calbeza_blue)
                }
            },
            confirmStartIndex,
            confirmStartIndex + confirmHereString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return result
    }

    private fun updatePointExclusionShopView(text: String?, url: String?) {
        AppLogger.d("updatePointExclusionShopView($text, $url)")

        // Switches the exclusion area to shop mode: the amount message is hidden and the result
        // area is stretched to fill the screen, as in the amount case.
        view?.findViewById<View>(R.id.pointExclusionAmountMessage)?.gone()
        view?.findViewById<View>(R.id.pointExclusionArea)?.visible()
        requireView().findViewById<LinearLayout>(R.id.qrFinishArea).layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        requireView().findViewById<ScrollView>(R.id.scrollView).isFillViewport = true
        view?.findViewById<View>(R.id.qrFinishAreaBottomMargin)?.gone()
        view?.findViewById<View>(R.id.qrFinishBackGround)?.gone()

        // An empty text hides the message; otherwise the new text is set on a view that must
        // already be visible.
        if (text.isNullOrEmpty()) {
            view?.findViewById<View>(R.id.pointExclusionShopMessage)?.gone()
        } else {
            requireView().findViewById<TextView>(R.id.pointExclusionShopMessage).text = text
        }

        // A non-null URL shows the link with its click handler; a null URL hides it.
        url?.let {
            view?.findViewById<View>(R.id.pointExclusionShopLink)?.visible()
            requireView().findViewById<TextView>(R.id.pointExclusionShopLink).setOnClickListener(SettlementClickListener(this, url, 1))
        } ?: {
            view?.findViewById<View>(R.id.pointExclusionShopLink)?.gone()
        }()
    }

    /**
     * アニメーション表示用のWebViewをフェードアウトし、一定時間後にGONEにする。
     */
    private fun fadeOutAnimationWebView() {
        // An AlphaAnimation does not change visibility, so GONE is posted on the main looper after
        // the same 200 ms.
        val fadeOut = AlphaAnimation(1f, 0f)
        fadeOut.duration = ANIMATION_WEBVIEW_FADE_OUT_TIME
        activity?.findViewById<WebView>(R.id.animationWebview)?.startAnimation(fadeOut)

        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            activity?.findViewById<WebView>(R.id.animationWebview)?.gone()
        }, ANIMATION_WEBVIEW_FADE_OUT_TIME)
    }

    /* アニメーション表示用のWebViewを読み込み. 高さはスクリーンサイズをパーセンテージで指定. */
    private fun loadAnimationWebViewAndSetHeight(url: String, height: Int) {
        // The height is a percentage of the display height; for example, 2000 px at 60 gives 1200
        // px, with integer division after the multiply.
        val animationWebView = activity?.findViewById<WebView>(R.id.animationWebview) ?: return
        animationWebView.setBackgroundColor(Color.TRANSPARENT)

        activity?.let {
            // height はパーセンテージ
            animationWebView.layoutParams?.height = ScreenHelper.getDisplaySize(it).y * height / 100
        }

        // WebView設定
        animationWebViewClient?.load(url) ?: return
        with(animationWebView) {
            with(settings) {
                builtInZoomControls = false
                displayZoomControls = false
                setSupportZoom(false)
            }

            // Raised above the fragment's content so that the overlay covers the result screen.
            bringToFront()

            isLongClickable = true
            setOnLongClickListener(CalbeZaLongClickListener(2))
        }
    }

    /**
     * Serializable so it can go into the saved-state Bundle. The jichitai map is the fragment's
     * own map instance at the time of saving, not a copy.
     */
    data class ReturnShowInfo(
        val inAnnotation: String,
        val outAnnotation: String,
        val isVisibleAmountDetailArea: Boolean,
        val isVisiblePointDetailArea: Boolean,
        val isVisibleSantaroDetailArea: Boolean,
        val isVisibleMapForJichitaiCampaignDetailArea: MutableMap<Int, Boolean>,
        val isVisibleGetQrFinishLoading: Boolean,
        val isVisibleTransitionCalbeZaAppDialog: Boolean,
        val transitionCalbeZaAppScheme: String,
        val pointRedemptionNoteText: String,
        val lowerLimitAmountImpartingPoint: Int,
        val userType: String
    ) : Serializable

    /**
     * The payload of showPointAreaEvent; showPointView adds the three values into the total.
     */
    data class PointAreaData(
        val basePoint: Int,
        val smaPrePoint: Int,
        var merchantPoint: Int
    )

    /**
     * The payload of showSantaroPointBannerEvent; a null point hides the Santaro area.
     */
    data class SantaroBannerAreaData(
        val santaroPointBanner: GetQrFinishResponse.SantaroPointBanner,
        val isMember: Boolean = false,
        val point: Int?,
        var isStar: Boolean = false,
        var campaignDetailInfo: List<GetQrFinishResponse.CampaignDetailIf>?
    )

    /**
     * The payload of showJichitaiCampaignAreaEvent; null hides the area.
     */
    data class JichitaiCampaignAreaData(
        val jichiCampaignDetailList: List<GetQrFinishResponse.JichitaiCampaignDetail>?
    )

    /**
     * The payload of updatePointExclusionShopEvent; null or empty fields hide the matching view.
     */
    data class PointExclusionShopData(
        val text: String?,
        val url: String?
    )

    /**
     * The payload of showAnimationWebViewAreaEvent; height is a percentage of the display height.
     */
    data class animationWebViewAreaData(
        val url: String,
        val height: Int
    )

    companion object {
        const val TAG = "SettlementFragment"

        /**
         * The Bundle key under which the ReturnShowInfo snapshot is saved and restored.
         */
        private const val SAVE_PRESENT_RETURN_SHOW_INFO = "returnShowInfo"

        /**
         * The argument key under which the host passes the QrSettlementInfoModel.
         */
        const val KEY_QR_SETTLEMENT_INFO = "QrSettlementInfo"

        /**
         * The campaign image name is appended directly to this base.
         */
        private const val CAMPAIGN_ICON_URL = "https://images.example/contents/sp/pay/image/"
        /**
         * Used both as the fade duration and as the delay before the WebView is set to GONE.
         */
        private const val ANIMATION_WEBVIEW_FADE_OUT_TIME = 200L

        /**
         * Sets no arguments; the caller has to supply KEY_QR_SETTLEMENT_INFO for anything beyond
         * the screenshot control to run in load().
         */
        fun newInstance(): SettlementFragment {
            return SettlementFragment()
        }

        @JvmStatic
        fun onAmountDetailClick(fragment: SettlementFragment, view: View) = fragment.run {
            // Toggles the amount accordion; its state is read back from the view when the snapshot
            // is taken.
            toggleDetailViewOnAccordion(
                requireView().findViewById(R.id.amountDetailText),
                requireView().findViewById(R.id.amountDetailIcon),
                requireView().findViewById(R.id.amountDetailArea)
            )
        }

        @JvmStatic
        fun onTotalPointDetailClick(fragment: SettlementFragment, view: View) = fragment.run {
            // Toggles the total point accordion, which showPointView also restores.
            toggleDetailViewOnAccordion(
                requireView().findViewById(R.id.totalPointDetailText),
                requireView().findViewById(R.id.totalPointDetailIcon),
                requireView().findViewById(R.id.totalPointDetailArea)
            )
        }

        @JvmStatic
        fun onCouponDiscountClick(fragment: SettlementFragment, cpnId: String?, view: View) = fragment.run {
            // The coupon ID is appended directly to the detail URL base from HomeComponent.
            startActivity(
                WebViewActivity.createIntent(
                    appContext,
                    HomeComponent().loadCouponDetailUrl() + cpnId
                )
            )
        }

        @JvmStatic
        fun onPointExclusionShopClick(fragment: SettlementFragment, url: String, view: View) {
            // The double-click guard stops a fast second tap from opening the page twice.
            if (!UiEventHelper.isFastDoubleClick()) {
                fragment.moveWebView(url)
            }
        }

        @JvmStatic
        fun onAnimationWebViewLongClick(view: View): Boolean = true
    }
}

/**
 * Removes itself before requesting layout, so the next layout pass does not trigger it again and
 * it runs once.
 */
private class RedrawOnceAfterLayoutListener(private val textView: TextView) : ViewTreeObserver.OnGlobalLayoutListener {
    // レイアウト後に一度だけ再描画する
    override fun onGlobalLayout() {
        textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        textView.requestLayout()
    }
}
