/*
 * Shows the cities of the prefecture chosen on the prefecture screen and writes the picked city
 * back into the detailed search form. All three ViewModels are scoped to the activity, so this
 * fragment shares their state with the other search screens. When a selected-prefecture event
 * carries an address code, the fragment sets the loading flag and starts loadCities. The resulting
 * city list event is passed to the adapter. Tapping a city stores the area name and coordinates in
 * DetailedStoreSearchViewModel and navigates to the detailed search screen.
 */
package jp.co.lorrovia.presentation.scenes.storesearch.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.RecyclerBinding3 as FragmentSelectCityBinding
import jp.co.lorrovia.presentation.scenes.navigateTo
import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.utils.EventObserver
import kotlinx.coroutines.launch

/**
 * 市区町村選択画面。
 */
class SelectCityFragment : BaseSceneFragment() {

    companion object {

        private const val DEFAULT_INDEX = 0
    }

    private lateinit var binding: FragmentSelectCityBinding

    // アダプタ。
    private lateinit var adapter: CityAddressAdapter

    // 店舗詳細検索のViewModel。
    private val detailedStoreViewModel: DetailedStoreSearchViewModel by activityViewModels()

    // 都道府県選択のViewModel。
    private val selectPrefectureViewModel: SelectPrefectureViewModel by activityViewModels()

    // 市区町村選択のViewModel。
    private val selectCityViewModel: SelectCityViewModel by activityViewModels()

    // onCreateView
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_city, container, false)
        binding.lifecycleOwner = this
        // The callback only acts when a prefecture is selected and has content. Otherwise the tap
        // does nothing and no navigation happens. With a prefecture address "A" and a city address
        // "B", areaName becomes "A,B". The city's lat and lon go into plain fields that the
        // detailed search screen reads on commit.
        adapter = CityAddressAdapter(requireContext()) { city ->
            selectPrefectureViewModel.selectedPrefecture.value?.content?.let { prefecture ->
                detailedStoreViewModel.apply {
                    areaName.value = "${prefecture.getAddress()},${city.getAddress()}"
                    searchLatitude = city.getLat()
                    searchLongitude = city.getLon()
                }
                // 店舗詳細検索へ遷移する
                navigateTo(
                    Navigation.findNavController(binding.root),
                    R.id.selectCity,
                    R.id.action_selectCity_to_detailedStoreSearch
                )
            }
        }
        binding.recyclerView.adapter = adapter
        return binding.root
    }

    // onResume
    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to this screen logs another screen-view event.
        sendFirebaseAnalyticsEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "searchstore_bydistrict")
        }
    }

    // onViewCreated
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is created in onCreateView before this point, so it is initialised here. The
        // observer is bound to viewLifecycleOwner and stops when the view is destroyed.
        selectCityViewModel.cities.observe(
            viewLifecycleOwner,
            EventObserver { adapter.submitList(it) }
        )
        activity?.title = getString(R.string.select_city_header_title)
        // When the prefecture's address code is null, no load starts and the loading flag is left
        // unchanged.
        selectPrefectureViewModel.selectedPrefecture.observe(
            viewLifecycleOwner,
            EventObserver { prefecture ->
                prefecture.getAddrCode()?.let { prefectureCode ->
                    // 選択された都道府県の市区町村一覧を読み込む
                    selectCityViewModel.loading.value = true
                    // The load runs in selectCityViewModel's own coroutine scope rather than one
                    // tied to this fragment's lifecycle.
                    selectCityViewModel.launch {
                        selectCityViewModel.loadCities(prefectureCode)
                    }
                }
            }
        )
    }
}
