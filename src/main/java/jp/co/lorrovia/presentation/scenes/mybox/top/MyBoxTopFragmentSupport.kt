package jp.co.lorrovia.presentation.scenes.mybox.top

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import app.nortario.model.NortaRioInfoItem
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Section
import com.xwray.groupie.databinding.BindableItem
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.MyBoxListBinding
import jp.co.lorrovia.databinding.TextImageButtonBinding
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.calbeza.CalbeZaLoginController2
import jp.co.lorrovia.presentation.scenes.coupon.ReducedTaxRateViewModel
import jp.co.lorrovia.presentation.scenes.mybox.payment.PaymentItemCallback
import jp.co.lorrovia.presentation.scenes.mybox.payment.PaymentMethodItemAdapter
import jp.co.lorrovia.presentation.scenes.mybox.top.list.MyBoxBrateTecErrorUiModel
import jp.co.lorrovia.presentation.view.TextUiModel
import jp.co.lorrovia.utils.DeviceUtils
import jp.co.lorrovia.utils.Event2

/*
 * Navigation of the my box top screen.
 */

/**
 * Navigation from the my box top screen.
 */
object MyBoxTopFragmentDirections {
    /** To the coupon list; [withAdding] opens it to add coupons to my box. */
    fun toCoupon(withAdding: Boolean): NavDirections =
        Directions(R.id.action_myBoxTopFragment_to_coupon, bundleOf("withAdding" to withAdding))

    /** To the d POINT card registration for the card [number]. */
    fun showRegisterDPointCard(contentType: Int, number: String): NavDirections =
        Directions(
            R.id.action_myBoxTopFragment_to_registerDPointCard,
            bundleOf(
                DPointCardBarcodeSheetDialogFragment.ARG_CONTENT_TYPE to contentType,
                DPointCardBarcodeSheetDialogFragment.ARG_NUMBER to number,
            )
        )

    /** To the au PAY registration. */
    fun toAuRegister(): NavDirections = Directions(R.id.action_myBoxTopFragment_to_auRegister, Bundle())
}

/**
 * Navigation of the home graph used from my box.
 */
object HomeFragmentDirections {
    /** To the d POINT card menu. */
    fun showDPointCardMenu(): NavDirections = Directions(R.id.action_homeFragment_to_dPointCardMenu, Bundle())
}

private data class Directions(override val actionId: Int, override val arguments: Bundle) : NavDirections

/**
 * Navigates with [directions] when the current destination has that action. Without a nav host,
 * or when the action is not reachable from here (for example after a double tap), nothing happens.
 */
fun Fragment.triggerNavDirections(directions: NavDirections) {
    val navController = runCatching { NavHostFragment.findNavController(this) }.getOrNull() ?: return
    val current = navController.currentDestination ?: return
    if (current.getAction(directions.actionId) != null) {
        navController.navigate(directions)
    }
}

/*
 * Dialogs of the my box top screen.
 */

/**
 * Shows a dialog with [message] and, when given, a [title], a positive button and a negative
 * button. Each listener runs when its button is tapped; the dialog closes after it.
 */
internal fun BaseSceneFragment.showSimpleDialog(
    message: String,
    title: String? = null,
    @StringRes positiveButton: Int = R.string.common_ok,
    positiveListener: ((DialogInterface, Int) -> Unit)? = null,
    @StringRes negativeButton: Int? = null,
    negativeListener: ((DialogInterface, Int) -> Unit)? = null,
) {
    if (!isAdded) return
    AlertDialog.Builder(requireContext())
        .setMessage(message)
        .apply {
            title?.let { setTitle(it) }
            setPositiveButton(positiveButton) { dialog, which -> positiveListener?.invoke(dialog, which) }
            negativeButton?.let { setNegativeButton(it) { dialog, which -> negativeListener?.invoke(dialog, which) } }
        }
        .show()
}

/** True while a fragment under [tag] is added and not being removed. */
fun FragmentManager.isFragmentShowing(tag: String): Boolean =
    findFragmentByTag(tag)?.let { it.isAdded && !it.isRemoving } == true

/** Shows [dialog] under [tag] unless the state is already saved. */
fun FragmentManager.show(dialog: DialogFragment, tag: String) {
    if (!isStateSaved) dialog.show(this, tag)
}

/** Shows a dialog with a title and a message given as string resources, and an OK button. */
fun FragmentManager.showStringResourceSimpleDialog(@StringRes titleRes: Int, @StringRes messageRes: Int) {
    if (isStateSaved) return
    StringResourceDialogFragment().apply {
        arguments = bundleOf(StringResourceDialogFragment.ARG_TITLE to titleRes, StringResourceDialogFragment.ARG_MESSAGE to messageRes)
    }.show(this, StringResourceDialogFragment.TAG)
}

/**
 * Asks whether to open the chosen payment app [item]; OK opens it and reports to [callback] (the
 * selection, and a failed launch).
 */
fun FragmentManager.showPaymentMethodsDialog(item: NortaRioInfoItem, callback: PaymentItemCallback) {
    if (isStateSaved) return
    PaymentAppLaunchDialogFragment().also {
        it.item = item
        it.callback = callback
    }.show(this, PaymentAppLaunchDialogFragment.TAG)
}

class StringResourceDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(requireArguments().getInt(ARG_TITLE))
            .setMessage(requireArguments().getInt(ARG_MESSAGE))
            .setPositiveButton(R.string.common_ok, null)
            .create()

    companion object {
        const val TAG = "StringResourceDialogFragment"
        const val ARG_TITLE = "ARG_TITLE"
        const val ARG_MESSAGE = "ARG_MESSAGE"
    }
}

/**
 * Confirms opening a payment app. The app and callback are not kept across recreation, so a
 * recreated dialog closes itself.
 */
class PaymentAppLaunchDialogFragment : DialogFragment() {
    internal var item: NortaRioInfoItem? = null
    internal var callback: PaymentItemCallback? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val item = item
        val callback = callback
        if (item == null || callback == null) {
            dismissAllowingStateLoss()
            return AlertDialog.Builder(requireContext()).create()
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(item.payName)
            .setPositiveButton(R.string.common_ok) { _, _ -> PaymentMethodItemAdapter.launchPaymentApp(this, callback, item) }
            .setNegativeButton(R.string.common_cancel, null)
            .create()
    }

    companion object {
        const val TAG = "PaymentAppLaunchDialogFragment"
    }
}

/*
 * Analytics and au PAY login of the my box top screen.
 */

/**
 * The reduced tax rate dialog was answered: a confirmed answer refreshes the coupons.
 */
fun ReducedTaxRateViewModel.updateReducedTaxRate(confirmed: Boolean) {
    if (confirmed) refreshCoupons()
}

/** Adds a string parameter to the event, as the Bundle-style name. */
fun ParametersBuilder.putString(key: String, value: String) = param(key, value)

/**
 * au PAY could not be reached from the banner: the au ID login is asked for.
 */
fun CalbeZaLoginController2.onNotReached() = startEasyLogin()

/**
 * The au PAY balance display was switched: the au PAY login observers are started once per
 * switch.
 */
@Suppress("RedundantSuspendModifier")
suspend fun CalbeZaLoginController2.onToggled(event: Event2<Unit>) {
    if (event.handled) return
    event.handled = true
    observeViewModels()
}

/**
 * The tutorial snackbar was shown: the tutorial is marked finished so it is not shown again.
 */
internal fun MyBoxTopFragment.setTutorialFinished() = viewModel.finishTutorial()

/*
 * Rows of the member card area and the adapter calls that show and hide them.
 */

/** Only sections with items take part in the list. */
val Section.group: Group? get() = takeIf { it.itemCount > 0 }

/**
 * Replaces the top-level row of [row]'s class with [row], or adds [row] at the end when the adapter
 * has none.
 */
fun GroupAdapter<*>.update(row: Group) {
    val groups = (0 until groupCount).map { getTopLevelGroup(it) }
    val index = groups.indexOfFirst { it.javaClass == row.javaClass }
    update(if (index >= 0) groups.toMutableList().also { it[index] = row } else groups + row)
}

/** Shows every row of [type] in the adapter. */
fun GroupAdapter<*>.show(type: Class<out MyBoxTopRow<*>>) = setRowsShown(type, true)

/** Hides every row of [type] in the adapter; hidden rows take no space. */
fun GroupAdapter<*>.hide(type: Class<out MyBoxTopRow<*>>) = setRowsShown(type, false)

private fun GroupAdapter<*>.setRowsShown(type: Class<out MyBoxTopRow<*>>, shown: Boolean) {
    for (position in 0 until itemCount) {
        val row = getItem(position)
        if (type.isInstance(row) && row is MyBoxTopRow<*> && row.isShown != shown) {
            row.isShown = shown
            notifyItemChanged(position)
        }
    }
}

/**
 * A row of the member card area that the screen can show or hide.
 */
abstract class MyBoxTopRow<B : ViewDataBinding> : BindableItem<B>() {
    var isShown: Boolean = true

    final override fun bind(viewBinding: B, position: Int) {
        val root = viewBinding.root
        root.visibility = if (isShown) View.VISIBLE else View.GONE
        root.layoutParams = root.layoutParams?.apply {
            height = if (isShown) ViewGroup.LayoutParams.WRAP_CONTENT else 0
        }
        if (isShown) bindRow(viewBinding)
    }

    protected abstract fun bindRow(binding: B)
}

/** The member card QR button of the renewed card area. */
abstract class MyBoxTopAuthQRButtonRenewal : MyBoxTopRow<ViewDataBinding>()

/** The d POINT balance bar of the member card. */
abstract class MyBoxTopDPointBar : MyBoxTopRow<ViewDataBinding>()

/** The member card barcode. */
abstract class MyBoxTopBarcodeItem : MyBoxTopRow<ViewDataBinding>()

/** The d POINT plus button of the member card. */
abstract class MyBoxTopDPointPlusButton : MyBoxTopRow<ViewDataBinding>()

/** The member card QR button of the older card area. */
abstract class MyBoxTopAuthQRButton : MyBoxTopRow<ViewDataBinding>()

/** The disabled member card QR button of the older card area. */
abstract class MyBoxTopAuthQRButtonDisabled : MyBoxTopRow<ViewDataBinding>()

/** The toggle between the member card and its barcode of the older card area. */
abstract class MyBoxTopToggleButton : MyBoxTopRow<ViewDataBinding>()

/**
 * The member card could be read: a row leading to the member card settings.
 */
class MyBoxTopMemberCardSetting(private val viewModel: MyBoxTopViewModel) : MyBoxTopRow<TextImageButtonBinding>() {
    override fun getLayout(): Int = R.layout.list_item_my_box_ponta_card_setting

    override fun bindRow(binding: TextImageButtonBinding) {
        binding.text = binding.root.context.getString(R.string.my_box_member_card_setting)
        binding.button.setOnClickListener { viewModel.onMemberCardSettingClick() }
    }
}

/**
 * The member card could not be read: an error row whose tap reads it again. Offline, the tap only
 * tells the user so on [view].
 */
class MyBoxTopMemberCardSettingError(
    private val view: View,
    private val viewModel: MyBoxTopViewModel,
) : MyBoxTopRow<MyBoxListBinding>() {
    override fun getLayout(): Int = R.layout.list_item_my_box_ponta_card_error

    override fun bindRow(binding: MyBoxListBinding) {
        binding.listItem = MyBoxBrateTecErrorUiModel(TextUiModel(R.string.dialog_network_error_message))
        binding.container.setOnClickListener {
            if (DeviceUtils.isConnected(view.context)) {
                viewModel.onMemberCardRetryClick()
            } else {
                Snackbar.make(view, R.string.dialog_network_error_message, Snackbar.LENGTH_LONG).show()
            }
        }
    }
}
