/*
 * Runs the self-pay cart screen: it inflates a data-bound layout, sets up the cart list adapter
 * and two click listeners, and subscribes handler objects to LiveData and one-shot events. These
 * come from three activity-scoped view models, so cart, scan and payment state is shared with
 * other screens in the same activity. Basket items are reloaded in onResume and saved in onPause,
 * which restores the shared basket on return and keeps it when leaving. Results from other
 * activities and from the camera permission request can navigate to the splash or barcode-scanning
 * screen, or start coroutine work on the cart view model.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping.cart

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.google.firebase.analytics.FirebaseAnalytics
import app.dialog2.PermissionDialogFragment
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.SelfPayScanItemBinding
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent
import jp.co.lorrovia.presentation.scenes.selfpay.payment.PaymentBottomSheetViewModel
import jp.co.lorrovia.presentation.scenes.selfpay.shopping.scanitem.SelfPayScanItemBarcodeViewModel
import jp.co.lorrovia.utils.EventObserver
import kotlinx.coroutines.launch

class SelfPayCartFragment : BaseSceneFragment() {

    companion object {
        /**
         * Its string form "0" is the extra key read from the activity result below.
         */
        const val DEFAULT_FLAG = 0
    }

    /**
     * Lazy because binding is only assigned in onCreateView; reading it earlier would hit an
     * uninitialized lateinit.
     */
    val navController: NavController by lazy { Navigation.findNavController(binding.root) }
    /**
     * activityViewModels scopes these to the host activity, so other fragments there get the same
     * instances.
     */
    val cartViewModel: SelfPayCartViewModel by activityViewModels()
    private val paymentViewModel: PaymentBottomSheetViewModel by activityViewModels()

    val scanItemViewModel: SelfPayScanItemBarcodeViewModel by activityViewModels()
    /**
     * Registered while the fragment is constructed, which the Activity Result API requires.
     * Navigation happens only with RESULT_OK and an explicit false under key "0". A missing extra
     * defaults to true, and null data makes the comparison false, so neither case navigates.
     */
    val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data?.getBooleanExtra(DEFAULT_FLAG.toString(), true) == false) {
            navController.navigate(R.id.action_selfPayCartFragment_to_selfPaySplashFragment)
        }
    }

    private lateinit var binding: SelfPayScanItemBinding
    lateinit var adapter: CartAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_self_pay_cart, container, false)
        binding.also {
            // Ties the layout's LiveData bindings to the view lifecycle so they stop updating once
            // the view is destroyed.
            it.lifecycleOwner = viewLifecycleOwner
            it.selfPayScanItemBarcodeViewModel = scanItemViewModel
        }
        requireActivity().run {
            // Makes the activity rebuild its options menu and sets the title for this screen.
            invalidateOptionsMenu()
            title = getString(R.string.selfpay_cart_header_title)
            // A new adapter is built on each view creation, and its callbacks hold this fragment.
            adapter = CartAdapter(
                context = requireContext(),
                onChangeItemCount = DeleteItemFunction(this@SelfPayCartFragment),
                onClickDelete = ResetItemQuantityFunction(this@SelfPayCartFragment),
            )
            binding.recyclerView.adapter = adapter
            // The same listener class serves both views; the second argument (0 here, 1 below)
            // tells them apart.
            binding.footerButton.setOnClickListener(CartActionClickListener(this@SelfPayCartFragment, 0))
            binding.frameLayout.setOnClickListener(
                CartActionClickListener(this@SelfPayCartFragment, 1),
            )
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscribing in onViewCreated with viewLifecycleOwner removes observers when the view is
        // destroyed, so recreating the view does not stack duplicates. The integers 0, 1 and 2
        // tell CartObserver which source is reporting.
        scanItemViewModel.basketItems.observe(viewLifecycleOwner, CartObserver(this, 0))
        cartViewModel.run {
            loading.observe(viewLifecycleOwner, CartObserver(this@SelfPayCartFragment, 1))
            // Although inside cartViewModel.run, this receiver is explicitly the scan view model.
            scanItemViewModel.loading.observe(
                viewLifecycleOwner,
                CartObserver(this@SelfPayCartFragment, 2),
            )
            exceptionEvent.observe(
                viewLifecycleOwner,
                EventObserver(ErrorDialogHandler(this@SelfPayCartFragment)),
            )
            apiErrorEvent.observe(
                viewLifecycleOwner,
                EventObserver(CheckinErrorDialogHandler(this@SelfPayCartFragment)),
            )
            booleanEvent.observe(
                viewLifecycleOwner,
                EventObserver(FinishOnSuccessHandler(this@SelfPayCartFragment)),
            )
            productFoundEvent.observe(
                viewLifecycleOwner,
                EventObserver(LeaveQrCodeNavHandler(this@SelfPayCartFragment)),
            )
            productNotFoundEvent.observe(
                viewLifecycleOwner,
                EventObserver(CheckOutCompleteNavHandler(this@SelfPayCartFragment)),
            )
            checkoutEvent.observe(
                viewLifecycleOwner,
                EventObserver(CreditCardSettingHandler(this@SelfPayCartFragment)),
            )
            // Payment results come from the shared payment bottom-sheet view model, not the cart
            // view model.
            paymentViewModel.paymentResult.observe(
                viewLifecycleOwner,
                EventObserver(PaymentTypeSelectHandler(this@SelfPayCartFragment)),
            )
            itemEvent.observe(
                viewLifecycleOwner,
                EventObserver(RakutenPayStartHandler(this@SelfPayCartFragment)),
            )
            messageEvent.observe(
                viewLifecycleOwner,
                EventObserver(LinePayStartHandler(this@SelfPayCartFragment)),
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with saveBasketItems in onPause so the basket is saved on leaving and reloaded on
        // return.
        scanItemViewModel.reloadBasketItems()
        // Logs a screen_view with screen name "selfpay_cart" each time the fragment resumes.
        sendFirebaseAnalyticsEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "selfpay_cart")
        }
    }

    override fun onPause() {
        super.onPause()
        scanItemViewModel.saveBasketItems()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            // cartViewModel is the CoroutineScope receiver, so the work runs in its scope rather
            // than the fragment's.
            cartViewModel.launch { SelfPayCartCoroutine(cartViewModel) }
        }
    }

    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // カメラ権限の要求結果
        if (requestCode == 100) {
            // grantResults is empty when the request is interrupted; getOrNull then yields null
            // and nothing happens.
            val grantResult = grantResults.getOrNull(0)
            if (grantResult != null) {
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    navController.apply {
                        navigate(R.id.action_selfPayCartFragment_to_SelfPayScanItemBarcodeFragment)
                    }
                } else {
                    // On denial, a dialog explains the camera need, and its callback starts
                    // whatever intent the dialog supplies.
                    PermissionDialogFragment.launcher.showPermissionDialog(
                        activity = requireActivity(),
                        title = getString(R.string.selfpay_dialog_title_camera_permission),
                        message = getString(R.string.selfpay_dialog_message_camera_permission),
                    ) { intent ->
                        startActivity(intent)
                    }
                }
            }
        }
    }
}
