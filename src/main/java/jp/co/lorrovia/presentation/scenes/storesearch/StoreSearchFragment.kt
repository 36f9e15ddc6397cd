/*
 * Hosts the store search map screen and shares two activity-scoped view models with the helper
 * classes in this package. onCreateView inflates the binding, passes lifecycle calls on to the
 * MapView, and on first entry asks for location permission or fetches the location. onMapReady
 * sets up the map and marker clicks, and onViewCreated connects view model events to marker
 * redraws, camera moves and store loading. Permission and detailed-search results come back
 * through two launchers registered at construction.
 */
package jp.co.lorrovia.presentation.scenes.storesearch

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.StoreSearchBinding
import jp.co.lorrovia.extensions.addMenuResourceDefault
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.belvetix.BelveTixLocationHelper
import jp.co.lorrovia.utils.EventObserver
import store.search.StoreSearchConditions
import app.location.ShopInfo

class StoreSearchFragment : BaseSceneFragment(), OnMapReadyCallback {

    companion object {}

    /**
     * Recreated on every onCreateView; the previous binding's MapView is destroyed first, so only
     * one MapView is alive at a time.
     */
    lateinit var binding: StoreSearchBinding

    /**
     * Activity-scoped, so needsLocation, searchPending and lastSearchConditions survive view
     * recreation. The JvmName keeps the generated getter from clashing with the public
     * getViewModel() below.
     */
    @get:JvmName("storeSearchViewModel") private val viewModel: StoreSearchViewModel by activityViewModels()

    /**
     * Taken from the activity's ViewModelProvider on first use, so it is shared with the activity
     * and must not be read before attach.
     */
    @get:JvmName("storeSearchMapViewModel") private val mapViewModel: StoreSearchViewModel2 by lazy {
        ViewModelProvider(requireActivity()).get(StoreSearchViewModel2::class.java)
    }

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the fragment is created. StoreSearchPermissionCallback mode 0 handles permissions; mode 1
     * handles detailed search results.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), StoreSearchPermissionCallback(this, 0)::onActivityResult)

    private val searchLauncher: ActivityResultLauncher<StoreSearchConditions?> =
        registerForActivityResult(DetailedStoreSearchContract(), StoreSearchPermissionCallback(this, 1)::onActivityResult)

    fun getMapViewModel() = mapViewModel

    fun getViewModel() = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 前回のビューのマップを破棄
        if (this::binding.isInitialized) {
            binding.mapView.onDestroy()
        }
        // The binding's lifecycleOwner is viewLifecycleOwner, so its observers stop with the view
        // rather than with the fragment.
        binding = DataBindingUtil.inflate<StoreSearchBinding>(inflater, R.layout.fragment_store_search, container, false).apply {
            lifecycleOwner = this@StoreSearchFragment.viewLifecycleOwner
            viewModel = this@StoreSearchFragment.getViewModel()
            mapView.onCreate(savedInstanceState)
            // onMapReady runs later, so the map is not set up yet when this method returns.
            mapView.getMapAsync(this@StoreSearchFragment)
            titleText.setOnClickListener(StoreSearchClickListener(this@StoreSearchFragment, 0))
            actionButton.setOnClickListener(StoreSearchClickListener(this@StoreSearchFragment, 1))
        }

        when {
            // 位置情報の権限が許可されていない場合
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && viewModel.needsLocation -> {
                // Only coarse permission is checked, but both are requested. If permission is
                // granted and device location is off, the dialog branch runs and needsLocation
                // stays true, so the fetch is retried on the next view creation.
                permissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                )
            }
            // 端末の位置情報が機能していない場合
            !BelveTixLocationHelper.isLocationEnabled(requireContext()) -> {
                showLauncherDialog(
                    getString(R.string.store_search_dialog_title_invalid_location),
                    getString(R.string.store_search_dialog_message_invalid_location),
                    null
                )
            }
            // 初回のみ現在地を取得
            viewModel.needsLocation -> {
                // Cleared first, so the location fetch happens once per activity-scoped view
                // model.
                viewModel.needsLocation = false
                val mapModel = getMapViewModel()
                if (ContextCompat.checkSelfPermission(
                        mapModel.getApplication(),
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    val onLocation = UserLocationCallback(mapModel)
                    mapModel.locationClient.lastLocation.addOnSuccessListener { onLocation(it) }
                }
                getMapViewModel().requestCurrentLocation()
            }
        }

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // 初期化後でないと例外が発生
        if (this::binding.isInitialized) {
            binding.mapView.onDestroy()
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    override fun onMapReady(googleMap: GoogleMap) {

        // カメライベントを取得
        googleMap.setOnCameraIdleListener(StoreSearchCameraIdleListener(googleMap,this))
        // マップのセットアップ処理をしておく
        val mapModel = getMapViewModel()
        // Opens the store detail sheet, passing the shop as a Serializable under the key "a".
        val onClickStore: (ShopInfo) -> Unit = {

            val dialog = StoreDetailBottomSheetDialogFragment()
            val bundle = Bundle()
            bundle.putSerializable("a", it)
            dialog.arguments = bundle
            dialog.show(parentFragmentManager, StoreDetailBottomSheetDialogFragment.TAG)
        }

        // Stored before setup because marker updates and camera moves reach the map through
        // mapModel.map.
        mapModel.map = googleMap
        googleMap.apply {
            clear()
            // パーミッションが降りていれば現在地の表示をオンにする
            if (ContextCompat.checkSelfPermission(
                    mapModel.getApplication(),
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                isMyLocationEnabled = true
            }
            // マップ内の現在地ボタンを非表示
            uiSettings.isMyLocationButtonEnabled = false
            // マップ内のコンパスを非表示
            uiSettings.isCompassEnabled = false
            // マップツールバーを非表示
            uiSettings.isMapToolbarEnabled = false
            // マーカークリック時のイベントを設定
            setOnMarkerClickListener {
                // Every marker from StoreListMarkersUpdater carries a ShopInfo tag. Returning true
                // consumes the click, so the map's default marker behavior does not run.
                onClickStore(it.tag as ShopInfo)
                true
            }
        }
        // 既にカメラが移動されている場合はその位置へ戻す
        mapModel.cameraPosition?.let {
            // A camera position kept in the view model is restored; with none, DEFAULT_LOCATION is
            // shown.
            mapModel.moveCamera(
                it,
                16.0f
            )
        } ?: mapModel.moveCamera(
            StoreSearchViewModel2.DEFAULT_LOCATION,
            16.0f
        )
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The MapView needs each host lifecycle call passed on to it; screen_view is logged on
        // every resume.
        binding.mapView.onResume()
        logFirebaseEvent("screen_view", "screen_name", "searchstore")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // メニュー系の設定
        addMenuResourceDefault(R.menu.menu_store_search) {
            when (it) {
                R.id.action_detailed_store_search -> {
                    logFirebaseEventWithBuilder("select_content", DetailedStoreSearchAnalyticsAction)
                    // Starts detailed search from the last detailed conditions, or null if no
                    // detailed search has run yet.
                    searchLauncher.launch(viewModel.lastSearchConditions)
                    true
                }
                else -> false
            }
        }

        // ストアリストを取得
        viewModel.storeListEvent.observe(viewLifecycleOwner, EventObserver(StoreListMarkersUpdater(this)))
        // マップ移動
        viewModel.moveMapEvent.observe(viewLifecycleOwner, EventObserver(StoreConditionsCameraMover(this)))
        // マップの状態変化
        getMapViewModel().storeListLiveData.observe(viewLifecycleOwner,EventObserver(MapStateObserver(this)))
    }
}
