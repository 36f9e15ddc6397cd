/*
 * Shows the stores found by a keyword search and hands a chosen store back to the store search
 * screen. The view models are shared with the host activity: KeywordSearchViewModel runs the
 * search and supplies the list and the empty flag, which this fragment observes. When a store is
 * tapped, its coordinates go to StoreSearchViewModel as new search conditions and this screen is
 * popped. On recreation the keyword is read from the arguments and the search runs again.
 */
package jp.co.lorrovia.presentation.scenes.storesearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.firebase.analytics.FirebaseAnalytics
import store.search.StoreSearchConditionsImpl
import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.EmptyListBinding
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment

class KeywordSearchResultFragment : BaseSceneFragment() {

    internal lateinit var binding: EmptyListBinding
    lateinit var adapter: StoreListAdapter

    /**
     * Scoped to the activity, so the same instance is shared with the screen this fragment returns
     * to and outlives this fragment.
     */
    private val storeSearchViewModelDelegate: Lazy<StoreSearchViewModel> = activityViewModels()
    private val keywordSearchViewModelDelegate: Lazy<KeywordSearchViewModel> = activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ダータバインディング
        binding = DataBindingUtil
            .inflate<EmptyListBinding>(
                inflater,
                R.layout.fragment_keyword_search_result,
                container,
                false
            )
            .apply {
                lifecycleOwner = this@KeywordSearchResultFragment
                // Each tap logs a select event, may start a location search on the shared model,
                // and then always leaves this screen.
                adapter = StoreListAdapter(requireContext()) { store ->
                    // 店舗選択
                    sendFirebaseAnalyticsEvent(FirebaseAnalytics.Event.SELECT_CONTENT,
                        AnalyticsItemParams(store)
                    )

                    // A store with no latitude or longitude starts no search, but the back
                    // navigation below still runs.
                    if (store.lat != null && store.lon != null) {
                        val searchConditions = StoreSearchConditionsImpl(
                            lat = store.lat,
                            lon = store.lon,
                            areaName = store.storeCode,
                            storeType = null,
                            service = null,
                            displayName = store.storeCode,
                            isDetailSearch = false
                        )
                        // The search starts first, and only then is needsLocation cleared on the
                        // same shared model.
                        storeSearchViewModelDelegate.value.search(searchConditions).also {
                            storeSearchViewModelDelegate.value.needsLocation = false
                        }
                    }
                    findNavController().popBackStack()
                }
                recyclerView.adapter = adapter
            }
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        sendFirebaseAnalyticsEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "searchstore_bykeyword_result")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        keywordSearchViewModelDelegate.value.apply {
            // The bundle is non-null only when the fragment is recreated, so a first creation
            // starts no search from here.
            if (savedInstanceState != null) {
                arguments?.getString(BUNDLE_KEYWORD)?.let {
                    // 状態復元時は引数のキーワードで再検索する
                    search(it)
                }
            }
            results.observe(viewLifecycleOwner, Observer { results ->
                // 検索結果の表示
                adapter.submitList(results)
            })
            // A true value hides the list and shows the empty text, and a false value does the
            // reverse, so exactly one of the two is visible.
            noResults.observe(viewLifecycleOwner, Observer { noResults ->
                // 結果なしの表示
                binding.recyclerView.isVisible = !noResults
                binding.emptyText.isVisible = noResults
            })
        }
    }

    companion object {
        const val BUNDLE_KEYWORD = "BUNDLE_KEYWORD"

        const val initialStoreIndex = 0

    }

}
