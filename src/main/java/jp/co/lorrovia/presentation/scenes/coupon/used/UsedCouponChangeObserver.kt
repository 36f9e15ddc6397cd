/*
 * Routes each observed value to one of several screen-specific reactions, chosen only by kind.
 * Kinds 0 to 22 each have their own branch, and any other kind falls into the UnstaffedFragment
 * branch. Each branch casts target and value to the types it expects, so the caller must pair each
 * kind with the matching target and value type, or the first emission throws ClassCastException.
 * The observer holds no state of its own; every branch writes into the target's fields, views,
 * adapters or window.
 */
package jp.co.lorrovia.presentation.scenes.coupon.used

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import java.time.OffsetDateTime
import java.util.Date
import java.util.Timer
import jp.co.lorrovia.PushModuleHelper
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.MemberCardSettingBinding
import jp.co.lorrovia.domain.scenes.selfpay.entity.BasketItem
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.torsavik.TorsaVikHistoryFragment
import jp.co.lorrovia.presentation.scenes.torsavik.TorsaVikTopFragment
import jp.co.lorrovia.presentation.scenes.lid.exauth.RegisterFormWithExternalAuthFragment
import jp.co.lorrovia.presentation.scenes.mybox.top.MyBoxTopFragment
import jp.co.lorrovia.presentation.scenes.mybox.tutorial.MyBoxTutorialContainerFragment
import jp.co.lorrovia.presentation.scenes.selfpay.orderhistory.SelfPayOrderHistoryFragment
import jp.co.lorrovia.presentation.scenes.selfpay.scanstore.SelfPayScanStoreFragment
import jp.co.lorrovia.presentation.scenes.selfpay.scanstore.SelfPayScanStoreViewModel
import jp.co.lorrovia.presentation.scenes.selfpay.shopping.leave.SelfPayLeaveQrCodeFragment
import jp.co.lorrovia.presentation.scenes.selfpay.shopping.scanitem.SelfPayScanItemBarcodeFragment
import jp.co.lorrovia.presentation.scenes.selfpay.tutorial.SelfPayTutorialBaseFragment
import jp.co.lorrovia.presentation.scenes.settings.easypay.EasyPaySettingFragment
import jp.co.lorrovia.presentation.scenes.settings.membercard.MemberCardSettingFragment
import jp.co.lorrovia.presentation.scenes.settings.membercard.MemberCardSettingUiModel
import jp.co.lorrovia.presentation.scenes.splash.SplashFragment
import jp.co.lorrovia.presentation.scenes.belvetix.checkin.BelveTixCheckInStoreFragment
import jp.co.lorrovia.presentation.scenes.belvetix.scanstore.BelveTixScanStoreFragment
import jp.co.lorrovia.presentation.scenes.belvetix.selectstamp.BelveTixSelectStampFragment
import jp.co.lorrovia.presentation.scenes.storesearch.detail.DetailedStoreSearchActivity
import jp.co.lorrovia.presentation.scenes.storesearch.detail.DetailedStoreSearchFragment
import jp.co.lorrovia.presentation.scenes.storesearch.detail.SelectPrefectureFragment
import jp.co.lorrovia.presentation.scenes.unstaffed.UnstaffedFragment
import jp.co.lorrovia.presentation.scenes.unstaffed.UnstaffedTimerTask
import jp.co.lorrovia.utils.DateHolder
import jp.co.lorrovia.presentation.scenes.lottery.LotteryCampaignUiModel
import app.lottery.TimedValue
import app.location.Location2
import torsavik.HistoryBindableItem
import store.search.StoreSearchConditions

/**
 * Observer shared by several screens; [kind] selects which handler runs for [target].
 */
class UsedCouponChangeObserver(
    val target: Any,
    val kind: Int,
) : Observer<Any?> {

    /**
     * Runs on every emission. The branch depends only on kind and never on the runtime type of
     * value.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val obj = target as TrialCouponUsedListFragment
                // The list is cast as nullable, so a null emission reaches submitList instead of
                // failing the cast.
                val list = value as List<Nothing>?
                obj.adapter.submitList(list)
            }
            1 -> {
                val obj = target as TorsaVikHistoryFragment
                // This cast is non-null, so a null emission throws here. Each TimedValue is
                // wrapped in a HistoryBindableItem before the section is updated.
                val list = value as List<TimedValue>
                obj.section.update(list.toMutableList().map { HistoryBindableItem(it) })
            }
            // The emission only acts as a trigger. startAnimation runs only when the secondary
            // animation is not already running, so repeated emissions do not restart it.
            2 -> {
                val obj = target as TorsaVikTopFragment
                val data = value as LotteryCampaignUiModel?
                if (!obj.binding.secondaryAnimation.isAnimating) obj.startAnimation()
            }
            3 -> {
                val obj = target as RegisterFormWithExternalAuthFragment
                // True shows the progress indicator and false hides it. Kinds 14, 17 and 19 use
                // the same toggle for other fragments.
                val loading = value as Boolean
                if (loading) obj.showProgress() else obj.hideProgress()
            }
            4 -> {
                // Here target is the adapter itself, not a fragment. orEmpty turns a null list
                // into an empty one, so update always receives a list.
                val obj = target as com.xwray.groupie.GroupAdapter<*>
                val data = value as List<Nothing>?
                obj.update(data.orEmpty())
            }
            5 -> {
                val obj = target as MyBoxTopFragment
                // If getBaseActivity returns null, touch blocking is left as it is. Otherwise
                // touches are blocked while busy is true.
                val busy = value as Boolean
                (obj.getBaseActivity())?.setTouchBlocked(busy)
            }
            6 -> {
                val obj = target as MyBoxTutorialContainerFragment
                // A null value fails this non-null cast. A real exception goes to the shared error
                // handling with the fragment.
                val error = value as Exception
                BaseSceneFragment.handleError(obj, error)
            }
            7 -> {
                val obj = target as SelfPayOrderHistoryFragment
                val data = value as List<Nothing>?
                obj.recyclerViewAdapter.submitList(data)
            }
            8 -> {
                val obj = target as SelfPayScanStoreFragment
                // A null state, or any state other than Scanning and NotFoundScanned, falls into
                // the else branch and changes nothing.
                when (value as SelfPayScanStoreViewModel.ScanState?) {
                    SelfPayScanStoreViewModel.ScanState.Scanning -> {
                        obj.binding.animation.playAnimation()
                        // If the options menu has not been created yet, the self-pay group is not
                        // hidden. The second button keeps its place in the layout because it is
                        // INVISIBLE rather than GONE.
                        obj.optionsMenu?.setGroupVisible(R.id.group_selfpay, false)
                        obj.binding.messageText.setText(obj.getString(R.string.selfpay_scan_started))
                        obj.binding.secondButton.visibility = View.INVISIBLE
                        obj.binding.titleText.setText(obj.getString(R.string.selfpay_scan_message))
                    }
                    SelfPayScanStoreViewModel.ScanState.NotFoundScanned -> {
                        obj.showStoreNotFound()
                    }
                    else -> { /* NOP */ }
                }
            }
            9 -> {
                val obj = target as SelfPayLeaveQrCodeFragment
                val bitmap = value as Bitmap?
                obj.context?.let { ctx ->
                    Glide.with(ctx)
                        .load(bitmap).into(obj.binding.image)
                }
            }
            10 -> {
                val obj = target as SelfPayScanItemBarcodeFragment
                val data = value as List<BasketItem>
                obj.adapter.submitList(data)
                // The action button is enabled only when the basket holds at least one item.
                obj.binding.actionButton.isEnabled = data.isNotEmpty()
                // Falls back to the top of the list when the scanned item is not found
                val targetPosition =
                    data.indexOfFirst { it.janCode == obj.viewModel.scannedItem?.janCode }.coerceAtLeast(0)
                // Example: if the scanned JAN code sits at index 3, the list scrolls to 3. If it
                // is absent, indexOfFirst gives -1, which is coerced to 0.
                obj.binding.itemList.smoothScrollToPosition(targetPosition)
                obj.adapter.notifyDataSetChanged()
            }
            11 -> {
                val obj = target as SelfPayTutorialBaseFragment
                val error = value as Exception
                BaseSceneFragment.handleError(obj, error)
            }
            12 -> {
                val obj = target as EasyPaySettingFragment
                // This cast is non-null, so the card list must always be emitted, even if it is
                // empty.
                val cards = value as List<Nothing>
                obj.showCardList(cards)
            }
            13 -> {
                // Here target is a data binding. Assigning a null model clears the bound member
                // card detail.
                val binding = target as MemberCardSettingBinding
                binding.memberCardDetail = value as MemberCardSettingUiModel?
            }
            14 -> {
                val obj = target as MemberCardSettingFragment
                val loading = value as Boolean
                if (loading) obj.showProgress() else obj.hideProgress()
            }
            15 -> {
                val obj = target as SplashFragment
                val finished = value as Boolean
                // proceedToMain receives both the emitted flag and the fragment's own splashDone
                // value.
                obj.proceedToMain(finished, obj.splashDone)
            }
            16 -> {
                val view = target as ProgressBar
                // The emitted Int must be a View visibility constant, such as View.VISIBLE,
                // View.INVISIBLE or View.GONE.
                view.visibility = value as Int
            }
            17 -> {
                val obj = target as BelveTixCheckInStoreFragment
                val loading = value as Boolean
                if (loading) obj.showProgress() else obj.hideProgress()
            }
            18 -> {
                val obj = target as BelveTixScanStoreFragment
                val shouldPlay = value as Boolean
                // When false, the animation is paused and rewound to frame 0.
                if (shouldPlay) obj.binding.animation.playAnimation()
                else {
                    obj.binding.animation.pauseAnimation()
                    obj.binding.animation.setFrame(0)
                }
            }
            19 -> {
                val obj = target as BelveTixSelectStampFragment
                val loading = value as Boolean
                if (loading) obj.showProgress() else obj.hideProgress()
            }
            20 -> {
                val obj = target as DetailedStoreSearchActivity
                val conditions = value as StoreSearchConditions?
                val intent = Intent().apply {
                    putExtra("a", conditions)
                }
                // Every emission ends this screen. The conditions go back to the caller under the
                // extra key "a" with RESULT_OK, and then the activity finishes.
                obj.setResult(Activity.RESULT_OK, intent)
                obj.finish()
            }
            21 -> {
                val obj = target as DetailedStoreSearchFragment
                val message = value as String?
                val label = obj.binding.rowItem
                // A null message falls back to the detailed_store_search_msg_not_select_area
                // string.
                label.setSubtitle(
                    message
                        ?: obj.getString(R.string.detailed_store_search_msg_not_select_area)
                )
            }
            22 -> {
                val obj = target as SelectPrefectureFragment
                val list = value as List<Location2>
                // obj.currentPrefecture always comes first, followed by the emitted locations.
                // Example: an emission of [A, B] is shown as [current, A, B].
                val itemList = mutableListOf<Location2>(obj.currentPrefecture)
                itemList.addAll(list)
                obj.adapter.submitList(itemList)
            }
            else -> { // 23
                // Every kind not matched above lands here, not only 23.
                val obj = target as UnstaffedFragment
                val bitmap = value as Drawable?
                obj.showQrCode()
                // The status icon is shown. The close icon is removed from the layout, while the
                // QR icon keeps its space but is hidden.
                obj.binding.statusIcon.visibility = View.VISIBLE
                obj.binding.closeIcon.visibility = View.GONE
                obj.binding.qrIcon.visibility = View.INVISIBLE
                obj.binding.titleText.text = obj.resources.getText(R.string.unstaffed_qrcode_top)
                // Any earlier expiry timer is cancelled before a new one may be scheduled, so
                // repeated emissions do not leave several timers pending.
                obj.timer?.cancel()
                val model = obj.viewModel
                // The QR code is valid for one hour after it was issued
                val limit: OffsetDateTime? = try {
                    // Example: an issue time of 10:00 gives a limit of 11:00. A null issue time
                    // gives a null limit, and no timer is scheduled. A thrown exception is
                    // recorded against errorState and also gives null.
                    model.qrRepository.getIssuedDateTime()?.plusHours(1L)
                } catch (e: Exception) {
                    PushModuleHelper.recordError(e, model.errorState)
                    null
                }
                if (limit != null) {
                    val date = Date.from(limit.toInstant())
                    // UnstaffedTimerTask runs once at the limit, or at once if the limit has
                    // already passed. The new Timer is stored so the next emission can cancel it.
                    obj.timer = Timer().apply {
                        schedule(UnstaffedTimerTask(obj), date)
                    }
                }
                val viewModel = obj.viewModel
                // The same one-hour limit is read again to build the message. If reading fails,
                // the error is recorded again and the message text stays unchanged.
                val messageLimit: OffsetDateTime? = try {
                    viewModel.qrRepository.getIssuedDateTime()?.plusHours(1L)
                } catch (e: Exception) {
                    PushModuleHelper.recordError(e, viewModel.errorState)
                    null
                }
                messageLimit?.let {
                    val expireDate: OffsetDateTime = it
                    // The unstaffed_qrcode_message01 string serves as the formatter pattern, and
                    // run passes that formatter to expireDate.format.
                    obj.binding.messageText.text = DateHolder.DateTimeUtils.dateTimeFormatter(
                        obj.resources.getString(R.string.unstaffed_qrcode_message01)
                    ).run(
                        expireDate::format
                    )
                }
                // Block screenshots while the QR code is shown
                obj.requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                // The original brightness is saved only on the first emission. Later emissions
                // would otherwise save the forced 1.0 value and lose the earlier setting.
                if (!obj.brightnessChanged) {
                    obj.originalBrightness = obj.requireActivity().window.attributes.screenBrightness
                }
                val layoutParams: WindowManager.LayoutParams =
                    obj.requireActivity().window.attributes
                // 1.0f is full brightness. The attributes are assigned back to the window, because
                // changing the copy alone does not apply the change.
                layoutParams.screenBrightness = 1.0f
                obj.requireActivity().window.attributes = layoutParams
                obj.brightnessChanged = true
            }
        }
    }
}
