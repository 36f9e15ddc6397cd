/*
 * Shows the detailed store search screen, with a row that opens prefecture selection, a list of
 * service toggles and a footer button that commits the choices and closes the screen. All state
 * lives in a view model scoped to the activity, so choices survive while this fragment's view is
 * torn down for navigation and rebuilt on return. onCreateView inflates the layout and wires the
 * row, the toggle list and the footer. onViewCreated then sets the title and watches the chosen
 * area. Firebase Analytics events are sent on each resume, each tap and each change of area.
 */
package jp.co.lorrovia.presentation.scenes.storesearch.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.DetailedStoreSearchBinding
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent

class DetailedStoreSearchFragment : BaseSceneFragment() {

    /**
     * Scoped to the activity rather than this fragment, so the toggles and area name outlive this
     * fragment's view.
     */
    private val viewModel: DetailedStoreSearchViewModel by activityViewModels()

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var binding: DetailedStoreSearchBinding

    /**
     * Resolved on first use from the activity's nav host, and every navigation call below is
     * skipped when it is null.
     */
    private val navController: NavController? by lazy {
        activity?.let { Navigation.findNavController(it, R.id.navHostFragment) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_detailed_store_search,
                container,
                false
            )

        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // push updates to the views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // Logs the tap before navigating to the prefecture selector.
        binding.rowItem.root.setOnClickListener {
            sendFirebaseAnalyticsEvent(
                event = FirebaseAnalytics.Event.SELECT_CONTENT,
                parameter = {
                    param(FirebaseAnalytics.Param.CONTENT_TYPE, "searchstore_bydetail")
                    param(FirebaseAnalytics.Param.ITEM_ID, "area_search_btn")
                }
            )

            navController?.navigate(R.id.navigation_store_search_detail_to_prefecture_selector)
        }

        // The adapter is given its full item list once, at view creation.
        val adapter = StoreSearchToggleAdapter(requireContext())
        binding.recyclerView.adapter = adapter

        // Each item pairs a flag from the view model with an off icon and an on icon. The list
        // order is the display order of the 20 toggles.
        adapter.submitList(listOf(
            DetailedStoreSearchRecyclerViewItem(viewModel.featureFlagD, R.drawable.ic_service_atm_off, R.drawable.ic_service_atm_on),
            DetailedStoreSearchRecyclerViewItem(viewModel.featureFlagL, R.drawable.ic_service_parking_off, R.drawable.ic_service_parking_on),
            DetailedStoreSearchRecyclerViewItem(viewModel.featureFlagH, R.drawable.ic_service_charg_off, R.drawable.ic_service_charg_on),
            DetailedStoreSearchRecyclerViewItem(viewModel.featureFlagQ, R.drawable.ic_service_selfpay_off, R.drawable.ic_service_selfpay_on),
            DetailedStoreSearchRecyclerViewItem(viewModel.featureFlagR, R.drawable.ic_service_eatin_off, R.drawable.ic_service_eatin_on),
            DetailedStoreSearchRecyclerViewItem(viewModel.featureFlagS, R.drawable.ic_service_toilet_off, R.drawable.ic_service_toilet_on),
            DetailedStoreSearchRecyclerViewItem(viewModel.featureFlagE, R.drawable.ic_service_drink_off, R.drawable.ic_service_drink_on),
            DetailedStoreSearchRecyclerViewItem(viewModel.featureFlagF, R.drawable.ic_service_tabacco_off, R.drawable.ic_service_tabacco_on),
            DetailedStoreSearchRecyclerViewItem(viewModel.featureFlagG, R.drawable.ic_service_medicine_off, R.drawable.ic_service_medicine_on),
            DetailedStoreSearchRecyclerViewItem(viewModel.featureFlagW, R.drawable.ic_service_muji_off, R.drawable.ic_service_muji_on),
            DetailedStoreSearchRecyclerViewItem(viewModel.featureFlagJ, R.drawable.ic_service_kitchen_off, R.drawable.ic_service_kitchen_on),
            DetailedStoreSearchRecyclerViewItem(viewModel.featureFlagK, R.drawable.ic_service_yakiimo_off, R.drawable.ic_service_yakiimo_on),
            DetailedStoreSearchRecyclerViewItem(viewModel.featureFlagM, R.drawable.ic_service_book_off, R.drawable.ic_service_book_on),
            DetailedStoreSearchRecyclerViewItem(viewModel.featureFlagO, R.drawable.ic_service_halalfoods_off, R.drawable.ic_service_halalfoods_on),
            DetailedStoreSearchRecyclerViewItem(viewModel.featureFlagV, R.drawable.ic_service_ubereats_off, R.drawable.ic_service_ubereats_on),
            DetailedStoreSearchRecyclerViewItem(viewModel.featureFlagT, R.drawable.ic_service_smari_off, R.drawable.ic_service_smari_on),
            DetailedStoreSearchRecyclerViewItem(viewModel.featureFlagU, R.drawable.ic_service_copy_off, R.drawable.ic_service_copy_on),
            DetailedStoreSearchRecyclerViewItem(viewModel.featureFlagI, R.drawable.ic_service_cleaning_off, R.drawable.ic_service_cleaning_on),
            DetailedStoreSearchRecyclerViewItem(viewModel.featureFlagP, R.drawable.ic_service_taxfree_off, R.drawable.ic_service_taxfree_on),
            DetailedStoreSearchRecyclerViewItem(viewModel.featureFlagN, R.drawable.ic_service_mobilesales_off, R.drawable.ic_service_mobilesales_on)
        ))

        // Logs a generic search event first, then a search term if an area is set, and only then
        // commits and leaves the screen.
        binding.footerButton.setOnClickListener {
            sendFirebaseAnalyticsEvent(
                event = FirebaseAnalytics.Event.SEARCH,
                parameter = {
                    param(FirebaseAnalytics.Param.CONTENT_TYPE, "searchstore_bydetail")
                    param(FirebaseAnalytics.Param.ITEM_ID, "search_btn")
                }
            )
            // Like the observer below, this sends nothing when no area is set.
            val areaName = viewModel.areaName.value
            // With an area name of "Tokyo", the term sent is "searchstore_bydetail_Tokyo". The
            // observer in onViewCreated sends the same term whenever the area changes, so one area
            // can be logged more than once.
            if (areaName != null) sendFirebaseAnalyticsEvent(
                event = FirebaseAnalytics.Event.SEARCH,
                parameter = {
                    param(
                        FirebaseAnalytics.Param.SEARCH_TERM,
                        "searchstore_bydetail_$areaName"
                    )
                }
            )
            // Commit runs before popBackStack, while this fragment is still on screen.
            viewModel.commit()
            navController?.popBackStack()
        }

        return binding.root
    }

    /**
     * Runs on every resume, so returning from the prefecture selector logs another screen view.
     */
    override fun onResume() {
        super.onResume()
        sendFirebaseAnalyticsEvent(
            event = FirebaseAnalytics.Event.SCREEN_VIEW,
            parameter = {
                param(FirebaseAnalytics.Param.SCREEN_NAME, "searchstore_bydetail")
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.title = getString(R.string.detailed_store_search_header_title)
        // LiveData hands its current value to a new observer when the view starts. An area that is
        // already set is therefore logged again each time the view is recreated, for example after
        // coming back from the prefecture selector.
        viewModel.areaName.observe(viewLifecycleOwner) { areaName: String? ->
            if (areaName != null) {
                sendFirebaseAnalyticsEvent(
                    event = FirebaseAnalytics.Event.SEARCH,
                    parameter = {
                        param(
                            FirebaseAnalytics.Param.SEARCH_TERM,
                            "searchstore_bydetail_$areaName"
                        )
                    }
                )
            }
        }
    }

    companion object {
        const val DEFAULT_ID = 0
    }

}
