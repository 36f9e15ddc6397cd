/*
 * Lists prefectures and routes the user's pick. When the view is created, it observes the
 * prefecture list held by the activity-scoped SelectPrefectureViewModel, and starts a load only
 * when no list is held yet. A tap does one of two things: it clears the area on the shared
 * DetailedStoreSearchViewModel and returns to detailed search, or it stores the pick and moves to
 * city selection. Both view models belong to the activity, so their values outlive this fragment.
 */
package jp.co.lorrovia.presentation.scenes.storesearch.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.RecyclerListBinding as FragmentSelectPrefectureBinding
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.navigateTo
import jp.co.lorrovia.utils.Event
import kotlinx.coroutines.launch
import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent

class SelectPrefectureFragment : BaseSceneFragment() {
    lateinit var binding: FragmentSelectPrefectureBinding
    lateinit var adapter: PrefectureAddressAdapter

    private val detailViewModel by activityViewModels<DetailedStoreSearchViewModel>()
    private val prefectureViewModel by activityViewModels<SelectPrefectureViewModel>()
    /**
     * Built once on first use and compared by reference in the click handler, so only this exact
     * instance counts as the clearing entry.
     */
    val currentPrefecture by lazy { EmptyPrefectureStoreAddress(this@SelectPrefectureFragment) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is typed through the RecyclerListBinding alias, so the inflated layout must
        // provide the recyclerView used below.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_prefecture, container, false)
        binding.lifecycleOwner = this
        adapter = PrefectureAddressAdapter(requireContext(), onClickItem = { storeAddress ->
            // The empty entry clears the search area and goes back to the search screen
            if (currentPrefecture === storeAddress) {
                // The name and both coordinates are reset together, so detailed search keeps no
                // leftover coordinates for a cleared area.
                detailViewModel.areaName.value = null
                detailViewModel.searchLatitude = null
                detailViewModel.searchLongitude = null
                navigateTo(
                    Navigation.findNavController(
                        binding.root
                    ), R.id.selectPrefecture, R.id.action_selectPrefecture_to_detailedStoreSearch
                )
            } else {
                // The pick is stored in the activity-scoped view model before navigating, so it is
                // already set when the city screen opens.
                prefectureViewModel.selectedPrefecture.value = Event(storeAddress)
                navigateTo(
                    Navigation.findNavController(
                        binding.root
                    ), R.id.selectPrefecture, R.id.action_selectPrefecture_to_selectCity
                )
            }
        })
        binding.recyclerView.adapter = adapter
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from city selection logs another screen view.
        sendFirebaseAnalyticsEvent("screen_view") {
            param("screen_name", "searchstore_byprefec")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prefectureViewModel.apply {
            // Observing with the view's lifecycle removes the observer when the view is destroyed,
            // so a recreated view does not add a second one.
            prefectures.observe(viewLifecycleOwner, Observer {
                adapter.submitList(null)
                adapter.submitList(it)
            })
            // Load only when no prefectures are held yet
            if (true != prefectures.value?.isNotEmpty()) {
                loading.value = true
                // Inside apply, launch resolves to the view model's scope, so the load runs on the
                // main dispatcher and survives view recreation until the view model is cleared.
                launch {
                    loadPrefectures()
                }
            }
        }
        // The safe call skips setting the title when the fragment is not attached to an activity.
        activity?.setTitle(getString(R.string.select_prefecture_header_title))
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
