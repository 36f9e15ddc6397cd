/*
 * Shows a full-screen, non-cancelable dialog with a store name and a payment amount taken from the
 * arguments. The user can edit the amount and send it back to the host through DialogListener.
 * onViewCreated fills the views from the arguments and adds a text watcher. On every edit, the
 * watcher checks the amount against a per-payment maximum and turns the confirm button on or off.
 * Confirm and close both hide the keyboard, call callback and then dismiss, so callback must be
 * assigned before either is tapped.
 */
package jp.bravovel.calbeza.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.DialogFragment

import logging.AppLogger

import jp.bravovel.calbeza.R
import jp.bravovel.calbeza.ui.PayToolBar
import jp.bravovel.calbeza.util.component.CalbeZaInfoInquiryComponent
import jp.bravovel.calbeza.util.component.HomeComponent
import jp.bravovel.calbeza.util.extension.gone
import jp.bravovel.calbeza.util.extension.isNotNullOrEmpty
import jp.bravovel.calbeza.util.extension.removeComma
import jp.bravovel.calbeza.util.extension.toMoneyString
import jp.bravovel.calbeza.util.extension.typeface
import jp.bravovel.calbeza.util.extension.visible
import jp.bravovel.calbeza.util.helper.FontType
import jp.bravovel.calbeza.util.helper.HTMLHelper
import jp.bravovel.calbeza.util.helper.UiEventHelper


class QrReadConfirmInputDialog : DialogFragment() {

    /**
     * The host implements this. onOk receives the amount as passed through removeComma, and
     * onClose gets no value.
     */
    interface DialogListener {
        fun onOk(inputPayment: String)
        fun onClose()
    }

    /**
     * Must be assigned before the confirm or close button is tapped, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callback: DialogListener

    // Views of jp_bravovel_calbeza_qr_read_confirm_input
    private val toolbar: PayToolBar get() = requireView().findViewById(R.id.toolbar)
    /**
     * These getters run findViewById on every access through requireView(), so they work only
     * while the fragment's view exists.
     */
    private val qrReadStoreName: TextView get() = requireView().findViewById(R.id.qrReadStoreName)
    private val qrReadPaymentAmt: EditText get() = requireView().findViewById(R.id.qrReadPaymentAmt)
    private val cautionMessage: TextView get() = requireView().findViewById(R.id.cautionMessage)
    private val couponArea: View get() = requireView().findViewById(R.id.couponArea)
    private val couponMessage: TextView get() = requireView().findViewById(R.id.couponMessage)
    private val amountConfirmButton: Button get() = requireView().findViewById(R.id.amountConfirmButton)
    private val payMaxOver: TextView get() = requireView().findViewById(R.id.payMaxOver)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Removing the title, making the background transparent and using MATCH_PARENT on both
        // axes make the layout fill the screen.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.jp_bravovel_calbeza_qr_read_confirm_input)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Back presses and outside touches do not dismiss the dialog, so only the confirm and
        // close buttons end it.
        setCancelable(false)
        return dialog
    }

    /**
     * requireView() and every view getter above search the view returned here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.jp_bravovel_calbeza_qr_read_confirm_input, container, false)

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, whether it came from confirm or close.
        HomeComponent().saveIsReloadable(true)
    }

    override fun onResume() {
        super.onResume()
        // Together with the always-visible soft input mode set at the end of onViewCreated, this
        // brings up the keyboard on the amount field.
        qrReadPaymentAmt.requestFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setPayToolbar()
        // 1回の支払いに上限がある場合に利用
        val payMaxValue: Int = CalbeZaInfoInquiryComponent().loadPayMaxValue()

        val storeName = arguments?.getString(KEY_DIALOG_STORE_NAME, "")
        qrReadStoreName.text = storeName
        // Because of the "" default, a missing payment still sets empty text, which disables the
        // confirm button.
        arguments?.getString(KEY_DIALOG_PAYMENT, "")?.let {
            qrReadPaymentAmt.typeface(FontType.JOST_REGULAR)
            qrReadPaymentAmt.setText(it)
            // The watcher is added later, so this setText does not trigger it, and the first
            // validation has to be called here directly.
            checkPayMaxValue(it, payMaxValue)
        }
        val logicalCouponID = arguments?.getString(KEY_DIALOG_LOGICAL_COUPON_ID, "")
        val setCouponMsg = arguments?.getString("set_coupon_msg", "")
        val setCouponMsgColor = arguments?.getString("set_coupon_msg_color", "")
        // The caution is shown only when a coupon ID is present. Otherwise its visibility stays as
        // the layout sets it.
        if (logicalCouponID.isNotNullOrEmpty()) {
            cautionMessage.text = loadCautionMessage()
            cautionMessage.visible()
        }
        if (setCouponMsg.isNotNullOrEmpty()) {
            couponArea.visible()
            couponMessage.text = setCouponMsg
            // parseColor throws on an empty or unrecognised color string. runCatching absorbs
            // that, and the coupon text then keeps its default color.
            runCatching {
                Color.parseColor(setCouponMsgColor)
            }.onSuccess {
                couponMessage.setTextColor(it)
            }
        } else {
            couponArea.gone()
        }

        qrReadPaymentAmt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                AppLogger.d("beforeTextChanged() : $s")
            }

            override fun afterTextChanged(s: Editable?) {
                AppLogger.d("afterTextChanged() : $s")
                val strValue = s.toString()
                checkPayMaxValue(strValue, payMaxValue)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                AppLogger.d("onTextChanged() : $s")
            }
        })
        amountConfirmButton.setOnClickListener {
            if (!UiEventHelper.isFastDoubleClick()) {
                hideKeyboard(it)
                callback.onOk(qrReadPaymentAmt.text.toString().removeComma())
                dismiss()
            }
        }
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    /**
     * There are three outcomes. Empty text or text with a leading zero disables the button with no
     * message. An amount at or above a positive limit disables it and shows the limit. Any other
     * amount enables it. Example with a limit of 10000: "0500" is disabled, "10,000" and "12000"
     * show the error because 10000 <= amount, and "9,999" is enabled.
     */
    private fun checkPayMaxValue(payValue: String, payMaxValue: Int?) {
        if (payValue.isEmpty() || payValue.startsWith("0")) {
            amountConfirmButton.isEnabled = false
            payMaxOver.visibility = View.GONE
        } else if (payMaxValue != null && payMaxValue.toLong() > 0 && payMaxValue.toLong() <= (payValue.removeComma().toLongOrNull() ?: Long.MAX_VALUE)) {
            // The error string is formatted with the limit, converted by toMoneyString.
            val payMaxOverMsg = String.format(getString(R.string.jp_bravovel_calbeza_mpm_confirm_confirm_dialog_input_error), payMaxValue.toLong().toMoneyString())
            amountConfirmButton.isEnabled = false
            payMaxOver.text = payMaxOverMsg
            payMaxOver.visibility = View.VISIBLE
        } else {
            amountConfirmButton.isEnabled = true
            payMaxOver.visibility = View.GONE
        }
    }

    /**
     * The caution resource holds HTML markup, which HTMLHelper turns into styled text.
     */
    private fun loadCautionMessage(): Spanned = HTMLHelper.getSpannedTextFromHtml(getString(R.string.jp_bravovel_calbeza_mpm_confirm_input_caution))

    /**
     * Sets up the title, hides the left item and makes the close icon the only way to cancel.
     */
    private fun setPayToolbar() {
        AppLogger.d("setPayToolbar")
        toolbar.setCenterItem(PayToolBar.CenterItemType.TITLE_TEXT)
        toolbar.setTitleText(getString(R.string.jp_bravovel_calbeza_mpm_confirm_input_title))
        toolbar.setDisplayLeftItemEnabled(false)
        toolbar.setRightIcon(PayToolBar.RightItemType.CLOSE_ICON)
        toolbar.setOnCloseIconClickListener(object : PayToolBar.OnCloseIconClickListener {
            override fun onClick() {
                // The double-click guard keeps a quick second tap from firing the callback and
                // dismiss twice.
                if (!UiEventHelper.isFastDoubleClick()) {
                    hideKeyboard(toolbar)
                    callback.onClose()
                    dismiss()
                }
            }
        })
    }

    private fun hideKeyboard(view: View) {
        val inputMethodManager: InputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    companion object {
        /**
         * These are the argument keys. The two coupon-message keys are plain string literals in
         * onViewCreated.
         */
        const val KEY_DIALOG_STORE_NAME: String = "store_name"
        const val KEY_DIALOG_PAYMENT: String = "payment"
        const val KEY_DIALOG_LOGICAL_COUPON_ID = "logical_coupon_ID"
    }
}
