package jp.co.lorrovia.presentation.scenes.mybox.top

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelStoreOwner
import com.journeyapps.barcodescanner.BarcodeEncoder
import jp.co.lorrovia.android.R

/** Barcode formats of the coupon dialogs (ZXing's). */
typealias BarcodeFormat = com.google.zxing.BarcodeFormat

/** Width of a CODE_128 barcode drawn in the coupon dialogs, in pixels. */
const val SIZE_CODE_128 = 800

/** Width of an ITF coupon barcode, in pixels. */
private const val SIZE_ITF = 800

/** Height of the barcodes, in pixels. */
private const val BARCODE_HEIGHT = 240

/**
 * Draws [value] as a [format] barcode [width] pixels wide. Null when the value cannot be encoded in
 * that format (for example an ITF value of odd length).
 */
private fun encodeBarcode(value: String, format: BarcodeFormat, width: Int): Bitmap? =
    runCatching { BarcodeEncoder().encodeBitmap(value, format, width, BARCODE_HEIGHT) }.getOrNull()

/**
 * A dialog showing one barcode with its number and texts below it, and a close button.
 */
abstract class CouponBarcodeDialogFragmentBase : DialogFragment() {

    /** The barcode image, or null when there is nothing to draw. */
    protected abstract fun barcodeBitmap(): Bitmap?

    /** Texts under the barcode, top to bottom. */
    protected abstract fun texts(): List<CharSequence>

    @StringRes
    protected open fun titleRes(): Int? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        }
        barcodeBitmap()?.let { bitmap ->
            content.addView(ImageView(context).apply {
                setImageBitmap(bitmap)
                adjustViewBounds = true
            })
        }
        texts().filter { it.isNotEmpty() }.forEach { text ->
            content.addView(TextView(context).apply {
                this.text = text
                gravity = Gravity.CENTER
            })
        }
        return AlertDialog.Builder(context)
            .apply { titleRes()?.let { setTitle(it) } }
            .setView(content)
            .setPositiveButton(R.string.dialog_btn_close, null)
            .create()
    }
}

/**
 * Shows a my box coupon's barcode (ITF) at the till. When it closes, the callback of
 * [doOnBarcodeClosed] gets the coupon, so the caller can show its next screen.
 */
class BarcodeDisplayDialogFragment : CouponBarcodeDialogFragmentBase() {

    private var onBarcodeClosed: ((MyBoxCouponItem) -> Unit)? = null
    private var onPushMessage: ((String) -> Unit)? = null

    private val item: MyBoxCouponItem
        get() = requireNotNull(requireArguments().getParcelable(ARG_ITEM)) { "No coupon item" }

    /** Called with the coupon once the barcode dialog is closed. */
    fun doOnBarcodeClosed(block: (MyBoxCouponItem) -> Unit) {
        onBarcodeClosed = block
    }

    /** Called with a push message's text that arrives while the barcode is shown. */
    fun doOnPushMessage(block: (String) -> Unit) {
        onPushMessage = block
    }

    /**
     * A push message arrived while the barcode is shown: the dialog closes and hands the message
     * on, so the host can show it.
     */
    fun onPushMessageReceived(message: String) {
        onPushMessage?.invoke(message)
        dismissAllowingStateLoss()
    }

    override fun barcodeBitmap(): Bitmap? = encodeBarcode(item.couponBarCode, BarcodeFormat.ITF, SIZE_ITF)

    override fun texts(): List<CharSequence> = listOf(
        item.activationNameCode,
        item.couponBarCode,
        if (item.couponRemovableDate.isEmpty()) "" else getString(R.string.my_box_coupon_barcode_deadline, item.couponRemovableDate),
    )

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onBarcodeClosed?.invoke(item)
    }

    companion object {
        const val TAG = "BarcodeDisplayDialogFragment"
        private const val ARG_ITEM = "ARG_ITEM"

        fun forCouponItem(item: MyBoxCouponItem): BarcodeDisplayDialogFragment =
            BarcodeDisplayDialogFragment().apply { arguments = bundleOf(ARG_ITEM to item) }
    }
}

/**
 * Shows an au PAY coupon: its barcode in the format and width given, the code the till checks and
 * the deadline, under a title and a message.
 */
class BarcodeCalbezaDialogFragment : CouponBarcodeDialogFragmentBase() {

    override fun titleRes(): Int = requireArguments().getInt(ARG_TITLE)

    override fun barcodeBitmap(): Bitmap? {
        val args = requireArguments()
        val format = BarcodeFormat.valueOf(args.getString(ARG_FORMAT) ?: BarcodeFormat.CODE_128.name)
        return encodeBarcode(args.getString(ARG_BARCODE).orEmpty(), format, args.getInt(ARG_WIDTH, SIZE_CODE_128))
    }

    override fun texts(): List<CharSequence> {
        val args = requireArguments()
        val deadline = args.getString(ARG_DEADLINE).orEmpty()
        return listOfNotNull(
            getString(args.getInt(ARG_MESSAGE)),
            args.getString(ARG_BARCODE).orEmpty().takeIf { args.getBoolean(ARG_SHOW_NUMBER) },
            args.getString(ARG_ACCESS_CODE).orEmpty(),
            if (deadline.isEmpty()) "" else getString(R.string.my_box_coupon_barcode_deadline, deadline),
        )
    }

    companion object {
        private const val ARG_BARCODE = "ARG_BARCODE"
        private const val ARG_ACCESS_CODE = "ARG_ACCESS_CODE"
        private const val ARG_DEADLINE = "ARG_DEADLINE"
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_MESSAGE = "ARG_MESSAGE"
        private const val ARG_FORMAT = "ARG_FORMAT"
        private const val ARG_WIDTH = "ARG_WIDTH"
        private const val ARG_SHOW_NUMBER = "ARG_SHOW_NUMBER"

        /**
         * @param sizes the barcode format to draw and its width; the first entry is used
         * @param showNumber whether the barcode value is printed under the barcode
         * @param cancelable whether a tap outside or back closes the dialog
         */
        fun forStrings(
            barcode: String,
            accessCode: String,
            removableDate: String,
            @StringRes titleRes: Int,
            @StringRes messageRes: Int,
            sizes: Map<BarcodeFormat, Int>,
            showNumber: Boolean,
            cancelable: Boolean,
        ): BarcodeCalbezaDialogFragment {
            val (format, width) = sizes.entries.firstOrNull()?.toPair() ?: (BarcodeFormat.CODE_128 to SIZE_CODE_128)
            return BarcodeCalbezaDialogFragment().apply {
                arguments = bundleOf(
                    ARG_BARCODE to barcode,
                    ARG_ACCESS_CODE to accessCode,
                    ARG_DEADLINE to removableDate,
                    ARG_TITLE to titleRes,
                    ARG_MESSAGE to messageRes,
                    ARG_FORMAT to format.name,
                    ARG_WIDTH to width,
                    ARG_SHOW_NUMBER to showNumber,
                )
                isCancelable = cancelable
            }
        }
    }
}

/**
 * Shows a coupon's barcode (ITF) with its number and deadline.
 */
class BarcodeForCouponDialogFragment : CouponBarcodeDialogFragmentBase() {

    override fun barcodeBitmap(): Bitmap? =
        encodeBarcode(requireArguments().getString(ARG_BARCODE).orEmpty(), BarcodeFormat.ITF, SIZE_ITF)

    override fun texts(): List<CharSequence> {
        val deadline = requireArguments().getString(ARG_DEADLINE).orEmpty()
        return listOf(
            requireArguments().getString(ARG_BARCODE).orEmpty(),
            if (deadline.isEmpty()) "" else getString(R.string.my_box_coupon_barcode_deadline, deadline),
        )
    }

    companion object {
        private const val ARG_BARCODE = "ARG_BARCODE"
        private const val ARG_DEADLINE = "ARG_DEADLINE"

        fun forString(barcode: String, removableDate: String): BarcodeForCouponDialogFragment =
            BarcodeForCouponDialogFragment().apply {
                arguments = bundleOf(ARG_BARCODE to barcode, ARG_DEADLINE to removableDate)
            }
    }
}

/**
 * Shows the member's d POINT card number as a barcode, for registering or using the card.
 */
class DPointCardBarcodeSheetDialogFragment : CouponBarcodeDialogFragmentBase() {

    override fun barcodeBitmap(): Bitmap? =
        encodeBarcode(requireArguments().getString(ARG_NUMBER).orEmpty(), BarcodeFormat.CODE_128, SIZE_CODE_128)

    override fun texts(): List<CharSequence> = listOf(requireArguments().getString(ARG_NUMBER).orEmpty())

    companion object {
        /** Content type of a d POINT card given by its 7-digit number. */
        const val CONTENT_TYPE_DPOINT_7DIGIT_CARD = 1

        const val ARG_CONTENT_TYPE = "contentType"
        const val ARG_NUMBER = "number"
    }
}

/**
 * Shows the d POINT card registration for [cardNumber] in [fragmentManager] when [launch] is called;
 * the result is sent under [fragmentResultKey].
 */
class DPointCardRegistrationDialogFragmentLauncher(
    private val fragmentManager: FragmentManager,
    private val fragmentResultKey: String,
    private val cardNumber: String,
) {
    fun launch() {
        if (fragmentManager.isStateSaved || cardNumber.isEmpty()) return
        DPointCardBarcodeSheetDialogFragment().apply {
            arguments = bundleOf(
                DPointCardBarcodeSheetDialogFragment.ARG_CONTENT_TYPE to DPointCardBarcodeSheetDialogFragment.CONTENT_TYPE_DPOINT_7DIGIT_CARD,
                DPointCardBarcodeSheetDialogFragment.ARG_NUMBER to cardNumber,
            )
        }.show(fragmentManager, fragmentResultKey)
    }
}

/**
 * A notice dialog with one OK button; [onDone] runs when the user closes it with OK.
 */
abstract class MyBoxNoticeDialogFragment : DialogFragment() {
    internal var onDone: (() -> Unit)? = null

    @StringRes
    protected abstract fun messageRes(): Int

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.my_box_deletion_notice_title)
            .setMessage(messageRes())
            .setPositiveButton(R.string.dialog_btn_ok) { _, _ -> onDone?.invoke() }
            .create()
}

/**
 * Asks the user to review the coupons due to be deleted from my box.
 */
class MyBoxTopDeletionNoticeReviewDialogFragment : MyBoxNoticeDialogFragment() {
    override fun messageRes(): Int = R.string.my_box_deletion_notice_review_message

    companion object {
        private const val TAG = "MyBoxTopDeletionNoticeReviewDialogFragment"

        fun show(fragmentManager: FragmentManager, notice: MyBoxNotice, onDone: () -> Unit) {
            if (fragmentManager.isStateSaved || fragmentManager.findFragmentByTag(TAG) != null) return
            MyBoxTopDeletionNoticeReviewDialogFragment().also { it.onDone = onDone }.show(fragmentManager, TAG)
        }
    }
}

/**
 * Tells the user that expired coupons are deleted from my box.
 */
class MyBoxTopDeletionNoticeFragment : MyBoxNoticeDialogFragment() {
    override fun messageRes(): Int = R.string.my_box_deletion_notice_message

    companion object {
        private const val TAG = "MyBoxTopDeletionNoticeFragment"

        fun show(fragmentManager: FragmentManager, notice: MyBoxNotice, onDone: () -> Unit) {
            if (fragmentManager.isStateSaved || fragmentManager.findFragmentByTag(TAG) != null) return
            MyBoxTopDeletionNoticeFragment().also { it.onDone = onDone }.show(fragmentManager, TAG)
        }
    }
}

/**
 * Explains that the standard card image is shown when the d POINT card image cannot be loaded.
 */
class DPointDefaultImageGuideDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.my_box_dpoint_default_image_guide_title)
            .setMessage(R.string.my_box_dpoint_default_image_guide_message)
            .setPositiveButton(R.string.dialog_btn_close, null)
            .create()
}

/**
 * A host of the my box top screen that shows push messages held back while a barcode was shown.
 */
interface MyBoxTopActivity {
    fun onPushMessageDialogClosed(message: String)
}

/**
 * A host activity that can ask for the notification permission.
 */
interface CommonActivity {
    /** Launches the runtime permission request. */
    val activityResultLauncher: ActivityResultLauncher<String>

    /** Owner of the view models of the notification guide. */
    val helpViewModelOwner: ViewModelStoreOwner
}
