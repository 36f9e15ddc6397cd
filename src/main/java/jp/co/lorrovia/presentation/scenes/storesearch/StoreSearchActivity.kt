/*
 * Store search screen: onCreate inflates the data-bound layout, sets up the toolbar and
 * navigation, configures the keyword field, subscribes to errors from both view models and then
 * runs a default search. The binding must exist before the toolbar is set up, because the toolbar
 * is read from it.
 */
package jp.co.lorrovia.presentation.scenes.storesearch

import android.os.Bundle
import android.text.InputType
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.Navigation
import dagger.hilt.android.AndroidEntryPoint
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.KeywordSearchBinding
import jp.co.lorrovia.presentation.scenes.torsavik.ActivityDestinationListener
import jp.co.lorrovia.utils.EventObserver
import store.search.StoreSearchConditionsImpl

/**
 * 店舗検索 画面アクティビティ。
 */
@AndroidEntryPoint
class StoreSearchActivity : StoreSearchActivityBase() {

    /**
     * Activity-scoped view model that runs the store search and emits error events.
     */
    private val storeSearchViewModel by viewModels<StoreSearchViewModel>()

    val keywordSearchViewModel: KeywordSearchViewModel by viewModels()

    lateinit var binding: KeywordSearchBinding

    /**
     * Lazy, so the nav host is looked up only after setContentView has inflated it; an earlier
     * lookup would throw.
     */
    val navController: NavController by lazy {
        Navigation.findNavController(this, R.id.navHostFragment)
    }

    override fun setupToolbar(toolbar: Toolbar) {
        super.setupToolbar(toolbar)

        // A new listener is added on each call, built from this activity and the value 5.
        navController.addOnDestinationChangedListener(
            ActivityDestinationListener(
                this,
                5
            )
        )
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before setupToolbar, which reads binding.toolbar.
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_store_search) as KeywordSearchBinding
        // Lets LiveData-backed expressions in the layout refresh with this activity's lifecycle.
        binding.lifecycleOwner = this
        binding.viewModel = keywordSearchViewModel

        val toolbar = binding.toolbar
        setupToolbar(toolbar)

        // The keyword field is single-line text with a search IME action, and both of its
        // listeners receive this activity.
        with(binding.searchView.txtSearchKeyword) {
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            maxLines = 1
            inputType = InputType.TYPE_CLASS_TEXT
            setOnEditorActionListener(SearchEditorActionListener(this@StoreSearchActivity))
            onFocusChangeListener = SearchFocusChangeListener(this@StoreSearchActivity)
        }


        // Errors from the two view models go to separate handlers, each given this activity.
        storeSearchViewModel.errorEvent.observe(
            this,
            EventObserver(StoreSearchErrorHandlerLambda(this))
        )
        keywordSearchViewModel.errors.observe(
            this,
            EventObserver(StoreSearchFailureHandlerLambda(this))
        )

        // デフォルト検索
        storeSearchViewModel.search(
            StoreSearchConditionsImpl(null, null, null, null, null, "", true)
        )
    }

    /**
     * Up is handled by the navigation graph, and the result tells whether a destination was
     * popped.
     */
    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp()
    }

}
