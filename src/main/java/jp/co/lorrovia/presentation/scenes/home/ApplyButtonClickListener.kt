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

/**
 * One listener type serves many home buttons. actionId picks the branch, and any id not from 0 to
 * 14 falls to the last branch.
 */
class ApplyButtonClickListener(
    val fragment: HomeFragment,
    val actionId: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                // Every branch logs a SELECT_CONTENT event before acting, so the event is sent
                // even when the action after it returns early or throws.
                fragment.logFirebaseEventWithBuilder(FirebaseAnalytics.Event.SELECT_CONTENT, HomeFragment.TrackPayPayBtnClick)
                fragment.verifyPayPaySetupState()
            }
            1 -> {
                fragment.logFirebaseEventWithBuilder(
                    FirebaseAnalytics.Event.SELECT_CONTENT,
                    HomeFragment.TrackOtameshiMoreClick
                )
                fragment.mainViewModel.bannerEvent.triggerEvent()
            }
            2 -> {
                fragment.logFirebaseEventWithBuilder(
                    FirebaseAnalytics.Event.SELECT_CONTENT,
                    HomeFragment.TrackCampaignMoreClick
                )
                fragment.mainViewModel.couponEvent.triggerEvent()
            }
            3 -> {
                fragment.logFirebaseEventWithBuilder(
                    FirebaseAnalytics.Event.SELECT_CONTENT,
                    HomeFragment.TrackNewItemMoreClick
                )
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
                // This toggles the setting rather than setting a fixed value, so a second tap
                // restores the earlier state. The changed event fires after the write, so
                // observers read the new value.
                calbeZaPreference.setEnabled(!calbeZaPreference.isEnabled())
                model.calbeZaPreferenceChangedEvent.triggerEvent()
            }
            // This runs the same toggle as id 4.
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
                    HomeFragment.TrackLoginClick
                )
                val model = fragment.homeViewModel
                // Nothing happens, apart from the log, when no notice is loaded.
                val notice = model.noticeState.value?.notice
                if (notice != null) {
                    // A URL is opened only when the notice has a link type. A linkUrl on its own
                    // is not enough.
                    val url = if (notice.linkType() == null) null else notice.linkUrl
                    if (url != null) {
                        model.openLinkEvent.value = Event2(url)
                    }
                    // The profile save runs whether or not a link was opened. It runs in
                    // viewModelScope, so it is not tied to this view, and pointCardCoroutine drops
                    // any failure.
                    model.viewModelScope.launch {
                        pointCardCoroutine(model, notice)
                    }
                }
            }
            7 -> {
                fragment.logFirebaseEventWithBuilder(
                    FirebaseAnalytics.Event.SELECT_CONTENT,
                    HomeFragment.TrackPointcardClick
                )
                // Stores the menu as the pending home action before loading is switched on.
                fragment.homeScreenEvent = HomeAction.OpenMenu
                fragment.loginViewModel.setLoading(true)
            }
            8 -> {
                fragment.logFirebaseEventWithBuilder(
                    FirebaseAnalytics.Event.SELECT_CONTENT,
                    MyBoxAnalyticsAction
                )
                fragment.requireActivity().startActivity(
                    Intent(fragment.requireActivity(), MyBoxActivity::class.java)
                )
            }
            9 -> {
                fragment.logFirebaseEventWithBuilder(
                    FirebaseAnalytics.Event.SELECT_CONTENT,
                    HomeFragment.SwitchButtonEventLogger
                )
                // This branches on the ordinal, so reordering pointCardType's enum constants
                // changes which action runs. Ordinal 0 leaves onClick with only the log sent, and
                // an ordinal above 2 throws.
                val action = when (fragment.userDataModel.pointCardType.ordinal) {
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
                    HomeFragment.RefreshButtonEventLogger
                )
                // Inside apply, pointCardId resolves on the pointCardInfo() result.
                fragment.userDataModel.pointCardInfo().apply {
                    val action = HomeAction.PointCardSelected(pointCardId)
                    fragment.homeViewModel.handleEvent(action)
                }
            }
            11 -> {
                fragment.logFirebaseEventWithBuilder(
                    FirebaseAnalytics.Event.SELECT_CONTENT,
                    HomeFragment.TorsaVikButtonEventLogger
                )
                BaseSceneFragment.navigateTo(
                    fragment, fragment.navController, R.id.homeFragment, R.id.action_global_torsaVikActivity
                )
            }
            12 -> {
                // Unlike the other branches, this logs a single ITEM_ID value directly instead of
                // through a parameter builder.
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
                    HomeFragment.TrackNoticeCouponSpecialClick
                )
                fragment.mainViewModel.trialEvent.triggerEvent()
            }
            14 -> {
                fragment.logFirebaseEventWithBuilder(
                    FirebaseAnalytics.Event.SELECT_CONTENT,
                    HomeFragment.TrackCouponSpecialCloseClick
                )
                val viewModel = fragment.homeViewModel
                // The sync is only launched. The card is hidden straight away without waiting for
                // it to finish.
                viewModel.launch {
                    viewModel.specialCouponSync()
                }
                fragment.binding.cardFifth.visibility = View.GONE
            }
            else -> {
                fragment.logFirebaseEventWithBuilder(
                    FirebaseAnalytics.Event.SELECT_CONTENT,
                    HomeFragment.TrackCouponMoreClick
                )
                fragment.mainViewModel.trialEvent.triggerEvent()
            }
        }
    }
}
