/*
 * Reacts to an auto-login result on the coupon screen by reloading coupons and resuming the action
 * the fragment left pending before login. Only SuccessNoRequired2step resumes an action. Coupon
 * and store actions show a dialog to switch to or register a point card, point card actions
 * request registration or open the login activity, and a card change is reconciled through the
 * view model. pendingAction is cleared at the end, except on the early returns, which keep it for
 * a later result.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.auth.LidRepository
import app.dialog2.TextDialogFragment
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.entity.PointCardType
import jp.co.lorrovia.presentation.scenes.belrarix.ReturnDestination
import jp.co.lorrovia.presentation.scenes.belrarix.TransitionFlowType
import jp.co.lorrovia.presentation.scenes.home.HomeAction
import jp.co.lorrovia.presentation.scenes.home.SwitchPointCardDialogFragment
import jp.co.lorrovia.utils.Event2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements the callback function type itself and holds the fragment, whose pendingAction, card
 * settings and view models it reads and changes.
 */
internal class AutoLoginResultHandler(
    val fragment: CouponFragment
) : (LidRepository.LoadState) -> Unit {

    override fun invoke(autoLoginResult: LidRepository.LoadState) {
        // Success always reloads with true, but SuccessNoRequired2step reloads only when nothing
        // is pending. With a pending action the branches below decide, so a skipped
        // ChangePointCard reloads with false instead.
        if (autoLoginResult is LidRepository.LoadState.Success
            || (autoLoginResult is LidRepository.LoadState.SuccessNoRequired2step
                    && fragment.pendingAction == null)
        ) {
            fragment.viewModel.loadCoupons(true)
        }
        // Any other result goes straight to clearing pendingAction, so a pending action is dropped
        // without running.
        if (autoLoginResult is LidRepository.LoadState.SuccessNoRequired2step) {
            when (val action = fragment.pendingAction) {
                HomeAction.OpenCoupon, HomeAction.OpenStore -> {
                    // OpenCoupon gives D_POINT when dPointCard() is set, and OpenStore gives PONTA
                    // when brateTec() is set. Null means that card is missing, so the registration
                    // prompt is shown.
                    val cardType =
                        if (action == HomeAction.OpenCoupon) {
                            if (fragment.pointCardSettings.dPointCard() != null) PointCardType.D_POINT else null
                        } else {
                            if (fragment.pointCardSettings.brateTec() != null) PointCardType.PONTA else null
                        }
                    if (cardType != null) {
                        // The card is registered: offer to switch to it
                        fragment.logFirebaseEventWithBuilder("screen_view", SwitchPointCardDialogTracker.instance)
                        val dialog = SwitchPointCardDialogFragment.newInstance(cardType, null, null)
                        val fragmentManager = fragment.childFragmentManager
                        dialog.show(fragmentManager, "SwitchPointCardDialogFragment")
                    } else {
                        // The card is not registered: ask to register it
                        fragment.logFirebaseEventWithBuilder("screen_view", SwitchPointCardTracker.instance)
                        val message =
                            fragment.getString(R.string.coupon_trial_coupon_dialog_confirm_register_point_card)
                        val dialog = TextDialogFragment.createConfirm(message)
                        // Request code 9 on the target fragment lets CouponFragment tell this
                        // confirm dialog's result apart from others.
                        dialog.setTargetFragment(fragment, 9)
                        val fragmentManager = fragment.parentFragmentManager
                        dialog.showIn(fragmentManager)
                    }
                }
                HomeAction.OpenPointCard, is HomeAction.ShowPointCard -> {
                    // Keep the pending action for a later login result
                    if (autoLoginResult.isSkipped) {
                        return
                    }
                    // With neither card stored, registration is requested. Otherwise navigation
                    // runs only while couponFragment is the current destination, so it is skipped
                    // once another screen is showing.
                    if (fragment.pointCardSettings.brateTec() == null
                        && fragment.pointCardSettings.dPointCard() == null
                    ) {
                        fragment.mainViewModel.requestPointCardRegistration()
                    } else if (fragment.navController?.currentDestination?.id == R.id.couponFragment) {
                        // ARGS_KEY_POINT_CARD_REGISTERED is true only for ShowPointCard with
                        // isRegistered set, and OpenPointCard always sends false.
                        fragment.navController?.navigate(
                            R.id.action_global_loginActivity,
                            bundleOf(
                                "EXTRA_NAVIGATE_TO_POINT_CARD" to true,
                                "ARGS_KEY_POINT_CARD_REGISTERED" to
                                        (action is HomeAction.ShowPointCard && action.isRegistered),
                                "EXTRA_DESTINATION_FROM_EVENT_COUPON" to
                                        ReturnDestination(TransitionFlowType.PointCardViaWebView(null))
                            )
                        )
                    }
                }
                is HomeAction.ChangePointCard -> {
                    // A skipped login reloads with false, the only place this handler does so.
                    if (autoLoginResult.isSkipped) {
                        fragment.viewModel.loadCoupons(false)
                    } else {
                        val model = fragment.viewModel
                        val oldPointCardId = action.oldPointCardId
                        val repository = model.pointCardRepository
                        // With no current card nothing happens. An unchanged id runs
                        // PointCardKeptAction, while a new id first posts the new card and old id
                        // as an event and then runs PointCardSwitchedAction on Dispatchers.IO.
                        if (repository.hasPointCard()) {
                            if (oldPointCardId == repository.pointCard().id) {
                                model.viewModelScope.launch(block = PointCardKeptAction(model))
                            } else {
                                model.pointCardChangedEvent.value =
                                    Event2(Pair(repository.pointCard(), oldPointCardId))
                                model.viewModelScope.launch(Dispatchers.IO, block = PointCardSwitchedAction(model))
                            }
                        }
                    }
                }
                else -> return
            }
        }
        // Clearing here makes a resumed action run once; the two early returns above leave it set.
        fragment.pendingAction = null
    }

}
