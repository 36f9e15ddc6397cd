/*
 * Routes clicks from one View.OnClickListener class to many different handlers, choosing the
 * handler by the integer type given at construction. Each instance carries an untyped target and
 * argument, and onClick casts them to the classes its type expects, so whoever creates the
 * listener must choose all three values together. Most branches either forward to a static method
 * on the target's class along with the clicked view, or act on list items directly. That direct
 * work toggles a selection or rebuilds a UI model, pushes it into a data binding and notifies the
 * item. No state is kept between clicks beyond what the target objects hold.
 */
package com.braze.ui.inappmessage.views

import android.view.View
import app.dialog.SendMessageDialog
import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.ImageOnlyCard
import com.braze.models.cards.ShortNewsCard
import com.braze.models.cards.TextAnnouncementCard
import com.braze.ui.widget.CaptionedImageCardView
import com.braze.ui.widget.ImageOnlyCardView
import com.braze.ui.widget.ShortNewsCardView
import com.braze.ui.widget.TextAnnouncementCardView
import com.linecorp.linesdk.widget.LoginButton
import jp.bravovel.calbeza.data.model.CalbeZaInfoInquiryModel
import jp.bravovel.calbeza.ui.charge.SevenChargeCaptureFragment
import jp.bravovel.calbeza.ui.home.CalbeZaFragment
import jp.bravovel.calbeza.ui.home.CalbeZaViewModel
import jp.bravovel.calbeza.ui.home.adapter.CampaignListAdapter
import jp.bravovel.calbeza.ui.settlement.SettlementFragment
import jp.co.lorrovia.databinding.BarcodeBinding
import jp.co.lorrovia.databinding.FilledButtonBinding
import jp.co.lorrovia.databinding.ListItemBinding
import jp.co.lorrovia.databinding.MyBoxListBinding
import jp.co.lorrovia.databinding.MyBoxListItemBinding
import jp.co.lorrovia.databinding.MyBoxListItemBinding3
import jp.co.lorrovia.databinding.MyBoxListItemBinding4
import jp.co.lorrovia.databinding.MyBoxListItemBinding6
import jp.co.lorrovia.databinding.MyBoxTrialCouponBinding
import jp.co.lorrovia.databinding.SpecialCouponTagBinding
import jp.co.lorrovia.presentation.scenes.bonuspoint.detail.BonusPointDetailFragment
import jp.co.lorrovia.presentation.scenes.bonuspoint.detail.BonusPointGroupItemUiModel
import jp.co.lorrovia.presentation.scenes.velralix.cart.VelraLixCartFormPaymentMethodAppView
import jp.co.lorrovia.presentation.scenes.velralix.cart.VelraLixCartFormPaymentMethodCreditCardView
import jp.co.lorrovia.presentation.scenes.lid.dpointcardselection.LidDPointCardSelectionFooterItem
import jp.co.lorrovia.presentation.scenes.mybox.barcode.MyBoxBarcodeItem
import jp.co.lorrovia.presentation.scenes.mybox.barcode.MyBoxBarcodeUiModel
import jp.co.lorrovia.presentation.scenes.mybox.top.list.MyBoxCampaignCouponBindableItem
import jp.co.lorrovia.presentation.scenes.mybox.top.list.MyBoxBelraRixBindableItem
import jp.co.lorrovia.presentation.scenes.mybox.top.list.MyBoxItemBindableItem
import jp.co.lorrovia.presentation.scenes.mybox.top.list.MyBoxMoreCampaignCouponBindableItem
import jp.co.lorrovia.presentation.scenes.mybox.top.list.MyBoxPointSpecialCouponItem
import jp.co.lorrovia.presentation.scenes.mybox.top.list.MyBoxBrateTecErrorBindableItem
import jp.co.lorrovia.presentation.scenes.mybox.top.list.MyBoxBrateTecErrorUiModel
import jp.co.lorrovia.presentation.scenes.mybox.top.list.MyBoxSpecialCouponItem
import jp.co.lorrovia.presentation.scenes.mybox.top.list.MyBoxTrialCouponItem
import jp.co.lorrovia.presentation.scenes.topics.topic.TopicAdapter
import jp.co.lorrovia.presentation.scenes.topics.topic.TopicItem
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

/**
 * クリックイベントをルーティングします
 *
 * @param type 処理分岐判定
 * @param target `this`のレファレンスを保持させておきたいオブジェクトを設定
 * @param argument パラメタ用
 */
class ClickRouter(val type: Int, val target: Any?, val argument: Any?) : View.OnClickListener {

    /**
     * Runs on each click. If type does not match the runtime classes of target or argument, the
     * casts throw ClassCastException at click time rather than at construction.
     */
    override fun onClick(view: View) {

        when (type) {
            0 -> {
                // Branches 0 to 4 and 6 to 13 share one shape: cast target and argument, then call
                // the static method with the clicked view as the last parameter.
                InAppMessageFullView.c(target as InAppMessageFullView, argument as View, view)
            }
            1 -> {
                CaptionedImageCardView.c(target as CaptionedImageCardView, argument as CaptionedImageCard, view)
            }
            2 -> {
                ImageOnlyCardView.c(target as ImageOnlyCardView, argument as ImageOnlyCard, view)
            }
            3 -> {
                ShortNewsCardView.c(target as ShortNewsCardView, argument as ShortNewsCard, view)
            }
            4 -> {
                TextAnnouncementCardView.c(target as TextAnnouncementCardView, argument as TextAnnouncementCard, view)
            }
            5 -> {
                target as SendMessageDialog
                throw NullPointerException()
            }
            6 -> {
                LoginButton.b(target as LoginButton, argument as View.OnClickListener, view)
            }
            7 -> {
                SevenChargeCaptureFragment.f(target as SevenChargeCaptureFragment, argument as String, view)
            }
            8 -> {
                CalbeZaFragment.w(target as CalbeZaFragment, argument as CalbeZaInfoInquiryModel.CouponSetItem, view)
            }
            9 -> {
                // Unlike its neighbours, this branch takes a Ref.ObjectRef as target and the
                // fragment as argument, so callers must pass them in this order.
                CalbeZaFragment.v(target as Ref.ObjectRef<*>, argument as CalbeZaFragment, view)
            }
            10 -> {
                CalbeZaFragment.I(target as CalbeZaFragment, argument as String, view)
            }
            11 -> {
                CalbeZaFragment.Z(target as CalbeZaFragment, argument as CalbeZaViewModel.ErrorData, view)
            }
            12 -> {
                CampaignListAdapter.b(
                    target as CampaignListAdapter,
                    argument as CalbeZaInfoInquiryModel.CampaignBannerItem.CampaignBanner,
                    view
                )
            }
            13 -> {
                SettlementFragment.g(target as SettlementFragment, argument as View, view)
            }
            14 -> {
                // The clicked view is not passed on; the handler gets only the fragment and the
                // group item model.
                BonusPointDetailFragment.onGroupItemClick(
                    target as BonusPointDetailFragment,
                    argument as BonusPointGroupItemUiModel
                )
            }
            15 -> {
                val onClicked = target as Function0<*>
                val paymentMethodView = argument as VelraLixCartFormPaymentMethodAppView
                // The callback runs before the radio button is checked, so code inside it still
                // sees the previous checked state. Branch 16 does the same for the credit card
                // view.
                onClicked.invoke()
                paymentMethodView.binding.radioButton.isChecked = true
            }
            16 -> {
                val onViewClicked = target as Function0<*>
                val paymentMethodView = argument as VelraLixCartFormPaymentMethodCreditCardView
                onViewClicked.invoke()
                paymentMethodView.binding.radioButton.isChecked = true
            }
            17 -> {
                val footerItem = target as LidDPointCardSelectionFooterItem
                val viewBinding = argument as FilledButtonBinding
                // The footer's onClick receives the binding's root view, which may differ from the
                // view that was clicked.
                footerItem.onClick.invoke(viewBinding.root)
            }
            18 -> {
                val barcodeItem = target as MyBoxBarcodeItem
                val viewBinding = argument as BarcodeBinding
                val current = barcodeItem.uiModel
                // The new model copies every field of the current one except the last two
                // constructor values, which become 4 and 0. The old model object is not edited in
                // place.
                val uiModel = MyBoxBarcodeUiModel(
                    current.couponName,
                    current.limitedAt,
                    current.barcodeNumber,
                    current.barcodeVisibility,
                    current.errorVisibility,
                    current.errorMessageUiModel,
                    4,
                    0
                )
                // Storing the new model on the item before binding means a later rebind of this
                // item shows the new state, not the old one.
                barcodeItem.uiModel = uiModel
                viewBinding.setUiModel(uiModel)
                // The retry callback runs last, after the view already shows the new model, and
                // receives the item's coupon.
                barcodeItem.onRetry.invoke(barcodeItem.coupon)
            }
            19 -> {
                val couponItem = target as MyBoxCampaignCouponBindableItem
                val viewBinding = argument as MyBoxListItemBinding4
                // Branches 20, 21, 25 and 26 follow the same pattern. selection.toggle returns a
                // Boolean for couponId, which is copied into the model, pushed to the binding and
                // announced with notifyChanged so the list redraws the item.
                couponItem.uiModel.isSelected = couponItem.selection.toggle(couponItem.couponId)
                viewBinding.setUiModel(couponItem.uiModel)
                couponItem.notifyChanged()
            }
            20 -> {
                val couponItem = target as MyBoxBelraRixBindableItem
                val viewBinding = argument as MyBoxListItemBinding6
                couponItem.uiModel.isSelected = couponItem.selection.toggle(couponItem.couponId)
                viewBinding.setUiModel(couponItem.uiModel)
                couponItem.notifyChanged()
            }
            21 -> {
                val boxItem = target as MyBoxItemBindableItem
                val viewBinding = argument as MyBoxListItemBinding3
                boxItem.uiModel.isSelected = boxItem.selection.toggle(boxItem.couponId)
                viewBinding.setUiModel(boxItem.uiModel)
                boxItem.notifyChanged()
            }
            22 -> {
                val moreItem = target as MyBoxMoreCampaignCouponBindableItem
                val viewBinding = argument as ListItemBinding
                // 読み込み中は重複して要求しない
                if (!moreItem.isLoading) {
                    // The flag is raised before showLoading and onLoadMore, so a second click
                    // during loading is ignored. Nothing in this branch clears it, so further
                    // clicks do nothing until isLoading is set back to false elsewhere.
                    moreItem.isLoading = true
                    moreItem.showLoading(viewBinding)
                    moreItem.onLoadMore.invoke()
                }
            }
            23 -> {
                val couponItem = target as MyBoxPointSpecialCouponItem
                val viewBinding = argument as MyBoxListItemBinding
                val uiModel = couponItem.uiModel
                // isSelectable is checked first. When it is false, toggle is never called, the
                // selection stays unchanged and isSelected becomes false. When it is true,
                // isSelected takes whatever toggle returns.
                uiModel.isSelected = uiModel.isSelectable && couponItem.selection.toggle(couponItem.couponId)
                viewBinding.setUiModel(couponItem.uiModel)
                couponItem.notifyChanged()
            }
            24 -> {
                val errorItem = target as MyBoxBrateTecErrorBindableItem
                val viewBinding = argument as MyBoxListBinding
                val error = errorItem.uiModel.error
                // The error is kept while the other two values become 4 and 0, as in the barcode
                // branch 18. A new model object is assigned rather than editing the old one.
                errorItem.uiModel = MyBoxBrateTecErrorUiModel(error, 4, 0)
                viewBinding.setUiModel(errorItem.uiModel)
                errorItem.onRetry.invoke()
            }
            25 -> {
                val couponItem = target as MyBoxSpecialCouponItem
                val viewBinding = argument as SpecialCouponTagBinding
                couponItem.uiModel.isSelected = couponItem.selection.toggle(couponItem.couponId)
                viewBinding.setUiModel(couponItem.uiModel)
                couponItem.notifyChanged()
            }
            26 -> {
                val couponItem = target as MyBoxTrialCouponItem
                val viewBinding = argument as MyBoxTrialCouponBinding
                couponItem.uiModel.isSelected = couponItem.selection.toggle(couponItem.couponId)
                viewBinding.setUiModel(couponItem.uiModel)
                couponItem.notifyChanged()
            }
            else -> {
                // Every type outside 0 to 26, negative values included, lands here. A wrong type
                // therefore fails with ClassCastException on this cast unless the target is a
                // TopicAdapter.ContentViewHolder.
                val viewHolder = target as TopicAdapter.ContentViewHolder
                val content = argument as TopicItem.Content
                viewHolder.onContentClick.invoke(content)
            }
        }
    }
}
