/*
 * Hosts the detailed store search screen. It binds the layout, attaches the prefecture and city
 * view models, and shows their errors. It then seeds the detailed view model from conditions
 * passed in the launching intent. Toolbar setup also sets a light status bar and registers a
 * destination listener on the nav controller.
 */
package jp.co.lorrovia.presentation.scenes.storesearch.detail

import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.StoreSearchRegionBinding
import jp.co.lorrovia.presentation.scenes.ActivityBase
import jp.co.lorrovia.presentation.scenes.coupon.used.UsedCouponChangeObserver
import jp.co.lorrovia.presentation.scenes.torsavik.ActivityDestinationListener
import jp.co.lorrovia.utils.EventObserver
import store.search.StoreSearchConditions

class DetailedStoreSearchActivity : ActivityBase() {

    /**
     * 接続するレイアウトクラス
     */
    private lateinit var binding: StoreSearchRegionBinding

    /**
     * このアクティビティのＶＭ
     */
    private val detailedViewModel: DetailedStoreSearchViewModel by viewModels()

    /**
     * 都道府県のＶＭ
     */
    private val selectPrefectureViewModel: SelectPrefectureViewModel by viewModels()

    /**
     * 市区町村のＶＭ
     */
    private val selectCityViewModel: SelectCityViewModel by viewModels()

    /**
     * NavController
     */
    val navController by lazy {
        // Resolved on first use, which needs the content view holding navHostFragment;
        // setupToolbar is the first caller, so setContentView must run before it.
        Navigation.findNavController(this, R.id.navHostFragment)
    }

    @Suppress("DEPRECATION")
    override fun setupToolbar(toolbar: Toolbar) {
        super.setupToolbar(toolbar)
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorLightStatusBar)
        // A light status bar appearance gives dark icons, which match the light status bar color
        // set above.
        WindowInsetsControllerCompat(window, window.decorView).apply { isAppearanceLightStatusBars = true }

        navController.addOnDestinationChangedListener(ActivityDestinationListener(this, 6))
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        @Suppress("DuplicatedCode")
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_detailed_store_search)

        setupToolbar(binding.toolbar)

        // Without a lifecycle owner, LiveData read in the layout's binding expressions would not
        // update the views.
        binding.lifecycleOwner = this
        binding.setPrefectureViewModel(selectPrefectureViewModel)
        binding.setCityViewModel(selectCityViewModel)
        selectPrefectureViewModel.error.observe(this, EventObserver { e ->
            showError(e, null, null)
        })
        selectCityViewModel.error.observe(this, EventObserver { e ->
            showError(e, null, null)
        })

        // 前の画面から渡された引数を解析する
        intent.extras?.run {
            val azSearchConds =
                when {
                    // From API 33, the typed getSerializable is used. Older versions use the
                    // deprecated call with a safe cast, so a value of another type becomes null
                    // and no conditions are applied.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getSerializable("a", StoreSearchConditions::class.java)
                    else -> @Suppress("DEPRECATION") getSerializable("a") as? StoreSearchConditions
                }
            azSearchConds?.let {
                detailedViewModel.applyConditions(it)
            }
        }

        detailedViewModel.searchConditions.observe(this, UsedCouponChangeObserver(this, 20))
    }

    /**
     * ツールバーの戻るボタン押下時のリスナー
     */
    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp()
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
