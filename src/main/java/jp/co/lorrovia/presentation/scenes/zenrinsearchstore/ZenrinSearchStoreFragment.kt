/*
 * Shows a store search page in a WebView and hands back the chosen store as a fragment result.
 * Arguments built by the companion builders carry a caller, a title or a group id. onCreate reads
 * the caller and starts the search in the view model. onCreateView sets up the WebView and its
 * buttons, and onViewCreated binds four view-model streams to handlers. A geolocation request must
 * be stored in geolocationCallback and origin before the permission result arrives, because
 * handlePermissionResult answers whatever is stored there.
 */
package jp.co.lorrovia.presentation.scenes.zenrinsearchstore

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.WebSettings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import clickcollect.VelraLixOrder
import com.google.firebase.analytics.FirebaseAnalytics
import app.dialog2.PermissionDialogFragment
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ZenrinStoreBinding
import jp.co.lorrovia.domain.scenes.zenrinsearchstore.StoreInfo
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent
import jp.co.lorrovia.presentation.scenes.mystore.setting.ValueObserver
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import app.result.StoreState

class ZenrinSearchStoreFragment : BaseSceneFragment() {

    @Parcelize
    data class VelraLix(val mapPatternId: String) : FragmentCaller {
        override fun getSearchStoreType(): StoreState {
            return StoreState.VelraLixStore(mapPatternId)
        }
    }

    @Parcelize
    object MyStoreSetting : FragmentCaller {
        override fun getSearchStoreType(): StoreState {
            return StoreState.NoStore
        }
    }

    /**
     * Parcelable so a caller can travel in the arguments bundle. Sealed, so the when in onResume
     * covers both callers without an else branch.
     */
    sealed interface FragmentCaller : Parcelable {
        fun getSearchStoreType(): StoreState
    }

    /**
     * Pending WebView geolocation request; while null, handlePermissionResult skips the answer
     * through the safe call.
     */
    var geolocationCallback: GeolocationPermissions.Callback? = null
    var origin: String? = null
    /**
     * Set only in onCreate when the arguments hold a caller; while null, no search is started and
     * no screen-view event is sent.
     */
    var fragmentCaller: FragmentCaller? = null
    val viewModel: ZenrinSearchStoreViewModel by viewModels<ZenrinSearchStoreViewModel>()
    lateinit var binding: ZenrinStoreBinding
    /**
     * Registered at construction, since activity result launchers must be registered before the
     * fragment is started; the result is routed back with this fragment as context.
     */
    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { handlePermissionResult(this, it) }

    companion object {

        @JvmStatic
        fun argsForGroup(group: VelraLixOrder): Bundle {
            // A group whose description is null stores a null caller, so onCreate starts no search
            // for it; a description "X" becomes VelraLix("X").
            return bundleOf("GROUP_ID" to group.groupId, "FRAGMENT_CALLER" to group.description?.let { VelraLix(it) })
        }

        @JvmStatic
        fun argsForTitle(title: String): Bundle {
            // No GROUP_ID is stored here, only the title shown in onCreateView.
            return bundleOf("TITLE" to title, "FRAGMENT_CALLER" to MyStoreSetting)
        }

        @JvmStatic
        fun setStoreResultListener(fragment: Fragment, block: (StoreInfo) -> Unit) {
            // The block runs only when the result bundle holds a StoreInfo under
            // RESULT_KEY_SEARCH_STORE; other results are dropped without a call.
            fragment.setFragmentResultListener("REQUEST_KEY_SEARCH_STORE") { _, bundle ->
                BundleCompat.getParcelable(bundle, "RESULT_KEY_SEARCH_STORE", StoreInfo::class.java)?.let(block)
            }
        }

        // Answers the WebView's geolocation request; without precise location, a dialog pointing to the settings is shown.
        @JvmStatic
        internal fun handlePermissionResult(context: ZenrinSearchStoreFragment, permissions: Map<String, Boolean>) {
            // Fine location grants the page's request (allow = true). retain = false means the
            // WebView does not remember the decision, so each request comes through here again.
            if (permissions.getOrDefault("android.permission.ACCESS_FINE_LOCATION", false)) {
                val callback = context.geolocationCallback
                val loc = context.origin

                callback?.invoke(loc, true, false)
            } else if (permissions.getOrDefault("android.permission.ACCESS_COARSE_LOCATION", false)) {
                val callback = context.geolocationCallback
                val loc = context.origin

                callback?.invoke(loc, false, false)

                // Returns when the fragment is detached; the page has already been answered above,
                // so only the dialog is lost.
                val ctx = context.activity ?: return
                val title = context.getString(R.string.click_and_collect_search_store_location_permission_request_title)
                val message = context.getString(R.string.click_and_collect_search_store_fine_location_permission_request_message)

                PermissionDialogFragment.showPermissionDialog(ctx, title, message, context::startActivity)
            } else {
                val callback = context.geolocationCallback
                val loc = context.origin

                callback?.invoke(loc, false, false)

                val ctx = context.activity ?: return
                val title = context.getString(R.string.click_and_collect_search_store_location_permission_request_title)
                val message = context.getString(R.string.click_and_collect_search_store_all_location_permission_request_message)

                PermissionDialogFragment.showPermissionDialog(ctx, title, message, context::startActivity)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Yields null when the key is missing or holds no caller, and then no search is
            // started.
            val caller = BundleCompat.getParcelable(it, "FRAGMENT_CALLER", FragmentCaller::class.java)
            if (caller != null) {
                fragmentCaller = caller
                val searchStoreType = caller.getSearchStoreType()
                // Starts the store search for the caller's store type in the view model's scope.
                viewModel.launch(block = ZenrinSearchStoreSearchLambda(viewModel, searchStoreType))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is lateinit and is first set here; onResume and onViewCreated use it later and
        // would throw if it had not been set.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_zenrin_search_store, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        binding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            setGeolocationEnabled(true)
            // Cached pages are used only while still valid; otherwise the network is hit.
            cacheMode = WebSettings.LOAD_DEFAULT
        }

        binding.webView.webViewClient = ZenrinSearchStoreWebViewClient(this, requireActivity())
        binding.webView.webChromeClient = ZenrinSearchStoreChromeClient(this, binding.webView)
        // Each button shares one listener type, and the integer passed to it picks the action.
        binding.backButton.setOnClickListener(ZenrinSearchStoreNavigationListener(this, 0))
        binding.forwardButton.setOnClickListener(ZenrinSearchStoreNavigationListener(this, 1))
        binding.closeButton.setOnClickListener(ZenrinSearchStoreNavigationListener(this, 2))

        arguments?.let {
            // Only arguments from argsForTitle carry TITLE; otherwise the layout's own title text
            // stays.
            val title = it.getString("TITLE")
            if (title != null) {
                binding.titleText.text = title
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // resumeTimers applies to all WebViews in the process, not just this one.
        binding.webView.resumeTimers()

        fragmentCaller?.let { caller ->
            sendFirebaseAnalyticsEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
                param(
                    FirebaseAnalytics.Param.SCREEN_NAME,
                    when (caller) {
                        is VelraLix -> "sporder_searchstore"
                        MyStoreSetting -> "settings_mystore_search"
                    }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers follow viewLifecycleOwner, so they detach when the view is destroyed and are
        // added again if it is recreated.
        viewModel.error.observe(viewLifecycleOwner, ValueObserver(19, OnErrorChanged(this)))
        viewModel.searchUrl.observe(viewLifecycleOwner, ValueObserver(20, OnSearchUrlChanged(this)))
        viewModel.storeInfo.observe(viewLifecycleOwner, ValueObserver(21, OnStoreInfoChanged(this)))
        viewModel.uiModel.observe(viewLifecycleOwner, ValueObserver(22, OnUiModelChanged(this)))
    }
}
