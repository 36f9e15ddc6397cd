/*
 * Shows the reservation-complete screen and reports user actions to Firebase Analytics.
 * onCreateView inflates the two-panel binding and wires the clickable views to select-content
 * events, and onResume logs a screen view. onViewCreated adds a menu whose finish item logs an
 * event, passes null to reserveModel.updateOrder and closes the activity. createArguments builds
 * the Bundle that callers pass in, and the private objects fill in each event's fixed parameters.
 */
package jp.co.lorrovia.presentation.scenes.velralix.reservationcomplete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.DualPanelBinding
import jp.co.lorrovia.extensions.addMenuResourceDefault
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation.VelraLixCartConfirmationPurchaseInfo

class VelraLixReservationCompleteFragment : BaseSceneFragment() {
    private val viewModel: VelraLixReservationCompleteViewModel by viewModels()
    private lateinit var binding: DualPanelBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<DualPanelBinding>(
            inflater,
            R.layout.fragment_click_and_collect_reservation_complete,
            container,
            false
        ).apply {
            // Ties data-binding updates to the view lifecycle rather than the fragment's, so
            // bindings stop once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            rightPanel.container.setOnClickListener {
                // Inside each builder lambda, this is the ParametersBuilder receiver, because the
                // event objects accept only that type. The right panel sends the sporder_top_btn
                // item id.
                logFirebaseEventWithBuilder(FirebaseAnalytics.Event.SELECT_CONTENT, { TopButtonEvent(this) })
            }
            leftPanel.container.setOnClickListener {
                logFirebaseEventWithBuilder(FirebaseAnalytics.Event.SELECT_CONTENT, { AddCalendarEvent(this) })
            }
            card.setOnClickListener {
                logFirebaseEventWithBuilder(FirebaseAnalytics.Event.SELECT_CONTENT, { PushBannerEvent(this) })
            }
            titleText.setOnClickListener {
                // The title text and the finish menu item both send reservation_confirm, so these
                // parameters cannot tell the two actions apart.
                logFirebaseEventWithBuilder(FirebaseAnalytics.Event.SELECT_CONTENT, { ReservationConfirmEvent(this) })
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen from another activity or from the
        // background logs another screen view.
        logFirebaseEventWithBuilder(FirebaseAnalytics.Event.SCREEN_VIEW, { ScreenViewEvent(this) })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The handler returns true only for the finish item and false for every other id.
        addMenuResourceDefault(R.menu.menu_click_and_collect_resevation_complete) { menuItemId ->
            when (menuItemId) {
                R.id.menu_item_click_and_collect_reservation_complete_finish -> {
                    logFirebaseEventWithBuilder(FirebaseAnalytics.Event.SELECT_CONTENT, { ReservationConfirmEvent(this) })
                    // Runs before finish, while the hosting activity still exists. If the fragment
                    // is detached, activity is null and finish is skipped.
                    viewModel.reserveModel.updateOrder(null)
                    activity?.finish()
                    true
                }
                else -> false
            }
        }
        enableBackKeyHandling()
    }

    companion object {

        fun createArguments(purchaseInfo: VelraLixCartConfirmationPurchaseInfo): Bundle {
            // The start time is the collect date shifted by collectHour hours, and it stays null
            // when either value is missing. For example, a midnight date with hour 14 gives a
            // start of 14:00 and an endDate of 15:00.
            val startDate = purchaseInfo.collectDate?.let { date ->
                purchaseInfo.collectHour?.let { hour -> date.plusHours(hour.toLong()) }
            }
            val endDate = startDate?.plusHours(1)
            // Times are stored as epoch milliseconds, or as null values under their keys when
            // there is no start time.
            return bundleOf(
                "BUNDLE_PARAMS_GROUP_ID" to purchaseInfo.groupId,
                "BUNDLE_PARAMS_GROUP_NAME" to purchaseInfo.groupName,
                "BUNDLE_PARAMS_SHOP_NAME" to purchaseInfo.shopName,
                "BUNDLE_PARAMS_START_DATE" to startDate?.toInstant()?.toEpochMilli(),
                "BUNDLE_PARAMS_END_DATE" to endDate?.toInstant()?.toEpochMilli(),
            )
        }

        /**
         * Each object below is a reusable parameter filler. All select-content events share the
         * same content type and differ only in item id.
         */
        private object ScreenViewEvent : (ParametersBuilder) -> Unit {
            override fun invoke(params: ParametersBuilder) {
                params.param(
                    FirebaseAnalytics.Param.SCREEN_NAME,
                    "sporder_reservation_complete"
                )
            }
        }

        private object AddCalendarEvent : (ParametersBuilder) -> Unit {
            override fun invoke(params: ParametersBuilder) {
                params.param(FirebaseAnalytics.Param.CONTENT_TYPE, "sporder_reservation_complete")
                params.param(FirebaseAnalytics.Param.ITEM_ID, "add_calendar")
            }
        }

        private object PushBannerEvent : (ParametersBuilder) -> Unit {
            override fun invoke(params: ParametersBuilder) {
                params.param(FirebaseAnalytics.Param.CONTENT_TYPE, "sporder_reservation_complete")
                params.param(FirebaseAnalytics.Param.ITEM_ID, "push_bnr")
            }
        }

        private object TopButtonEvent : (ParametersBuilder) -> Unit {
            override fun invoke(params: ParametersBuilder) {
                params.param(FirebaseAnalytics.Param.CONTENT_TYPE, "sporder_reservation_complete")
                params.param(FirebaseAnalytics.Param.ITEM_ID, "sporder_top_btn")
            }
        }

        private object ReservationConfirmEvent : (ParametersBuilder) -> Unit {
            override fun invoke(params: ParametersBuilder) {
                params.param(FirebaseAnalytics.Param.CONTENT_TYPE, "sporder_reservation_complete")
                params.param(FirebaseAnalytics.Param.ITEM_ID, "reservation_confirm")
            }
        }
    }
}
