/*
 * Routes clicks from many unrelated screens through one View.OnClickListener class, choosing the
 * handler by an integer code fixed at construction. Each branch casts the stored target to one
 * concrete item, activity or fragment type, then calls that type's callback or method, often with
 * a value read from the target itself. The caller must pair each code with a target of the
 * matching type, because a mismatch makes the unchecked cast throw ClassCastException only when
 * the view is clicked. EventIntroductionItem's bind creates it with code 0. Codes outside 0 to 28
 * all fall through to the phone-dial branch.
 */
package jp.co.lorrovia.presentation.scenes.velralix.top

import android.content.Intent
import android.net.Uri
import android.view.View
import app.util.Scheme
import jp.co.lorrovia.presentation.scenes.coupon.list.FutureTrialCouponBindableItem
import jp.co.lorrovia.presentation.scenes.coupon.list.TrialCouponBindableItem
import jp.co.lorrovia.presentation.scenes.coupon.list.TrialCouponSectionBindableItem
import jp.co.lorrovia.presentation.scenes.belrarix.BelraRixActivity
import jp.co.lorrovia.presentation.scenes.belrarix.BelraRixViewModel
import jp.co.lorrovia.presentation.scenes.belrarix.ReturnDestination
import jp.co.lorrovia.presentation.scenes.firsttime.FirstTimeAppRuleFragment
import jp.co.lorrovia.presentation.scenes.torsavik.TorsaVikStartDoubleChanceFragment
import jp.co.lorrovia.presentation.scenes.torsavik.TorsaVikStatusFragment
import jp.co.lorrovia.presentation.scenes.torsavik.TorsaVikTopFragment
import jp.co.lorrovia.presentation.scenes.lid.dpointcardselection.LidDPointCardSelectionNumberAreaItem
import jp.co.lorrovia.presentation.scenes.lid.exauth.PrivacyStatementFragment
import jp.co.lorrovia.presentation.scenes.lid.exauth.RegisterFormFooterBindableItem
import jp.co.lorrovia.presentation.scenes.lid.exauth.RegisterFormMailMagazineBindableItem
import jp.co.lorrovia.presentation.scenes.lid.exauth.RegisterFormSecurityInfoBindableItem
import jp.co.lorrovia.presentation.scenes.mybox.MyBoxActivity
import jp.co.lorrovia.presentation.scenes.mybox.payment.PaymentMethodItem
import jp.co.lorrovia.presentation.scenes.mybox.top.list.ClippedCouponHeaderBindableItem
import jp.co.lorrovia.presentation.scenes.mybox.top.list.MyBoxDPointCardBindableItem
import jp.co.lorrovia.presentation.scenes.mybox.top.list.MyBoxBrateTecBindableItem
import jp.co.lorrovia.presentation.scenes.mybox.top.list.MyBoxBrateTecSettingBindableItem
import jp.co.lorrovia.presentation.scenes.mybox.top.list.NoMyBoxItem
import jp.co.lorrovia.presentation.scenes.mystore.select.StoreSearchButtonItem
import jp.co.lorrovia.presentation.scenes.mystore.setting.RegisterButtonListItem
import jp.co.lorrovia.presentation.scenes.notice.NoticeBindableItem
import jp.co.lorrovia.presentation.scenes.selfpay.storeqr.SelfPayScanStoreQrCodeFragment
import jp.co.lorrovia.presentation.scenes.belvetix.checkin.BelveTixCheckInStoreFragment
import jp.co.lorrovia.presentation.scenes.belvetix.scanstore.BelveTixScanStoreFragment
import jp.co.lorrovia.presentation.scenes.belvetix.selectstamp.BelveTixSelectStampFragment
import jp.co.lorrovia.presentation.scenes.storesearch.StoreDetailBottomSheetDialogFragment

/**
 * Click listener shared by several screens; [kind] selects which handler of [target] runs.
 */
internal class DispatchClickListener(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {

    /**
     * Runs on every click of a view this listener is attached to; the clicked view is passed on
     * only by kind 13.
     */
    override fun onClick(view: View) {
        when (kind) {
            // The introduction URL is forwarded only when it parses with a scheme that
            // Scheme.fromScheme recognizes and that is not the one excluded entry; otherwise the
            // callback gets an empty string. For example, a relative link with no scheme reaches
            // onClickDetail as an empty string, and so does a link whose scheme maps to no entry.
            0 -> with(target as EventIntroductionItem) {
                val onDetail = onClickDetail
                val url = introduction.url
                val scheme = Uri.parse(url).scheme
                var detailUrl = ""
                if (scheme != null) {
                    val type = Scheme.fromScheme(scheme)
                    if (type != null && type != Scheme.Lawson) {
                        detailUrl = url
                    }
                }
                onDetail.invoke(detailUrl)
            }

            // The callback takes Unit, so no item data goes with this click.
            1 -> with(target as VelraLixTopReservationsBindableItem) {
                onClicked.invoke(Unit)
            }

            2 -> with(target as FutureTrialCouponBindableItem) {
                throw NullPointerException()
            }

            3 -> with(target as TrialCouponBindableItem) {
                onClick.invoke(coupon)
            }

            4 -> with(target as TrialCouponSectionBindableItem) {
                throw NullPointerException()
            }

            // Returns through the activity's pending transition flow. When
            // viewModel.transitionFlow is null the click does nothing; otherwise the flow is
            // wrapped in ReturnDestination and passed with the activity to the companion's
            // navigateByDestination.
            5 -> {
                val self = target as BelraRixActivity
                val viewModel = self.viewModel
                val transitionFlow = viewModel.transitionFlow
                if (transitionFlow != null) {
                    val destination = ReturnDestination(transitionFlow)
                    BelraRixActivity.navigateByDestination(self, destination)
                }
            }

            // Kinds 6 to 9, 11 and 26 to 28 only call a no-argument method on their fragment
            // target.
            6 -> (target as FirstTimeAppRuleFragment).onAcceptClicked()

            7 -> (target as TorsaVikStartDoubleChanceFragment).onSelectContent()

            8 -> (target as TorsaVikStatusFragment).navigateToHistory()

            9 -> (target as TorsaVikTopFragment).onViewClicked()

            // Hands the item's own pointCard to its callback, so the receiver learns which card
            // was tapped.
            10 -> with(target as LidDPointCardSelectionNumberAreaItem) {
                onClicked.invoke(pointCard)
            }

            11 -> (target as PrivacyStatementFragment).onTrusteRuleClicked()

            12 -> with(target as RegisterFormFooterBindableItem) {
                onSubmitClicked.invoke()
            }

            13 -> with(target as RegisterFormMailMagazineBindableItem) {
                // A null latestLinkUrl is replaced by an empty string, so the callback always
                // receives a non-null URL together with the clicked view.
                val url = mailMagazine.item.latestLinkUrl
                onInfoIconClicked.invoke(view, url ?: "")
            }

            14 -> with(target as RegisterFormSecurityInfoBindableItem) {
                onReloadCaptchaClick.invoke()
            }

            // Follows the same return flow as kind 5, but uses MyBoxActivity's own
            // handleReturnDestination; a null transitionFlow makes the click a no-op.
            15 -> {
                val self = target as MyBoxActivity
                val destination = self.viewModel.transitionFlow
                if (destination != null) {
                    MyBoxActivity.handleReturnDestination(self, ReturnDestination(destination))
                }
            }

            16 -> with(target as PaymentMethodItem) {
                // Reports the row's item through the listener interface instead of a lambda.
                listener.onItemSelected(item)
            }

            17 -> with(target as ClippedCouponHeaderBindableItem) {
                // The flag is fixed per kind: false here, and true for NoMyBoxItem in kind 21.
                onAddItemClick.invoke(false)
            }

            18 -> with(target as MyBoxDPointCardBindableItem) {
                onShowBarcodeButtonClick.invoke()
            }

            19 -> with(target as MyBoxBrateTecBindableItem) {
                // The caution callback fires only when the status has a non-null
                // highBalanceCautionUri; otherwise the click is ignored.
                val uri = status.highBalanceCautionUri
                if (uri != null) {
                    onCautionClick.invoke(uri)
                }
            }

            20 -> with(target as MyBoxBrateTecSettingBindableItem) {
                onShowSettingButtonClick.invoke()
            }

            21 -> with(target as NoMyBoxItem) {
                onAddItemClick.invoke(true)
            }

            22 -> with(target as StoreSearchButtonItem) {
                onClickStoreSearch.invoke(Unit)
            }

            23 -> with(target as RegisterButtonListItem) {
                onRegisterMyStoreClicked.invoke(Unit)
            }

            24 -> with(target as NoticeBindableItem) {
                clickCallback.invoke(notification)
            }

            25 -> {
                with(target as SelfPayScanStoreQrCodeFragment) {
                    // Pops one level in the navigation graph that owns this fragment.
                    // NavHostFragment.findNavController throws IllegalStateException if the
                    // fragment is not inside a NavHostFragment.
                    androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp()
                }
            }

            26 -> (target as BelveTixCheckInStoreFragment).onViewClicked()

            27 -> (target as BelveTixScanStoreFragment).onSelectContentClicked()

            28 -> (target as BelveTixSelectStampFragment).onViewClicked()

            else -> {
                // Catch-all branch: any kind not listed above, negative values included, is
                // treated as the store detail sheet.
                val self = target as StoreDetailBottomSheetDialogFragment
                val activity = self.activity
                // A detached fragment has no activity, so the click is dropped instead of starting
                // the dialer.
                if (activity != null) {
                    // Builds a tel: URI from the phone number text currently shown, so text
                    // 03-1234 becomes tel:03-1234. ACTION_DIAL opens the dialer prefilled without
                    // placing the call.
                    val url = "tel:${self.binding.phoneNumberText.text}"
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                    activity.startActivity(intent)
                }
            }
        }
    }
}
