/*
 * Reacts to each auto-login load state on the home screen: it may reload home data, then acts on
 * the pending home screen event held in the fragment, and clears that event when the handling says
 * so. AutoLoginResultHandler is a function object, so it can be passed wherever a (LoadState) ->
 * Unit observer is taken. Its invoke runs the reload checks first and then the private handle
 * extension. For each pending HomeAction, handle picks one step: the register confirmation, the
 * point-card switch dialog, a login launch, navigation or a reload. Its Boolean result tells
 * invoke whether homeScreenEvent is consumed. Both read and write the fragment's homeScreenEvent,
 * userDataModel and homeViewModel directly.
 */
package jp.co.lorrovia.presentation.scenes.home

import androidx.core.os.bundleOf
import app.auth.LidRepository
import com.google.firebase.analytics.FirebaseAnalytics
import app.dialog2.TextDialogFragment
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.entity.PointCardType
import jp.co.lorrovia.presentation.scenes.belrarix.ReturnDestination
import jp.co.lorrovia.presentation.scenes.belrarix.TransitionFlowType
import jp.co.lorrovia.presentation.scenes.lid.PointCardSelectParams
import jp.co.lorrovia.utils.Event2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/**
 * Keeps the fragment only to reach its view model, pending event and navigation; it holds no state
 * of its own.
 */
class AutoLoginResultHandler(
    private val fragment: HomeFragment,
) : (LidRepository.LoadState) -> Unit {
    override fun invoke(lid: LidRepository.LoadState) {
        val autoLoginResult = lid

        // Only the two success states reload here; any other state skips reloading but still
        // reaches handle below, which returns true for it and so clears the pending event.
        when {
            autoLoginResult is LidRepository.LoadState.Success -> {
                fragment.homeViewModel.loadHomeData()
            }

            autoLoginResult is LidRepository.LoadState.SuccessNoRequired2step -> {
                // With a pending event, reloading is left to handle; for example, a
                // PointCardSelected event with a skipped result reloads there, so one result does
                // not load home data twice.
                if (fragment.homeScreenEvent == null) {
                    fragment.homeViewModel.loadHomeData()
                }
            }
        }
        // Runs after the reload check, and handle reads homeScreenEvent as it was before this
        // call; a false result keeps the event pending for a later result.
        val screenTransitionEventFlag = fragment.handle(autoLoginResult)
        if (screenTransitionEventFlag) {
            fragment.homeScreenEvent = null
        }
    }
}

// true を返したときは保留中の画面イベントをクリアする
private fun HomeFragment.handle(autoLoginResult: LidRepository.LoadState): Boolean {
    // Returns true for every state except SuccessNoRequired2step, where it returns false for no
    // event, an unlisted event, or a skipped result with OpenMenu, OpenNews, Refreshing or
    // Scrolling.
    when (autoLoginResult) {
        is LidRepository.LoadState.SuccessNoRequired2step -> {
            when (homeScreenEvent) {
                is HomeAction.OpenCoupon -> {
                    // Without an email the user is asked to register first; otherwise the switch
                    // dialog opens with no card ids, so it shows its switch layout rather than its
                    // detected-change layout.
                    if (this.userDataModel.email == null) {
                        showRegisterConfirm()
                    } else {
                        logFirebaseEventWithBuilder(
                            FirebaseAnalytics.Event.SCREEN_VIEW,
                            SwitchDialogAnalyticsParams
                        )
                        SwitchPointCardDialogFragment.newInstance(
                            PointCardType.D_POINT,
                            null,
                            null
                        ).show(
                            childFragmentManager,
                            SwitchPointCardDialogFragment::class.java.simpleName
                        )
                    }
                }

                is HomeAction.OpenStore -> {
                    // Same flow as OpenCoupon, but gated on the phone number and opening the
                    // dialog for the PONTA type.
                    if (this.userDataModel.phone == null) {
                        showRegisterConfirm()
                    } else {
                        logFirebaseEventWithBuilder(
                            FirebaseAnalytics.Event.SCREEN_VIEW,
                            SwitchDialogAnalyticsParams
                        )
                        SwitchPointCardDialogFragment.newInstance(
                            PointCardType.PONTA,
                            null,
                            null
                        ).show(
                            childFragmentManager,
                            SwitchPointCardDialogFragment::class.java.simpleName
                        )
                    }
                }

                else -> {
                    val loginLauncher = loginLauncher

                    // Binding the event to screenEvent lets the Refreshing, PointCardSelected and
                    // Scrolling branches read their smart-cast properties.
                    when (val screenEvent = homeScreenEvent) {
                        is HomeAction.OpenMenu -> {
                            when {
                                // A skipped login returns false, leaving the event pending for a
                                // later result.
                                autoLoginResult.skipped -> {
                                    return false
                                }

                                // With neither phone nor email, the member card is loaded instead
                                // of going to login.
                                userDataModel.phone == null && userDataModel.email == null -> {
                                    homeViewModel.loadMemberCard()
                                }

                                else -> {
                                    // Navigates only while home is the current destination, so
                                    // nothing is opened when another screen is on top; the event
                                    // is cleared either way.
                                    if (navController?.currentDestination?.id == R.id.homeFragment) {
                                        navController?.navigate(
                                            R.id.action_global_loginActivity,
                                            bundleOf(
                                                "EXTRA_NAVIGATE_TO_POINT_CARD" to true,
                                                "EXTRA_DESTINATION_FROM_EVENT_COUPON" to ReturnDestination(
                                                    TransitionFlowType.PointCardViaWebView(null)
                                                )
                                            )
                                        )
                                    }
                                }
                            }
                        }

                        is HomeAction.OpenNews -> {
                            when {
                                autoLoginResult.skipped -> {
                                    return false
                                }

                                userDataModel.phone == null && userDataModel.email == null -> {
                                    val model = homeViewModel
                                    // Runs in the view model's scope, so it is cancelled with the
                                    // view model rather than with the fragment.
                                    model.viewModelScope.launch { AsyncLoadSuspendLambda(model).invoke() }
                                }

                                else -> {
                                    if (navController?.currentDestination?.id == R.id.homeFragment) {
                                        loginLauncher.launch(
                                            PointCardSelectParams(isRegistered = false)
                                        )
                                    }
                                }
                            }
                        }

                        is HomeAction.Refreshing -> {
                            when {
                                autoLoginResult.skipped -> {
                                    return false
                                }

                                // Without phone or email nothing is done, yet the final return
                                // true still clears the event.
                                userDataModel.phone == null && userDataModel.email == null -> Unit

                                else -> {
                                    if (navController?.currentDestination?.id == R.id.homeFragment) {
                                        // The event's enabled flag is passed on as isRegistered.
                                        loginLauncher.launch(
                                            PointCardSelectParams(isRegistered = screenEvent.enabled)
                                        )
                                    }
                                }
                            }
                        }

                        is HomeAction.PointCardSelected -> {
                            when {
                                autoLoginResult.skipped -> {
                                    // A skipped result only reloads home data; this is the case
                                    // that the reload check in invoke leaves to this branch.
                                    homeViewModel.loadHomeData()
                                }

                                else -> {
                                    val model = homeViewModel
                                    val oldPointCardId = screenEvent.pointCardId
                                    val pointCardRepository = model.userDataModel
                                    // When address is null nothing happens, though the event is
                                    // still cleared.
                                    if (pointCardRepository.address != null) {
                                        // Equal ids only reload the card info; different ids
                                        // publish a switchPointCardEvent that pairs the current
                                        // card with the old id, then refresh point info.
                                        if (oldPointCardId == pointCardRepository.createdAt.pointCardId) {
                                            model.reloadPointCardInfo()
                                        } else {
                                            // 選択前と異なるポイントカードに変わったことを通知する
                                            model.switchPointCardEvent.value = Event2(
                                                Pair(pointCardRepository.createdAt, oldPointCardId)
                                            )
                                            // The refresh runs on the IO dispatcher, and
                                            // runCatching drops any exception it throws, so a
                                            // failed refresh does not reach the scope.
                                            model.viewModelScope.launch(Dispatchers.IO) { runCatching { model.pointInfoModel.refreshState() } }
                                        }
                                    }
                                }
                            }
                        }

                        is HomeAction.Scrolling -> {
                            if (autoLoginResult.skipped) {
                                return false
                            }

                            // Which contact counts depends on the flags: isBlocked checks only
                            // email, isLoading only phone, and otherwise both must be missing;
                            // e.g. isBlocked with an email but no phone still navigates.
                            val hasNoPointCard = if (userDataModel.isBlocked) {
                                userDataModel.email == null
                            } else if (userDataModel.isLoading) {
                                userDataModel.phone == null
                            } else {
                                userDataModel.phone == null && userDataModel.email == null
                            }
                            // Having no point card consumes the event without navigating.
                            if (hasNoPointCard) {
                                return true
                            }

                            if (navController?.currentDestination?.id == R.id.homeFragment) {
                                navController?.navigate(
                                    R.id.action_global_loginActivity,
                                    bundleOf(
                                        "EXTRA_NAVIGATE_TO_POINT_CARD" to true,
                                        "ARGS_KEY_POINT_CARD_REGISTERED" to screenEvent.enabled,
                                        "EXTRA_DESTINATION_FROM_EVENT_COUPON" to ReturnDestination(
                                            TransitionFlowType.PointCardViaWebView(null)
                                        )
                                    )
                                )
                            }
                            return true
                        }

                        else -> return false
                    }
                }
            }
            // Reached by OpenCoupon, OpenStore, and the paths of OpenMenu, OpenNews, Refreshing
            // and PointCardSelected that do not return early.
            return true
        }
        else -> return true
    }
}

/**
 * Logs a screen view with the SwitchPointCardAnalyticsParams parameters. It then shows a confirm
 * dialog in the parent fragment manager, targeting this fragment with request code 2, so the
 * answer comes back through the target-fragment result callback under that code.
 */
private fun HomeFragment.showRegisterConfirm() {
    logFirebaseEventWithBuilder(FirebaseAnalytics.Event.SCREEN_VIEW, SwitchPointCardAnalyticsParams)

    TextDialogFragment.factory.createConfirm(getString(R.string.home_dialog_confirm_register_point_card))
        .apply { setTargetFragment(this@showRegisterConfirm, 2) }
        .showIn(parentFragmentManager)
}
