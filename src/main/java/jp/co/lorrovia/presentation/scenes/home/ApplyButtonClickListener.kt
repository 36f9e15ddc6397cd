/*
 * Handles clicks on the home screen's buttons, with the actionId fixed at construction choosing
 * what every click does. Each branch first logs a SELECT_CONTENT analytics event, then acts
 * through HomeFragment's view models and navigation. Those actions include firing events, flipping
 * the CalbeZa preference, handing HomeAction values to the view model, or opening another screen.
 * The listener keeps no state beyond fragment and actionId, so repeated clicks repeat the same
 * work.
 */
package jp.co.lorrovia.presentation.scenes.home

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.mybox.MyBoxActivity
import jp.co.lorrovia.utils.Event2
import jp.co.lorrovia.utils.triggerEvent
import kotlinx.coroutines.launch

class ApplyButtonClickListener(
    val fragment: HomeFragment,
    val actionId: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Ids 0 to 14 each have their own branch; any other value, including a negative one, takes
        // the else branch.
        when (actionId) {
            0 -> {
                fragment.logFirebaseEventWithBuilder(FirebaseAnalytics.Event.SELECT_CONTENT, CalbeZaAnalyticsLambda)
                fragment.easyPayDelegator.observeViewModels()
            }
            1 -> {
                fragment.logFirebaseEventWithBuilder(
                    FirebaseAnalytics.Event.SELECT_CONTENT,
                    TrackOtameshiMoreClick
                )
                fragment.mainActivityViewModel.errorEvents.triggerEvent()
            }
            2 -> {
                fragment.logFirebaseEventWithBuilder(
                    FirebaseAnalytics.Event.SELECT_CONTENT,
                    TrackCampaignMoreClick
                )
                fragment.mainActivityViewModel.sessionEvents.triggerEvent()
            }
            3 -> {
                fragment.logFirebaseEventWithBuilder(
                    FirebaseAnalytics.Event.SELECT_CONTENT,
                    TrackNewItemMoreClick
                )
                // Passes the home model's sessionId under the URL key, with SHOW_CONTENT_TITLE set
                // to true, to the web view activity reached from the home destination.
                BaseSceneFragment.navigateTo(
                    fragment,
                    fragment.navController,
                    R.id.homeFragment,
                    R.id.action_homeFragment_to_webViewActivity,
                    bundleOf(
                        "URL" to fragment.homeViewModel.homeModel.sessionId,
                        "SHOW_CONTENT_TITLE" to true
                    )
                )
            }
            4 -> {
                fragment.logFirebaseEventWithBuilder(
                    FirebaseAnalytics.Event.SELECT_CONTENT,
                    BlinkersAnalyticsLambda
                )
                // Flip the current au PAY setting
                val model = fragment.homeViewModel
                val calbeZaPreference = model.calbeZaPreference
                // The same preference object is read and written, so two quick clicks return it to
                // its starting value.
                calbeZaPreference.setEnabled(!calbeZaPreference.isEnabled())
                // The changed event fires only after setEnabled has stored the new value, so
                // anything that reads the preference in response sees the flipped setting.
                model.calbeZaPreferenceChangedEvent.triggerEvent()
            }
            // Action 5 does exactly what action 4 does, using the same analytics builder and
            // toggling the same preference.
            5 -> {
                fragment.logFirebaseEventWithBuilder(
                    FirebaseAnalytics.Event.SELECT_CONTENT,
                    BlinkersAnalyticsLambda
                )
                // Flip the current au PAY setting
                val model = fragment.homeViewModel
                val calbeZaPreference = model.calbeZaPreference
                calbeZaPreference.setEnabled(!calbeZaPreference.isEnabled())
                model.calbeZaPreferenceChangedEvent.triggerEvent()
            }
            6 -> {
                fragment.logFirebaseEventWithBuilder(
                    FirebaseAnalytics.Event.SELECT_CONTENT,
                    TrackLoginClick
                )
                val model = fragment.homeViewModel
                // If noticeState has no value, or the value has a null notice, the click does
                // nothing beyond the analytics event.
                val notice = model.noticeState.value?.notice
                if (notice != null) {
                    // The URL is published only when resolveScheme returns non-null and contentUrl
                    // is itself non-null; if either is null, openUrlEvent is skipped.
                    val url = if (notice.resolveScheme() == null) null else notice.contentUrl
                    if (url != null) {
                        model.openUrlEvent.value = Event2(url)
                    }
                    // The notice is saved in viewModelScope whether or not a URL was published,
                    // and the click does not wait for it; pointCardCoroutine swallows its own
                    // failures.
                    model.viewModelScope.launch {
                        pointCardCoroutine(model, notice)
                    }
                }
            }
            7 -> {
                fragment.logFirebaseEventWithBuilder(
                    FirebaseAnalytics.Event.SELECT_CONTENT,
                    TrackPointcardClick
                )
                // homeScreenEvent is set to OpenMenu before performLogin is called, so the menu
                // request is already stored when the login runs.
                fragment.homeScreenEvent = HomeAction.OpenMenu
                fragment.loginViewModel.performLogin(true)
            }
            8 -> {
                fragment.logFirebaseEventWithBuilder(
                    FirebaseAnalytics.Event.SELECT_CONTENT,
                    MyBoxCardAnalyticsAction
                )
                // Starts MyBoxActivity directly instead of going through navController;
                // requireActivity throws IllegalStateException if the fragment is detached.
                fragment.requireActivity().startActivity(
                    Intent(fragment.requireActivity(), MyBoxActivity::class.java)
                )
            }
            9 -> {
                fragment.logFirebaseEventWithBuilder(
                    FirebaseAnalytics.Event.SELECT_CONTENT,
                    SwitchButtonEventLogger.instance
                )
                // Maps cardType ordinal 1 to OpenCoupon and ordinal 2 to OpenStore. Ordinal 0
                // returns from onClick after logging, with no action, and any other ordinal throws
                // NoWhenBranchMatchedException.
                val action = when (fragment.userDataModel.cardType.ordinal) {
                    0 -> return
                    1 -> HomeAction.OpenCoupon
                    2 -> HomeAction.OpenStore
                    else -> throw NoWhenBranchMatchedException()
                }
                fragment.homeViewModel.handleEvent(action)
            }
            10 -> {
                fragment.logFirebaseEventWithBuilder(
                    FirebaseAnalytics.Event.SELECT_CONTENT,
                    RefreshButtonEventLogger.instance
                )
                // Inside apply, pointCardId resolves on the createdAt card (the linked point card).
                fragment.userDataModel.createdAt.apply {
                    val action = HomeAction.PointCardSelected(pointCardId)
                    fragment.homeViewModel.handleEvent(action)
                }
            }
            11 -> {
                fragment.logFirebaseEventWithBuilder(
                    FirebaseAnalytics.Event.SELECT_CONTENT,
                    TorsaVikButtonEventLogger.instance
                )
                // Navigates from the home destination along the global action to the torsaVik
                // activity, passing no arguments.
                BaseSceneFragment.navigateTo(
                    fragment, fragment.navController, R.id.homeFragment, R.id.action_global_torsaVikActivity
                )
            }
            12 -> {
                // Unlike the other branches, this one logs a single ITEM_ID parameter,
                // selfpay_btn, directly instead of through a builder object.
                fragment.logFirebaseEvent(
                    FirebaseAnalytics.Event.SELECT_CONTENT,
                    FirebaseAnalytics.Param.ITEM_ID,
                    "selfpay_btn"
                )
                BaseSceneFragment.navigateTo(
                    fragment, fragment.navController, R.id.homeFragment, R.id.SelfPayForNavigationFragment
                )
            }
            13 -> {
                fragment.logFirebaseEventWithBuilder(
                    FirebaseAnalytics.Event.SELECT_CONTENT,
                    TrackNoticeCouponSpecialClick
                )
                // Fires networkEvents, the same event the else branch fires, but logs it with its
                // own analytics builder.
                fragment.mainActivityViewModel.networkEvents.triggerEvent()
            }
            14 -> {
                fragment.logFirebaseEventWithBuilder(
                    FirebaseAnalytics.Event.SELECT_CONTENT,
                    TrackCouponSpecialCloseClick
                )
                val viewModel = fragment.homeViewModel
                // The sync is launched without waiting, so cardFifth is hidden at once, before the
                // sync finishes.
                viewModel.viewModelScope.launch {
                    SpecialCouponSyncLambda(viewModel).invoke(this)
                }
                fragment.binding.cardFifth.visibility = View.GONE
            }
            else -> {
                fragment.logFirebaseEventWithBuilder(
                    FirebaseAnalytics.Event.SELECT_CONTENT,
                    TrackCouponMoreClick
                )
                fragment.mainActivityViewModel.networkEvents.triggerEvent()
            }
        }
    }
}
