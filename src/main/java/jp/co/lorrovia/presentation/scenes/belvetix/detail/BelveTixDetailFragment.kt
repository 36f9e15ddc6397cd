/*
 * Shows the detail screen for one campaign. It takes the campaign from the host activity's intent,
 * hands it to the view model and loads its header image. It then watches the view model's event
 * streams to show dialogs, ask for permissions, pass scan errors to the host activity, open a web
 * page or move to the store-scan screen. Dialog results come back through onActivityResult and
 * Bluetooth permission results through onRequestPermissionsResult, and both can lead to
 * checkDeviceStatus. onCreateView must run before onViewCreated, because the lateinit binding is
 * used there for the header image.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.detail

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.Navigation
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.firebase.analytics.FirebaseAnalytics
import app.error.ErrorBodyException
import app.error.ScanState
import app.error.WrappedException
import app.dialog2.TextDialogFragment
import app.analytics.BelveTix
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.BelveTixDetailBinding as FragmentBelveTixDetailBinding
import jp.co.lorrovia.extensions.hasBluetoothScanPermission
import jp.co.lorrovia.extensions.hasFineLocationPermission
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.selfpay.shopping.scanitem.ScanItemCallbacks
import jp.co.lorrovia.presentation.scenes.belvetix.BelveTixActivity
import jp.co.lorrovia.presentation.scenes.belvetix.BelveTixLocationHelper
import jp.co.lorrovia.presentation.scenes.belvetix.BelveTixMessage
import jp.co.lorrovia.presentation.scenes.belvetix.BelveTixView
import jp.co.lorrovia.presentation.scenes.webview.WebViewActivity
import jp.co.lorrovia.utils.EventObserver
import kotlinx.coroutines.launch

/**
 * As a BelveTixView, this fragment answers the view model's questions about Bluetooth, location
 * and permission state through the overrides near the end of the class.
 */
class BelveTixDetailFragment : BaseSceneFragment(), BelveTixView {
    /**
     * viewModels() ties the view model to this fragment, so its state survives a configuration
     * change while the fragment is recreated.
     */
    internal val viewModel: BelveTixDetailViewModel by viewModels()

    /**
     * Set in onCreateView. Reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentBelveTixDetailBinding

    /**
     * Registered during construction, because registerForActivityResult has to be called before
     * the fragment is started. The result goes to a ScanItemCallbacks built with this fragment and
     * 3.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        ScanItemCallbacks(this, 3)::onActivityResult
    )

    /**
     * Each code sends a dialog or permission result to its own branch in onActivityResult or
     * onRequestPermissionsResult, so the values must stay distinct.
     */
    companion object {
        private const val REQUEST_CODE_BLUETOOTH = 1
        private const val REQUEST_CODE_CONFIRM = 2
        private const val REQUEST_CODE_MAX = 3
        private const val REQUEST_CODE_ERROR = 4
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no intent extras the fragment throws at once. The extras then replace the
        // fragment's arguments, so the later requireArguments() call forwards this same bundle.
        val bundle = activity?.intent?.extras
            ?: throw IllegalStateException("実装誤り。bundle必須")
        arguments = bundle
        activity?.intent?.let { intent ->
            val campaign = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("BUNDLE_CAMPAIGN", BelveTix::class.java)
            } else {
                intent.getSerializableExtra("BUNDLE_CAMPAIGN") as? BelveTix
            }
            // With no campaign, nothing is bound and no header image is requested.
            campaign?.let { campaign ->
                viewModel.bindBelveTix(campaign)

                // Glide shows the placeholder until the load finishes. DiskCacheStrategy.ALL
                // caches both the source image and the transformed one.
                Glide
                    .with(requireContext())
                    .load(campaign.getMainImage())
                    .placeholder(R.drawable.ic_noimage_small)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.headerImage)
            }
        }

        viewModel.exceptionEvents.observe(viewLifecycleOwner, EventObserver {
            handleError(it)
        })

        // Picks the error text: the server's error message for ErrorBodyException (empty if
        // absent), the network text for WrappedException, and the system text for anything else.
        // The dialog cannot be cancelled. Its result comes back with REQUEST_CODE_ERROR, which
        // closes the activity.
        viewModel.throwableEvents.observe(viewLifecycleOwner, EventObserver { throwable ->
            val message = when (throwable) {
                is ErrorBodyException ->
                    throwable.errorBody.errorMessage.orEmpty()
                is WrappedException ->
                    getString(R.string.dialog_network_error_message)
                else ->
                    getString(R.string.dialog_system_error_message)
            }
            TextDialogFragment.Builder().apply {
                setTitleRes(R.string.dialog_error_title)
                setMessage(message)
                setPositiveButtonRes(R.string.dialog_btn_ok)
                cancelable = false
                setTargetFragment(this@BelveTixDetailFragment, REQUEST_CODE_ERROR)
            }
                .build()
                .showIn(parentFragmentManager)
        })

        viewModel.uiModelEvents.observe(viewLifecycleOwner, EventObserver {
            // Message kinds not listed here are ignored.
            when (it) {
                BelveTixMessage.REQUEST_LOCATION_PERMISSION -> {
                    // Location permission goes through permissionLauncher. Bluetooth uses
                    // requestPermissions below, so its result arrives in
                    // onRequestPermissionsResult.
                    permissionLauncher.launch(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    )
                }
                BelveTixMessage.REQUEST_BLUETOOTH_PERMISSION -> {
                    requestPermissions(
                        arrayOf(Manifest.permission.BLUETOOTH_SCAN),
                        REQUEST_CODE_BLUETOOTH
                    )
                }
                // Pressing OK on this confirm dialog returns RESULT_OK under REQUEST_CODE_CONFIRM,
                // which runs checkDeviceStatus.
                BelveTixMessage.FIRST_GET_STAMP_MESSAGE -> {
                    TextDialogFragment.createWithTitle(
                        getString(R.string.dialog_system_confirm_title),
                        getString(R.string.stamp_rally_first_get_stamp_message)
                    ).run {
                        setTargetFragment(
                            this@BelveTixDetailFragment,
                            REQUEST_CODE_CONFIRM
                        )
                        showIn(this@BelveTixDetailFragment.parentFragmentManager)
                    }
                }
                // Shown through the base-class helper, with no request code attached, unlike the
                // other dialogs in this observer.
                BelveTixMessage.IS_REACHED_MAX_STAMP -> {
                    showMessageDialog(
                        requireContext().getString(R.string.dialog_system_confirm_title),
                        requireContext().getString(R.string.stamp_rally_dialog_max_stamp_message)
                    )

                }
                BelveTixMessage.SEND_LOG_LIMIT -> {
                    TextDialogFragment.createWithTitle(
                        getString(R.string.dialog_network_error_title),
                        getString(R.string.stamp_rally_dialog_max_log_message)
                    ).run {
                        // RESULT_OK from this dialog reloads the view model in onActivityResult.
                        setTargetFragment(this@BelveTixDetailFragment, REQUEST_CODE_MAX)
                        showIn(this@BelveTixDetailFragment.parentFragmentManager)
                    }

                }
                else -> Unit
            }
        })

        // Each navigation event carries a ScanState that is passed straight to
        // showPermissionError.
        viewModel.navigationEvents.observe(viewLifecycleOwner, EventObserver {
            showPermissionError(it)
        })

        // The URL is posted into WebViewActivity. If the fragment is detached, nothing happens.
        viewModel.messages.observe(viewLifecycleOwner, EventObserver { myPageUrl ->
            activity?.let { activity ->
                WebViewActivity.startPost(activity, myPageUrl)
            }
        })

        viewModel.refreshEvents.observe(viewLifecycleOwner, EventObserver {
            // 店舗スキャン画面へ遷移
            Navigation.findNavController(activity as FragmentActivity, R.id.navHostFragment)
                .navigate(R.id.action_belveTixFragment_to_belveTixScanStoreFragment, requireArguments())
        })

        // Called after all observers are registered.
        viewModel.reload()
    }

    override fun onResume() {
        super.onResume()

        // The stamp list reloads only when both the campaign and the item list are non-null.
        // refresh() runs on every resume regardless.
        val campaign = viewModel.belveTix
        if (campaign != null) {
            val stampRallies = viewModel.model.getItemList()
            if (stampRallies != null) {
                // Runs in viewModelScope, so the work belongs to the view model's lifetime and not
                // the fragment's.
                viewModel.viewModelScope.launch {
                    viewModel.reloadStampList(stampRallies, campaign)
                }
            }
        }
        viewModel.viewModelScope.launch {
            viewModel.refresh()
        }

        // 画面をFirebaseに送信
        logFirebaseEventWithBuilder(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "campaign_belvetix_detail")
            // Sends an empty campaign name when no campaign is bound.
            param("campaign_name", viewModel.belveTix?.getTitle() ?: "")
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only the first result is checked, and an empty array, as from a cancelled request,
        // counts as denied. The Bluetooth request asks for one permission, so index 0 is
        // BLUETOOTH_SCAN.
        val permissionGranted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
        if (requestCode == REQUEST_CODE_BLUETOOTH) {
            if (permissionGranted) {
                checkDeviceStatus()
            } else {
                val notAllowedError = ScanState.FAIL_BLUETOOTH_PERMISSION_DISABLE
                showPermissionError(notAllowedError)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_CONFIRM -> {
                if (resultCode == Activity.RESULT_OK) {
                    checkDeviceStatus()
                }
            }
            REQUEST_CODE_MAX -> {
                // 再読み込み
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.reload()
                }
            }
            // Closes the host activity whatever resultCode the error dialog returns.
            REQUEST_CODE_ERROR -> {
                activity?.finish()
            }
        }
    }

    /**
     * Starts the availability check only when both a campaign and a member are present, and does
     * nothing otherwise. It passes this fragment as deviceStatus and asks for no broadcast of the
     * result.
     */
    internal fun checkDeviceStatus() {
        val campaign = viewModel.belveTix
        if (campaign != null) {
            val member = viewModel.member
            if (member != null) {
                viewModel.viewModelScope.launch {
                    viewModel.checkBelveTixAvailabilityCoroutine(
                        belveTix = campaign,
                        member = member,
                        shouldBroadcastResult = false,
                        deviceStatus = this@BelveTixDetailFragment
                    )
                }
            }
        }
    }

    internal fun showPermissionError(errorState: ScanState) {
        // Scan errors are shown only when hosted in BelveTixActivity. Elsewhere every state is
        // ignored.
        val belveTixActivity = activity as? BelveTixActivity ?: return
        // Each handled state maps to a title and message, and the same state is passed on. The two
        // location-permission states share a title but differ in message. FAIL_OTHER and any other
        // state fall through to else.
        when (errorState) {
            // 位置情報設定 OFF
            ScanState.FAIL_LOCATION_DISABLE -> belveTixActivity.showScanError(
                requireContext().getString(R.string.stamp_rally_gps_disabled_error_title),
                requireContext().getString(R.string.stamp_rally_gps_disabled_error_message),
                ScanState.FAIL_LOCATION_DISABLE
            )
            // Bluetooth機能 OFF
            ScanState.FAIL_BLUETOOTH_DISABLE -> belveTixActivity.showScanError(
                requireContext().getString(R.string.stamp_rally_bluetooth_disabled_error_title),
                requireContext().getString(R.string.stamp_rally_bluetooth_disabled_error_message),
                ScanState.FAIL_BLUETOOTH_DISABLE
            )
            // 位置情報権限なし
            ScanState.FAIL_ALL_LOCATION_PERMISSION_DISABLE -> belveTixActivity.showScanError(
                requireContext().getString(R.string.stamp_rally_gps_invalid_location_permission_title),
                requireContext().getString(R.string.stamp_rally_gps_invalid_all_location_permission_message),
                ScanState.FAIL_ALL_LOCATION_PERMISSION_DISABLE
            )
            // 位置情報権限なし
            ScanState.FAIL_FINE_LOCATION_PERMISSION_DISABLE -> belveTixActivity.showScanError(
                requireContext().getString(R.string.stamp_rally_gps_invalid_location_permission_title),
                requireContext().getString(R.string.stamp_rally_gps_invalid_fine_location_permission_message),
                ScanState.FAIL_FINE_LOCATION_PERMISSION_DISABLE
            )
            // Bluetooth権限なし
            ScanState.FAIL_BLUETOOTH_PERMISSION_DISABLE -> belveTixActivity.showScanError(
                requireContext().getString(R.string.stamp_rally_dialog_title_invalid_access_bluetooth_permission),
                requireContext().getString(R.string.stamp_rally_dialog_message_invalid_access_bluetooth_permission),
                ScanState.FAIL_BLUETOOTH_PERMISSION_DISABLE
            )
            // そのた
            else -> Unit
        }
    }

    /**
     * Checks run in order. With no activity the result is FAIL_OTHER. A missing or disabled
     * adapter gives FAIL_BLUETOOTH_DISABLE, and a missing scan permission gives
     * FAIL_BLUETOOTH_PERMISSION_DISABLE. Only then does the location helper decide. For example,
     * with Bluetooth on and permission granted, the result is whatever getBelveTixState returns.
     */
    override fun getBluetoothState(): ScanState {
        val activity = activity ?: return ScanState.FAIL_OTHER

        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled) {
            return ScanState.FAIL_BLUETOOTH_DISABLE
        } else if (!activity.hasBluetoothScanPermission()) {
            return ScanState.FAIL_BLUETOOTH_PERMISSION_DISABLE
        }
        return BelveTixLocationHelper.getBelveTixState(activity)
    }

    override fun getBelveTixState(): ScanState {
        // The elvis return inside the argument leaves the function with FAIL_OTHER before the
        // helper is called.
        return BelveTixLocationHelper.getBelveTixState(activity ?: return ScanState.FAIL_OTHER)
    }

    /**
     * A detached fragment, which has a null context, reports location as disabled.
     */
    override fun isLocationDisabled(): Boolean =
        when (val ctx = context) {
            null -> true
            else -> !ctx.hasFineLocationPermission()
        }

    /**
     * A detached fragment reports the Bluetooth permission as denied.
     */
    override fun isBluetoothPermissionDenied(): Boolean =
        when (val ctx = context) {
            null -> true
            else -> !ctx.hasBluetoothScanPermission()
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false, so the container attaches the returned root view itself.
        binding = FragmentBelveTixDetailBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Lets the layout's data-binding expressions observe LiveData for as long as the view
        // lives.
        binding.lifecycleOwner = viewLifecycleOwner

        // Each button maps to a ButtonClickListener index: right is 0, bottom is 1 and left is 2.
        binding.rightButton.setOnClickListener(this::onClickStamp)
        binding.bottomButton.setOnClickListener(this::onClickLocation)
        binding.leftButton.setOnClickListener(this::onClickParticipation)

        return binding.root
    }

    /**
     * A new ButtonClickListener is created on every click, so no listener state carries over
     * between clicks.
     */
    private fun onClickStamp(@Suppress("UNUSED_PARAMETER") view: View) {
        ButtonClickListener(this, 0).onClick(view)
    }

    private fun onClickLocation(@Suppress("UNUSED_PARAMETER") view: View) {
        ButtonClickListener(this, 1).onClick(view)
    }

    private fun onClickParticipation(@Suppress("UNUSED_PARAMETER") view: View) {
        ButtonClickListener(this, 2).onClick(view)
    }
}
