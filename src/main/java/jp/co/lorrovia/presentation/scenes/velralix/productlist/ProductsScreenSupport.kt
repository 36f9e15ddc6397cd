package jp.co.lorrovia.presentation.scenes.velralix.productlist

import androidx.fragment.app.Fragment
import app.dialog2.TextDialogFragment
import app.task.CartSyncUseCase
import clickcollect.VelraLixOrder
import com.google.android.material.chip.ChipGroup
import java.time.OffsetDateTime
import jp.co.lorrovia.databinding.VelraLixProductsBinding
import jp.co.lorrovia.presentation.scenes.velralix.productdetail.VelraLixProductDetailFragment
import jp.co.lorrovia.presentation.scenes.webview.WebViewFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.yield

/*
 * Calls of the product list screen under the names it uses, handed on to the members that do the
 * work.
 */

/** The chip group the category tags are added to. */
internal val VelraLixProductsBinding.categoryTagChips: ChipGroup
    get() = subcategoryChips

internal fun TextDialogFragment.TextDialogBuilder.setCancelable(cancelable: Boolean) {
    this.cancelable = cancelable
}

/** Web view arguments with only the URL and the screen title. */
internal fun WebViewFragment.Companion.createBundle(url: String?, title: String?) =
    WebViewFragment.createArguments(url = url, title = title)

/** Calls listener with the detail screen's result when it closes (listenForDetailResult). */
internal fun VelraLixProductDetailFragment.FragmentResultHelper.setResultListener(
    fragment: Fragment,
    listener: (detailResult: Boolean) -> Unit,
) = listenForDetailResult(fragment, listener)

/*
 * Cart sync calls of the product list view model. CartSyncUseCase (owned by the cart part) has
 * no members of these shapes yet; these hand on to the members it has.
 */

/**
 * Makes the order the current one and syncs the cart for it: refreshCart starts the cart afresh
 * but keeps the pick-up store chosen for the order (syncCart would drop the store too); then the
 * server opens the order's trade (updateError, /reserve_api/start/), whose session the cart adds
 * products under.
 */
internal suspend fun CartSyncUseCase.syncCart(group: VelraLixOrder, @Suppress("UNUSED_PARAMETER") isAlcoholChecked: Boolean) {
    updateOrder(group)
    refreshCart()
    updateError(group, false)
}

/**
 * Waits for a running cart sync. Cart syncs run in their caller's coroutine (syncCart returns
 * when done), so none is left running here; isSyncing reads a stored flag, not a running sync.
 */
internal suspend fun CartSyncUseCase.awaitCartSync() {
    yield()
}

/** The time the reservation session runs until; coupons and bonus points are checked against it. */
internal fun CartSyncUseCase.getReserveTime(): OffsetDateTime? = getExpiresAt()

/** Logs the event with the parameters the builder object adds. */
internal fun jp.co.lorrovia.presentation.scenes.AnalyticsDialogFragment.sendFirebaseAnalyticsEvent(
    event: String,
    parameter: (com.google.firebase.analytics.ktx.ParametersBuilder) -> Unit,
) = logEvent(event) { parameter(this) }
