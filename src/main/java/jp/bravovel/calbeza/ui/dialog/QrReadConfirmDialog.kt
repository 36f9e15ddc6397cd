/*
 * Shows a full-screen confirmation dialog for a QR payment with the store name, the amount and an
 * optional coupon message, all read from the fragment arguments. The toolbar close icon and the
 * amount change button report to the host through DialogListener and then dismiss the dialog. A
 * completed swipe on the confirm control shows a progress overlay, and when its animation ends the
 * host is asked to confirm the amount at most once. The host can hide the overlay again through
 * updateProgressVisibility, and every dismissal marks the home screen as reloadable.
 */
package jp.bravovel.calbeza.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import logging.AppLogger

import jp.bravovel.calbeza.R
import jp.bravovel.calbeza.ui.PayToolBar
import jp.bravovel.calbeza.ui.view.SettlementConfirmSwipeView
import jp.bravovel.calbeza.util.component.HomeComponent
import jp.bravovel.calbeza.util.extension.gone
import jp.bravovel.calbeza.util.extension.toMoneyString
import jp.bravovel.calbeza.util.extension.typeface
import jp.bravovel.calbeza.util.extension.visible
import jp.bravovel.calbeza.util.helper.FontType
import jp.bravovel.calbeza.util.helper.UiEventHelper

class QrReadConfirmDialog : DialogFragment() {

    companion object {
        const val KEY_DIALOG_STORE_NAME = "store_name"
        const val KEY_DIALOG_PAYMENT = "payment"
        const val KEY_DIALOG_TYPE = "dialog_type"
        const val KEY_DIALOG_SET_COUPON_MSG = "set_coupon_msg"
        const val KEY_DIALOG_SET_COUPON_MSG_COLOR = "set_coupon_msg_color"
        /**
         * Used with AbsoluteSizeSpan's dip flag set to true, so the yen sign is drawn at 33 dp
         * whatever the amount text's own size is.
         */
        private const val YEN_TEXT_SIZE_DP = 33
    }

    /**
     * The type value is compared with the Int stored under KEY_DIALOG_TYPE. A missing key reads as
     * 0, which is DIALOG_TYPE_READ.
     */
    enum class DialogType(val type: Int) {
        DIALOG_TYPE_READ(0),
        DIALOG_TYPE_INPUT(1),
    }

    /**
     * This must be assigned before the user can close, change the amount or finish a swipe, or the
     * listener calls throw UninitializedPropertyAccessException.
     */
    lateinit var callback: DialogListener

    /** 金額確定済みかどうか */
    private var isAmountAlreadyConfirmed = false
        
    /** スワイプガイドアニメーションが終了したかどうか */
    var isSwipeGuideAnimationCompleted = false

    /**
     * onClose and onInputCancel are each followed by dismiss(). onAmountConfirm leaves the dialog
     * showing with its progress overlay visible.
     */
    interface DialogListener {
        fun onClose()

        fun onInputCancel()

        fun onAmountConfirm()
    }

    /**
     * 金額テキストの円記号を小さいフォントで表示するためのスパンオブジェクトを返す.
     * ※「950円」の「円」の部分を小さい表記にするため
     * @param payment [String] 取引金額
     * @return [SpannableStringBuilder]
     */
    private fun getDisplayAmountText(payment: String): SpannableStringBuilder {
        // "950円"の"円"だけサイズを小さくする
        val postfix = getString(R.string.jp_bravovel_calbeza_mpm_confirm_shop_jpy)
        // The amount is joined with the postfix, for example "1,000" plus the yen string. The span
        // then starts at 5, the length of the amount, and ends at 6.
        val spData = SpannableStringBuilder(payment + postfix)
        val startIndex = payment.length
        val endIndex = startIndex + 1 // "円"は1文字のみ
        spData.setSpan(
            AbsoluteSizeSpan(YEN_TEXT_SIZE_DP, true),
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        return spData
    }

    private fun setPayToolbar() {
        AppLogger.d("setPayToolbar")
        // view!! relies on this being called from onViewCreated, after the view exists.
        view!!.findViewById<PayToolBar>(R.id.toolbar).setCenterItem(PayToolBar.CenterItemType.TITLE_TEXT)
        view!!.findViewById<PayToolBar>(R.id.toolbar).setTitleText(getString(R.string.jp_bravovel_calbeza_mpm_confirm_qr_read_confirm_title_text))
        view!!.findViewById<PayToolBar>(R.id.toolbar).setDisplayLeftItemEnabled(false)
        view!!.findViewById<PayToolBar>(R.id.toolbar).setRightIcon(PayToolBar.RightItemType.CLOSE_ICON)
        view!!.findViewById<PayToolBar>(R.id.toolbar).setOnCloseIconClickListener(object : PayToolBar.OnCloseIconClickListener {
            override fun onClick() {
                // Guarding with isFastDoubleClick keeps a quick second tap from calling onClose
                // and dismiss() twice.
                if (!UiEventHelper.isFastDoubleClick()) {
                    callback.onClose()
                    dismiss()
                }
            }
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE) // タイトルなし
        dialog.setContentView(R.layout.jp_bravovel_calbeza_qr_read_confirm)
        // A transparent window background together with MATCH_PARENT lets the layout fill the
        // screen with no dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // This also stops the back key from dismissing the dialog, so the user can leave only
        // through the toolbar or the amount button.
        setCancelable(false) // ダイアログ外を押してもダイアログを非表示にすることは出来ないようにする
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(
            R.layout.jp_bravovel_calbeza_qr_read_confirm,
            container, false
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every dismissal, whether from the close icon, the amount change button or
        // the host.
        HomeComponent().saveIsReloadable(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setPayToolbar()
        // With no arguments nothing is bound, no listeners are set and the guide animation does
        // not start.
        arguments?.let {
            if (it.getInt(KEY_DIALOG_TYPE) == DialogType.DIALOG_TYPE_INPUT.type) {
                view.findViewById<ImageView>(R.id.amountChangeButton).visibility = View.VISIBLE
            } else {
                view.findViewById<ImageView>(R.id.amountChangeButton).visibility = View.GONE
            }
            // 店舗名の設定
            val storeName = it.getString(KEY_DIALOG_STORE_NAME, "")
            view.findViewById<TextView>(R.id.shopName).text = storeName
            // 取引金額の設定
            val payment = it.getString(KEY_DIALOG_PAYMENT, "")
            view.findViewById<TextView>(R.id.amountText).typeface(FontType.JOST_REGULAR)
            // The payment argument must be a decimal integer string. If the key is missing, the
            // empty default makes toLong() throw NumberFormatException.
            view.findViewById<TextView>(R.id.amountText).text = payment.toLong().toMoneyString().let(::getDisplayAmountText)
            
            val couponMessage = arguments?.getString(KEY_DIALOG_SET_COUPON_MSG, "")
            val couponMessageColor = arguments?.getString(KEY_DIALOG_SET_COUPON_MSG_COLOR, "")
            if (couponMessage.isNullOrEmpty()) {
                view.findViewById<View>(R.id.couponArea).gone()
            } else {
                view.findViewById<View>(R.id.couponArea).visible()
                view.findViewById<TextView>(R.id.couponMessage).text = couponMessage
                // An empty or unparsable color string is dropped here, so the message keeps the
                // layout's text color.
                runCatching { Color.parseColor(couponMessageColor) }.onSuccess {
                    view.findViewById<TextView>(R.id.couponMessage).setTextColor(it)
                }
            }
            
            // 支払い額修正ボタン押下時の処理
            view.findViewById<ImageView>(R.id.amountChangeButton).setOnClickListener {
                if (!UiEventHelper.isFastDoubleClick()) {
                    callback.onInputCancel()
                    dismiss()
                }
            }
            
            // スワイプボタンの設定
            val swipeButton = view.findViewById<SettlementConfirmSwipeView>(R.id.swipeButton)
            swipeButton.setOnSwipeCompleteListener(object : SettlementConfirmSwipeView.OnSwipeCompleteListener {
                override fun onSwipeComplete() {
                    AppLogger.d("onSwipeComplete")
                    // The overlay is shown before the completion animation ends. Nothing in this
                    // class hides it again, so only the host's call to
                    // updateProgressVisibility(false) does.
                    updateProgressVisibility(true)
                }
                
                override fun onSwipeCompleteAnimationEnd() {
                    AppLogger.d("onSwipeCompleteAnimationEnd: isAmountAlreadyConfirmed=$isAmountAlreadyConfirmed")
                    
                    // 既に決済が実行済みの場合は処理しない
                    if (isAmountAlreadyConfirmed) {
                        AppLogger.d("onSwipeCompleteAnimationEnd: 決済実行済み")
                        return
                    }
                    
                    // If this counts as a fast double click, the flag stays false and
                    // onAmountConfirm is not called, while the progress overlay stays shown.
                    if (!UiEventHelper.isFastDoubleClick()) {
                        // 即座にフラグを立てて重複決済を防ぐ
                        isAmountAlreadyConfirmed = true
                        callback.onAmountConfirm()
                    }
                }
            })
            
            // スワイプガイドアニメーションを開始（ダイアログ表示時）
            swipeButton.startSwipeGuideAnimation()
        }
    }

    /**
     * The host may call this after the fragment is detached, for example when a payment result
     * arrives late, and the isAdded check makes that call do nothing.
     */
    fun updateProgressVisibility(isVisible :Boolean){
        if (!isAdded) { return Unit } //表示されていない画面の変更を行わない
        AppLogger.d("updateProgressVisibility isVisible = $isVisible")
        if (isVisible){
            view?.findViewById<View>(R.id.progress_layout).visible()
        } else {
            view?.findViewById<View>(R.id.progress_layout).gone()
        }
    }
}
