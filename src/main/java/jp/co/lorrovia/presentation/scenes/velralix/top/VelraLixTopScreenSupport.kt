package jp.co.lorrovia.presentation.scenes.velralix.top

import jp.co.lorrovia.presentation.scenes.velralix.productlist.VelraLixTaxRateDialogFragment
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import app.task.CartSyncUseCase
import clickcollect.VelraLixOrder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import java.io.Serializable
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.zenrinsearchstore.StoreInfo
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.mystore.setting.MyStoreSettingActivity
import jp.co.lorrovia.presentation.scenes.navigateTo
import jp.co.lorrovia.presentation.scenes.webview.WebViewFragment
import jp.co.lorrovia.presentation.scenes.zenrinsearchstore.ZenrinSearchStoreFragment
import jp.co.lorrovia.presentation.view.FilteredLiveData

/*
 * Calls of the click-and-collect top screen under the names it uses, handed on to the members
 * and screens that do the work.
 */

/** The host activity of the main tabs. */
internal typealias MainActivity = jp.co.lorrovia.presentation.scenes.MainActivity

/** Entries of the main drawer menu the top screen can open. */
internal enum class DrawerMenuID {
    MY_STORE_SETTING,
}

/** Opens the screen of the drawer menu entry. */
internal fun MainActivity.onMenuItemClick(menuId: DrawerMenuID, @Suppress("UNUSED_PARAMETER") animate: Boolean) {
    when (menuId) {
        DrawerMenuID.MY_STORE_SETTING -> startActivity(Intent(this, MyStoreSettingActivity::class.java))
    }
}

/** Screen names of the click-and-collect analytics events. */
internal object AnalyticsEvent {
    const val SCREEN_NAME_ECOMMERCE_HELP = "sporder_help"
    const val SCREEN_NAME_ECOMMERCE_TOP = "sporder_top"
}

internal fun ParametersBuilder.containItemName(name: String) {
    param(FirebaseAnalytics.Param.ITEM_NAME, name)
}

/** Logs the event with the parameters the builder adds. */
internal fun BaseSceneFragment.logFirebaseEvent(event: String, parameter: ParametersBuilder.() -> Unit) =
    logFirebaseEventWithBuilder(event, parameter)

internal fun BaseSceneFragment.logEvent(event: String, paramKey: String, paramValue: String) =
    logFirebaseEvent(event, paramKey, paramValue)

/** Logs the event with the parameters the analytics definition adds. */
internal fun BaseSceneFragment.logEvent(event: String, parameter: ParametersBuilder.() -> Unit) =
    logFirebaseEventWithBuilder(event, parameter)

/** Web view arguments with only the URL and the screen title. */
internal fun WebViewFragment.Companion.createBundle(url: String?, title: String?) =
    WebViewFragment.createArguments(url = url, title = title)

/** The error the cart sync recorded last; setting it records a new one (null clears it). */
internal var CartSyncUseCase.error: Throwable?
    get() = getThrowable()
    set(value) = recordThrowable(value)

/** Publishes the value through the live data's filter. */
internal fun <T> FilteredLiveData<T>.call(value: T) = listener(value)

/** The order id of a group is its group id. */
internal val VelraLixOrder.orderId: String?
    get() = groupId

/** The store a search-store result carries. */
internal val StoreInfo.entity: StoreInfo
    get() = this

/** Tag of the search store dialog. */
internal val BaseSceneFragment.Companion.TAG_SEARCH_STORE_DIALOG: String
    get() = "search_store_dialog"

/**
 * The search store prompt; its answer comes back under REQUEST_SEARCH_STORE_DIALOG, which leads
 * on to the search store screen.
 */
internal fun ZenrinSearchStoreFragment.Companion.newInstance(): SearchStoreAlertDialogFragment =
    SearchStoreAlertDialogFragment().apply {
        arguments = bundleOf(SearchStoreAlertDialogFragment.ARG_REQUEST_KEY to "REQUEST_SEARCH_STORE_DIALOG")
    }

internal fun NestedScrollView.scrollToTop(smooth: Boolean) {
    if (smooth) smoothScrollTo(0, 0) else scrollTo(0, 0)
}

/** Opens the URL in the in-app web view; always reports the URL as handled. */
internal fun VelraLixTopFragment.openWebPage(url: String): Boolean {
    navigateTo(
        navController,
        R.id.velraLixTopFragment,
        R.id.action_velraLixTopFragment_to_webViewFragment,
        WebViewFragment.createArguments(url = url),
    )
    return true
}

/** Opens the URL from the top screen (its custom-scheme links inside the app, else as a web page). */
internal fun VelraLixTopFragment.Companion.openUrl(url: String, fragment: VelraLixTopFragment) = fragment.openUrl(url)

/** Opens the search store screen. */
internal fun VelraLixTopFragment.navigateToStore() {
    navigateTo(navController, R.id.velraLixTopFragment, R.id.action_velraLixTopFragment_to_velraLixSearchStoreFragment)
}

/** Opens the product list of the selected group. */
internal fun VelraLixTopFragment.navigateToProducts() {
    val group = viewModel.selectedGroup ?: return
    navigateTo(
        navController,
        R.id.velraLixTopFragment,
        R.id.action_velraLixTopFragment_to_velraLixProductsFragment,
        bundleOf("PRODUCT_GROUP_ITEM" to group),
    )
}

/**
 * Arguments of the group's step after its reserve button: the search for a store that takes the
 * group's reservations (nav_click_and_collect leads it to the search store screen), for the group
 * of orderId (the group's id, which is also its store map pattern).
 */
class VelraLixProductSoldOutFragment private constructor() {
    data class Param(val orderId: String?, val orderIds: List<String?>?) : Serializable

    object BundleFactory {
        fun createArguments(param: Param): Bundle = bundleOf(
            "PARAM" to param,
            "GROUP_ID" to param.orderId,
            "FRAGMENT_CALLER" to param.orderId?.let { ZenrinSearchStoreFragment.VelraLix(it) },
        )
    }
}

/** The reservability check of the group (selectedDate carries the group id) in the store. */
internal suspend fun CartSyncUseCase.sync(storeId: String, selectedDate: String) {
    checkCode(selectedDate, storeId)
}

/**
 * Arguments of the search store screen for an order (a destination of nav_click_and_collect).
 */
class VelraLixSearchStoreFragment private constructor() {
    data class Param(val orderId: String?, val orderIds: List<String?>?) : Serializable

    object BundleFactory {
        fun createArguments(param: Param): Bundle = bundleOf("PARAM" to param)
    }
}

/**
 * Logged in to LID (the same status the LID appeal banner follows). Read from the stored data:
 * statusFlow is a new mapped LiveData on each read, with no value until observed.
 */
internal val app.auth.MemberCardView.isLogin: Boolean
    get() = isVerified

/** The id of a clicked map thumbnail (0 when the feature has not started). */
internal val Pair<String, String>.id: Long
    get() = first.toLongOrNull() ?: 0L

/** The link of a clicked map thumbnail. */
internal val Pair<String, String>.link: String
    get() = second

/** Runs block only when the result came back as RESULT_OK. */
internal inline fun Pair<*, Boolean>.takeIfResultOK(block: () -> Unit) {
    if (second) block()
}

/** A LID token is usable when it holds both session ids and an access token. */
internal val jp.co.lorrovia.domain.scenes.settings.membercard.TorteBex.isAvailable: Boolean
    get() = sid.isNotEmpty() && sid2.isNotEmpty() && accessToken.isNotEmpty()

/** The reservation id of an applied reservation is its code. */
internal val clickcollect.PointCardInfo.reservationId: String?
    get() = code

/**
 * A tap on the my store button. Setting a my store needs a LID login; start opens the my store
 * selection for the group with the saved my store list (loading it first when none is saved), and
 * does nothing without a group.
 */
class MyStoreClick(
    val isLid: Boolean,
    private val group: VelraLixOrder?,
    private val myStoreList: jp.co.lorrovia.domain.scenes.mystore.entity.MyStoreList?,
    private val load: () -> Unit,
) {
    fun start(launcher: androidx.activity.result.ActivityResultLauncher<jp.co.lorrovia.presentation.scenes.mystore.MyStoreSelectParam>) {
        val selectedGroup = group ?: return
        // Not loaded yet: load runs LoadMyStoreList, whose list opens the pick.
        val list = myStoreList ?: return load()
        launcher.launch(jp.co.lorrovia.presentation.scenes.mystore.MyStoreSelectParam(selectedGroup, list))
    }
}

/** Hold type of a store that belongs to a zone (group) of stores. */
internal val StoreInfo.Companion.HOLD_TYPE_GROUP: Int
    get() = CartOrderingStore.HOLD_TYPE_GROUP

/** A product chosen for ordering from the collect-capable store list. */
data class CartOrderingProduct(
    val groupId: String?,
    val storeId: String?,
    val janCode: String,
    val baseSaleQuantity: Int,
    val timeSaleFlag: Boolean,
    val productName: String?,
) : Serializable

/** A store of the collect-capable store list; holdType tells whether it belongs to a zone. */
data class CartOrderingStore(
    val shopCode: String,
    val holdType: Int,
    val groupId: String?,
    val storeId: String?,
) : Serializable {
    companion object {
        const val HOLD_TYPE_NONE = 0
        const val HOLD_TYPE_GROUP = 1
    }
}

/**
 * Arguments of the product ordering screen of a store (a destination of nav_click_and_collect).
 */
class VelraLixCartOrderingFragment private constructor() {
    data class Param(
        val shopCode: String,
        val jan: String,
        val quantity: Int,
        val hanbaiTannkaKigenFlag: Boolean,
        val orderId: String,
        val productName: String,
    ) : Serializable

    object BundleFactory {
        fun createArguments(param: Param): Bundle = bundleOf("PARAM" to param)
    }
}

/**
 * Shows the message (HTML) in the tax rate dialog; its answer comes back on the child fragment
 * manager under requestCode.
 */
internal fun VelraLixTopFragment.showDialog(message: String, requestCode: String) {
    VelraLixTaxRateDialogFragment().apply {
        arguments = bundleOf("MESSAGE" to message, "ARG_REQUEST_KEY" to requestCode)
    }.show(childFragmentManager, requestCode)
}

/** Makes the host activity prepare the options menu again (the reservations item follows hasReservations). */
internal fun VelraLixTopFragment.Companion.refreshMenu(fragment: VelraLixTopFragment) {
    fragment.activity?.invalidateOptionsMenu()
}

/** Point card registration is done in the member card (point card) settings. */
internal typealias RegisterPointCardActivity = jp.co.lorrovia.presentation.scenes.settings.membercard.MemberCardSettingActivity

/*
 * Calls of the store top's load and its reduced-tax-rate note under the names they use. The note's
 * state is the use case's own (IntervalCallback): isActive is "not marked never-show-again (the
 * store's flag c, set by release) and not yet shown in this run (the store's in-memory flag, set by
 * stop)".
 */

/** Records the error of the last load (null clears it). */
@JvmName("recordError")
internal fun CartSyncUseCase.setError(error: Throwable?) = recordThrowable(error)

/** The member's applied reservations. */
internal suspend fun CartSyncUseCase.fetchReservationList(): List<clickcollect.PointCardInfo>? = fetchPointCards()

internal suspend fun CartSyncUseCase.fetchIntroduction(): app.eventorder.EventOrderIntroduction? = fetchEventIntroduction()

/** The reduced-tax-rate note is due (see above). */
internal fun CartSyncUseCase.hasToastMessage(): Boolean = isActive()

/** The reduced-tax-rate note (HTML): the server's note body in the app's page. */
internal suspend fun CartSyncUseCase.fetchToastMessage(): String = fetchUrl().orEmpty()

/** The note was shown: not again in this run. */
internal fun CartSyncUseCase.onTaxRateDialogShown() = stop()

/** The note's "never show again" was checked: not again at all. */
internal fun CartSyncUseCase.setTaxRateDialogNeverShowAgain() = release()

/** Loads the top screen again (the view model's setUp). */
internal fun VelraLixTopFragment.Companion.initialize(fragment: VelraLixTopFragment) = fragment.viewModel.setUp()
