/*
 * Shows a QR code built from the PaymentResult passed in the arguments. onViewCreated reads the
 * arguments and picks a QR size from the screen's physical diagonal. It then generates the bitmap
 * in a view-model coroutine, posting the bitmap to barcodeBitmap or any exception to errorEvent;
 * both are observed in the same method. Brightness is raised in onResume and restored in onPause,
 * and each resume logs a screen view. Outside the order-history flow, the button forwards the same
 * payment data and title to the checkout-complete screen.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping.leave

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import jp.co.lorrovia.android.R
import jp.co.lorrovia.data.barcode.SelfPayQrCodeGenerator
import jp.co.lorrovia.databinding.SelfPayLeaveQrCodeBinding
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.barcode.BrightnessController
import jp.co.lorrovia.presentation.scenes.coupon.used.UsedCouponChangeObserver
import jp.co.lorrovia.utils.Event
import jp.co.lorrovia.utils.EventObserver
import kotlin.math.roundToInt
import kotlin.math.sqrt
import kotlinx.coroutines.launch
import app.model.PaymentResult
import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent

class SelfPayLeaveQrCodeFragment : BaseSceneFragment() {
    lateinit var binding: SelfPayLeaveQrCodeBinding
    private val viewModel: SelfPayLeaveQrCodeViewModel by viewModels()
    private val navController by lazy { Navigation.findNavController(binding.root) }
    private val qrCodeDataSource = SelfPayQrCodeGenerator()
    private lateinit var leaveQRCodeData: PaymentResult
    /**
     * Stays true if arguments are null; otherwise it is set in onViewCreated, which runs before
     * onResume reads it.
     */
    private var isFromOrderHistory = true
    private val screenBrightnessHelper = BrightnessController()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate<SelfPayLeaveQrCodeBinding>(
            inflater, R.layout.fragment_self_pay_leave_qr_code, container, false
        ).apply {
            lifecycleOwner = this@SelfPayLeaveQrCodeFragment
            viewModel = this@SelfPayLeaveQrCodeFragment.viewModel
        }
        requireActivity().invalidateOptionsMenu()
        val actionBar = (requireActivity() as? AppCompatActivity)?.supportActionBar
        val actionBarTitle: TextView? = requireActivity().findViewById(R.id.toolbar_center_title)
        val constantActionBarTitle = getString(R.string.selfpay_checkout_leave_qr_title)
        // The constant title is the default, so a missing shop name yields it and the centered
        // toolbar TextView shows it. Any other value goes in the standard action bar title
        // instead.
        val argumentActionBarTitle = arguments?.getString("ARG_KEY_LEAVE_SHOP_NAME", constantActionBarTitle)
        if (argumentActionBarTitle == constantActionBarTitle) {
            actionBar?.title = ""
            actionBarTitle?.text = constantActionBarTitle
        } else {
            actionBar?.title = argumentActionBarTitle
        }
        // leaveQRCodeData is assigned in onViewCreated, which finishes before any click can
        // arrive.
        binding.button.setOnClickListener {
            sendFirebaseAnalyticsEvent("select_content", SelfPayExitButtonEvent)
            actionBarTitle?.text = ""
            // Forwards the same payment data, plus the constant title when no shop name was
            // passed.
            val bundle = bundleOf(
                "ARG_KEY_LEAVE_QR_CODE_DATA" to leaveQRCodeData,
                "ARG_KEY_LEAVE_SHOP_NAME" to argumentActionBarTitle
            )
            navController.navigate(R.id.action_selfPayLeaveQrCodeFragment_to_CheckOutCompleteFragment, bundle)
        }
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Paired with the raiseBrightness call in onResume on the same helper instance.
        requireActivity().window?.let { screenBrightnessHelper.restoreBrightness(it) }
    }

    override fun onResume() {
        super.onResume()
        requireActivity().window?.let { screenBrightnessHelper.raiseBrightness(it) }
        // The screen name depends on isFromOrderHistory, which onViewCreated has already read by
        // the time this runs.
        sendFirebaseAnalyticsEvent("screen_view", if (isFromOrderHistory) SettingsSelfPayExitScreenEvent else SelfPayExitScreenEvent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorEvent.observe(
            viewLifecycleOwner,
            EventObserver { exception -> BaseSceneFragment.handleError(this, exception) }
        )
        viewModel.barcodeBitmap.observe(viewLifecycleOwner, UsedCouponChangeObserver(this, 9))
        arguments?.let {
            // getBoolean returns false when the key is missing, which keeps the button and label
            // visible and enables back key handling.
            isFromOrderHistory = it.getBoolean("ARGS_KEY_IS_FROM_ORDER_HISTORY")
            if (isFromOrderHistory) {
                binding.button.visibility = View.GONE
                binding.label.visibility = View.GONE
            } else {
                enableBackKeyHandling()
            }
            it.getBoolean("ARGS_KEY_IS_FROM_SELFPAY")
        }
        // Throws when the key is absent or holds something other than a PaymentResult.
        leaveQRCodeData = arguments?.getSerializable("ARG_KEY_LEAVE_QR_CODE_DATA") as? PaymentResult
            ?: throw IllegalArgumentException("実装誤り。必須argumentsがない")
        val activity = requireActivity()
        val metrics = DisplayMetrics()
        activity.windowManager?.defaultDisplay?.getMetrics(metrics)
        // Example: 1080x1920 px at 420 dpi on both axes gives 2.571 by 4.571 inches. The diagonal
        // is about 5.25 inches, which is under 7, so the size is 200 dp; at density 2.625 that is
        // 525 px.
        val inchWidth = metrics.widthPixels / metrics.xdpi
        val inchHeight = metrics.heightPixels / metrics.ydpi
        val realDiagonalInch = sqrt((inchWidth * inchWidth + inchHeight * inchHeight).toDouble())
        // Screens of 7 inches or more get the larger QR code
        val qrWidth = ((if (realDiagonalInch >= 7.0) 400 else 200) * activity.resources.displayMetrics.density).roundToInt()
        val selfPayLeaveQrCodeDataItem = leaveQRCodeData
        // Runs on the main dispatcher under the view model's SupervisorJob, so it is cancelled in
        // onCleared. A failure goes to errorEvent, whose observer passes it to handleError.
        viewModel.launch {
            try {
                viewModel.barcodeBitmap.value = qrCodeDataSource.createQrCode(selfPayLeaveQrCodeDataItem, qrWidth)
            } catch (e: Exception) {
                viewModel.errorEvent.value = Event(e)
            }
        }
        // Dispatchers.Main posts the coroutine body for later, so this call runs before
        // createQrCode starts.
        viewModel.model.clearCache()
    }

    companion object {
        const val defaultFlag: Int = 0
    }
}
