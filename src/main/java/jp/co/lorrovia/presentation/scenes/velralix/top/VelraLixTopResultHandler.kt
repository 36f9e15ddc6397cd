/*
 * Routes the top fragment's dialog and activity results to its view model through one class that
 * is both a fragment result listener and an activity result callback. The constructor's type picks
 * the branch: for fragment results, 0 reopens store selection after a not-reservable notice, 1
 * handles the search-store dialog, and any other value handles the tax-rate dialog and may show
 * the reservation-list balloon. For activity results, 0 expects a Boolean, 1 a Pair of store
 * action and flag, and any other value an ActivityResult, so each instance must be registered
 * where that result shape arrives, or the casts throw.
 */
package jp.co.lorrovia.presentation.scenes.velralix.top

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowOrientationRules
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.showAlignBottom
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.zenrinsearchstore.StoreInfo
import jp.co.lorrovia.presentation.scenes.mystore.select.MyStoreSelectUserAction
import jp.co.lorrovia.presentation.scenes.navigateTo
import jp.co.lorrovia.presentation.scenes.zenrinsearchstore.ZenrinSearchStoreFragment

/**
 * クリック＆コレクトSPOrderトップのResultリスナー
 *
 * [type] selects which of the fragment's results this instance handles.
 */
class VelraLixTopResultHandler(
        private val fragment: VelraLixTopFragment,
        private val type: Int
) : FragmentResultListener, ActivityResultCallback<Any?> {

    /**
     * In every branch, an unmatched request key is ignored, and Bundle.getBoolean returns false
     * for a missing key, so an absent flag also means no action.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        fragment.apply {
            when (type) {
                0 -> {
                    if (
                            requestKey == "NOT_RESERVABLE"
                            && result.getBoolean("SEARCH_STORE_AGAIN")
                    ) {
                        // If the launch raises ActivityNotFoundException, it is recorded to
                        // Crashlytics and swallowed, so the fragment keeps running without opening
                        // store selection.
                        try {
                            viewModel.launchStoreSelectionDialog()
                        } catch (e: ActivityNotFoundException) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }
                }
                // Matches the request key that SearchStoreDialogLambda puts in the dialog's
                // arguments; a result without RESULT_OK, such as a cancel, does nothing.
                1 -> {
                    if (
                            requestKey == "REQUEST_SEARCH_STORE_DIALOG"
                            && result.getBoolean("RESULT_OK")
                    ) {
                        // The never-show-again choice is saved before store selection is launched,
                        // so it is stored even when the user then backs out of selection.
                        if (result.getBoolean("NEVER_SHOW_AGAIN")) {
                            viewModel.reserveModel.setSearchStoreDialogNeverShowAgain()
                        }
                        viewModel.launchStoreSelectionDialog()
                    }
                }
                else -> {
                    // Covers every type other than 0 and 1; only a confirmed tax-rate dialog
                    // reaches the balloon logic.
                    if (
                            requestKey == "REQUEST_TAX_RATE_DIALOG"
                            && result.getBoolean("RESULT_OK")
                    ) {
                        if (result.getBoolean("NEVER_SHOW_AGAIN")) {
                            viewModel.reserveModel.setTaxRateDialogNeverShowAgain()
                        }
                        if (viewModel.reserveModel.shouldShowReservationListBalloon()) {
                            // The anchor follows the flag set by ReservationFlagUpdateLambda: when
                            // hasReservations is true, the balloon points at
                            // menu_click_and_collect_top_reservations, otherwise at the
                            // no-reservations item.
                            val menuId = if (hasReservations) R.id.menu_click_and_collect_top_reservations
                            else R.id.menu_click_and_collect_top_no_reservations
                            // Returns without showing the balloon when the fragment has no
                            // activity or when the chosen menu item view cannot be found in it.
                            val fragmentActivity = activity ?: return
                            val anchor = fragmentActivity.findViewById<View>(menuId) ?: return
                            val yOffset = resources.getDimensionPixelSize(
                                    R.dimen.click_and_collect_top_reservation_list_balloon_position_y_offset
                            )
                            // Tooltip pointing at the reservation list menu item
                            val builder = Balloon.Builder(fragmentActivity)
                                    .setArrowSizeResource(R.dimen.click_and_collect_top_reservation_list_balloon_arrow_size)
                                    .setArrowPosition(0.5f)
                                    .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                                    .setArrowOrientation(ArrowOrientation.TOP)
                                    .setArrowOrientationRules(ArrowOrientationRules.ALIGN_FIXED)
                                    .setPaddingTopResource(R.dimen.click_and_collect_top_reservation_list_balloon_padding_vertical)
                                    .setPaddingBottomResource(R.dimen.click_and_collect_top_reservation_list_balloon_padding_vertical)
                                    .setPaddingRightResource(R.dimen.click_and_collect_top_reservation_list_balloon_padding_horizontal)
                                    .setPaddingLeftResource(R.dimen.click_and_collect_top_reservation_list_balloon_padding_horizontal)
                                    .setMarginRightResource(R.dimen.click_and_collect_top_reservation_list_balloon_margin_end)
                                    .setCornerRadiusResource(R.dimen.click_and_collect_top_reservation_list_balloon_corner_radius)
                                    .setBackgroundColorResource(R.color.lawsonBlue)
                                    .setBalloonAnimation(BalloonAnimation.FADE)
                                    .setTextResource(R.string.click_and_collect_top_reservation_list_balloon_message)
                                    .setTextColorResource(R.color.grayScale50)
                                    .setTextSizeResource(R.dimen.click_and_collect_top_reservation_list_balloon_text_size)
                            builder.D = true
                            builder.E = true
                            // Binds the balloon to the fragment's view lifecycle instead of the
                            // fragment's own lifecycle.
                            builder.setLifecycleOwner(viewLifecycleOwner)
                            val balloon = Balloon(fragmentActivity, builder)
                            // Dismissal reaches reserveModel.onDismissed through
                            // ReservationBalloonDismissListener.
                            balloon.setOnBalloonDismissListener(ReservationBalloonDismissListener(this))
                            // Shows the balloon below the anchor with no horizontal shift and the
                            // resource-derived yOffset in pixels.
                            anchor.showAlignBottom(balloon, 0, yOffset)
                        }
                    }
                }
            }
        }
    }

    /**
     * The runtime type of result depends on the launcher this instance serves; a null or
     * differently typed value makes the cast in its branch throw.
     */
    override fun onActivityResult(result: Any?) {
        fragment.apply {
            when (type) {
                0 -> {
                    // Only a true result reaches onActivityResultOk; false is ignored.
                    val isResultOk = result as Boolean
                    if (isResultOk) {
                        viewModel.onActivityResultOk()
                    }
                }
                1 -> {
                    // The first element is the user's store action and may be null; the second is
                    // a Boolean confirmation, and when it is false nothing happens.
                    val pair = result as Pair<*, *>
                    val action = pair.component1() as MyStoreSelectUserAction?
                    if (pair.component2() as Boolean) {
                        // Direct selection builds a StoreInfo from the store's code and name, and
                        // a web selection passes its StoreInfo through unchanged; a search request
                        // or any other action, including null, exits before onStoreSelected.
                        val store: StoreInfo = when (action) {
                            is MyStoreSelectUserAction.StoreSelectAction ->
                                StoreInfo(action.myStore.storeCode, action.myStore.storeName)
                            is MyStoreSelectUserAction.StoreSelectFromWebAction -> action.storeInfo
                            is MyStoreSelectUserAction.StoreSearchAction -> {
                                // With no search condition available, the search action does
                                // nothing.
                                val condition = viewModel.searchStoreCondition() ?: return
                                val args = ZenrinSearchStoreFragment.createArguments(condition)
                                navigateTo(
                                        navController,
                                        currentDestId = R.id.velraLixTopFragment,
                                        action = R.id.action_velraLixTopFragment_to_velraLixSearchStoreFragment,
                                        args = args
                                )
                                return
                            }
                            else -> return
                        }
                        // Reached only for the two selection actions that yield a StoreInfo.
                        onStoreSelected(store)
                    }
                }
                else -> {
                    // When resultCode is RESULT_OK, the returned completion flag is copied into
                    // the hosting activity's result, or false when that extra is missing,
                    // alongside KEY_POINT_CARD_REGISTERED set to true.
                    val activityResult = result as ActivityResult
                    if (activityResult.resultCode == Activity.RESULT_OK) {
                        // Skipped when the fragment is detached from its activity.
                        activity?.run {
                            setResult(
                                    Activity.RESULT_OK,
                                    Intent().putExtra("KEY_POINT_CARD_REGISTRATION_COMPLETED", activityResult.data?.getBooleanExtra("KEY_POINT_CARD_REGISTRATION_COMPLETED", false)).putExtra("KEY_POINT_CARD_REGISTERED", true)
                            )
                            // Finishing the host activity delivers the result set above to
                            // whichever screen started it.
                            finish()
                        }
                    }
                }
            }
        }
    }
}
