/*
 * Shows a bottom sheet offering three payment frames and a banner image, and reports the chosen
 * method through a view model shared with the host activity. setupDialog builds the content, wires
 * each frame to a PaymentOptionClickListener carrying a fixed index, and asks the view model to
 * load the image at a size based on screen density. The listener writes the choice into the view
 * model's LiveData and then dismisses this sheet.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.payment

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ImageFramesBinding
import jp.co.lorrovia.presentation.scenes.ActivityBase

class PaymentBottomSheetDialogFragment : BottomSheetDialogFragment() {
    companion object {
        val className = PaymentBottomSheetDialogFragment::class.java.name
    }

    /**
     * Scoped to the activity, so the host reads paymentResult from the same instance that the
     * click listeners write to.
     */
    val viewModel: PaymentBottomSheetViewModel by activityViewModels()
    private lateinit var binding: ImageFramesBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.CustomBottomSheetDialogTheme
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.run {
            // Dims the content behind the sheet only slightly.
            setDimAmount(0.1f)
        }
        return dialog
    }

    override fun onResume() {
        // Logs a screen view on every resume, not only the first time the sheet appears.
        super.onResume()
        (activity as? ActivityBase)?.firebaseAnalytics?.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            {
                param(FirebaseAnalytics.Param.SCREEN_NAME, "selfpay_selectpay")
            }
        )
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_bottom_sheet_dialog_self_pay_payment, null, false)
        dialog.setContentView(binding.root)

        // The listener maps index 0 to RakutenPay, 1 to LinePay and 2 to CreditCard, so the frames
        // are wired in reverse order, with frameThree getting index 0.
        binding.frameThree.setOnClickListener(PaymentOptionClickListener(this, 0))
        binding.frameTwo.setOnClickListener(PaymentOptionClickListener(this, 1))
        binding.frameOne.setOnClickListener(PaymentOptionClickListener(this, 2))

        val displayMetrics = DisplayMetrics()
        activity?.windowManager ?.defaultDisplay ?.getMetrics(displayMetrics)

        viewModel.loadImage(requireContext(), binding.imageView, displayMetrics.density)
    }
}
