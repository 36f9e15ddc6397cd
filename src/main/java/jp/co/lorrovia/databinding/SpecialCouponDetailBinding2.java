/*
 * Binds a special coupon detail layout to two variables: a UI model that supplies texts, an icon,
 * a tint and visibilities, and a view model that handles three kinds of click. Setting the UI
 * model raises bit 0x1, setting the view model raises 0x2, and invalidateAll sets 0x4.
 * executeBindings copies and clears those bits, then walks the UI model and its nested
 * expiration-date, coupon and tag models with a null check at each level and writes the values to
 * the views. Click listeners are attached only on a full invalidate, and each click reads the
 * current view model when it happens, so changing the view model needs no view updates. No
 * LiveData or observable fields are watched.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickCallback;
import app.ui.binding.BindingAdapters;
import jp.co.lorrovia.android.R;
import jp.co.lorrovia.domain.scenes.coupon.entity.SpecialCouponItem;
import jp.co.lorrovia.presentation.scenes.coupon.detail.ExpirationDateUiModel;
import jp.co.lorrovia.presentation.scenes.coupon.detail.SpecialCouponDetailUiModel;
import jp.co.lorrovia.presentation.scenes.coupon.detail.SpecialCouponDetailViewModel;
import jp.co.lorrovia.presentation.scenes.coupon.list.SpecialCouponTagUiModel;
import jp.co.lorrovia.presentation.scenes.coupon.list.SpecialCouponUiModel;
import jp.co.lorrovia.presentation.view.HideableTextUiModel;
import jp.co.lorrovia.presentation.view.ViewBindingAdapters;
import jp.co.lorrovia.utils.Event2;
import jp.co.lorrovia.utils.LiveDataEventsKt;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonLinerDelete;
import jp.co.evtevan.jetpack.ui.cards.LDICardView;
import jp.co.evtevan.jetpack.ui.tagslabels.LDILabelBlue;
import jp.co.evtevan.jetpack.ui.tagslabels.LDILabelPink;
import jp.co.evtevan.jetpack.ui.tagslabels.LDIStatus;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public class SpecialCouponDetailBinding2 extends SpecialCouponDetailBinding implements ClickCallback.Listener {

    /**
     * Slots 21 to 53 hold views that have ids but no expressions; of these only 21 (guidelineTop),
     * 25, 27 and 46 are passed to the superclass.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guidelineTop, 21);
        sViewsWithIds.put(androidx.biometric.R.id.scrollView, 22);
        sViewsWithIds.put(R.id.guidelineStart, 23);
        sViewsWithIds.put(R.id.guidelineEnd, 24);
        sViewsWithIds.put(R.id.spaceInsetStatusBar, 25);
        sViewsWithIds.put(R.id.backgroundImgCoupon, 26);
        sViewsWithIds.put(R.id.imgCoupon, 27);
        sViewsWithIds.put(R.id.containerCouponDetail, 28);
        sViewsWithIds.put(R.id.guidelineCouponDetailStart, 29);
        sViewsWithIds.put(R.id.guidelineCouponDetailEnd, 30);
        sViewsWithIds.put(R.id.tagContainer, 31);
        sViewsWithIds.put(R.id.anchorDiscountTag, 32);
        sViewsWithIds.put(R.id.anchorCouponTag, 33);
        sViewsWithIds.put(R.id.anchorRemainingNumberTag, 34);
        sViewsWithIds.put(R.id.labelSpecialTag, 35);
        sViewsWithIds.put(R.id.anchorSpecialTag, 36);
        sViewsWithIds.put(R.id.anchorNearExpiredTag, 37);
        sViewsWithIds.put(R.id.overflowHider, 38);
        sViewsWithIds.put(R.id.labelExpirationDate, 39);
        sViewsWithIds.put(R.id.labelReservationDeadline, 40);
        sViewsWithIds.put(R.id.bgUseByDate, 41);
        sViewsWithIds.put(R.id.labelUseByDate, 42);
        sViewsWithIds.put(R.id.barrierExpirationDate, 43);
        sViewsWithIds.put(R.id.txtCouponReservation, 44);
        sViewsWithIds.put(R.id.cardBarcode, 45);
        sViewsWithIds.put(R.id.imgBarcode, 46);
        sViewsWithIds.put(R.id.containerForCrew, 47);
        sViewsWithIds.put(R.id.labelForCrewTitle, 48);
        sViewsWithIds.put(R.id.labelForCrewDescription, 49);
        sViewsWithIds.put(R.id.barrierBottom, 50);
        sViewsWithIds.put(R.id.spaceBottom, 51);
        sViewsWithIds.put(R.id.wrapperBtnMybox, 52);
        sViewsWithIds.put(R.id.bgMyboxButton, 53);
    }
    /**
     * There is one listener for each clickable view. Each is built with this binding as the
     * listener and the id that _internalCallbackOnClick switches on: 1 for cardView, 2 for
     * deleteButton, 3 for imageView.
     */
    @Nullable
    public final ClickCallback mCallback3;
    @Nullable
    public final ClickCallback mCallback1;
    @Nullable
    public final ClickCallback mCallback2;

    /**
     * mapBindings fills a 54-slot array (indexes 0 to 53), and slot 0 is the root
     * ConstraintLayout.
     */
    public SpecialCouponDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 54, null, sViewsWithIds));
    }
    /**
     * Slots 1 to 20 are the bound views. The cast order must match the superclass constructor's
     * parameter order, or a view lands in the wrong field or the cast throws.
     */
    private SpecialCouponDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LDICardView) bindings[16]
            , (LDIImageView) bindings[20]
            , (LDIButtonLinerDelete) bindings[17]
            , (Group) bindings[18]
            , (Group) bindings[7]
            , (Group) bindings[9]
            , (Group) bindings[11]
            , (Guideline) bindings[21]
            , (LDIImageView) bindings[46]
            , (LDIImageView) bindings[27]
            , (LDILabelPink) bindings[2]
            , (LDILabelPink) bindings[1]
            , (LDIStatus) bindings[4]
            , (LDIStatus) bindings[5]
            , (LDILabelBlue) bindings[3]
            , (View) bindings[25]
            , (LDITextView) bindings[19]
            , (TextView) bindings[14]
            , (LDITextView) bindings[6]
            , (LDITextView) bindings[15]
            , (LDITextView) bindings[13]
            , (LDITextView) bindings[8]
            , (LDITextView) bindings[10]
            , (LDITextView) bindings[12]
            );
        this.cardView.setTag(null);
        this.imageView.setTag(null);
        this.deleteButton.setTag(null);
        this.discountGroup.setTag(null);
        this.expiryGroup.setTag(null);
        this.usageGroup.setTag(null);
        this.tagGroup.setTag(null);
        this.pinkLabel.setTag(null);
        this.secondPinkLabel.setTag(null);
        this.statusLabel.setTag(null);
        this.secondStatusLabel.setTag(null);
        this.blueLabel.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.legacyText.setTag(null);
        this.priceText.setTag(null);
        this.periodText.setTag(null);
        this.descriptionText.setTag(null);
        this.codeText.setTag(null);
        this.noteText.setTag(null);
        this.dateText.setTag(null);
        // Stores this binding on the root view so that a lookup from the view returns it.
        setRootTag(root);
        mCallback3 = new ClickCallback(this, 3);
        mCallback1 = new ClickCallback(this, 1);
        mCallback2 = new ClickCallback(this, 2);
        // Leaves only bit 0x4 set, and both masks (0x4 and 0x5) contain it, so the first pass
        // attaches the listeners and binds every coupon field.
        invalidateAll();
    }

    /**
     * The initializer of mDirtyFlags ran right after super returned, and this call, made from the
     * constructor, replaces its all-ones value. invalidateAll is the only path to the listener
     * block, because the setters raise only 0x1 or 0x2.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true whenever any bit is set, including 0x2 from setViewModel, even though no block
     * in executeBindings tests that bit.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 52 is the coupon UI model and 54 is the view model. Any other id returns false,
     * and a value of the wrong type throws at the cast.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (52 == variableId) {
            setCouponDetail((SpecialCouponDetailUiModel) variable);
        }
        else if (54 == variableId) {
            setViewModel((SpecialCouponDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 selects both halves of the data work, reading and writing, so replacing the UI
     * model, or clearing it to null, rewrites every bound visibility and text on the next pass.
     */
    @Override
    public final void setCouponDetail(@Nullable SpecialCouponDetailUiModel CouponDetail) {
        this.mCouponDetail = CouponDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    /**
     * Bit 0x2 is in no mask of executeBindings, so the rebind requested here changes no views. The
     * new model takes effect because every click handler reads mViewModel at click time.
     */
    @Override
    public final void setViewModel(@Nullable SpecialCouponDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    /**
     * No observable is registered by this binding, so no field change ever needs a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Dispatches on the id each ClickCallback was built with. When there is no view model the
     * click is dropped, and an id outside 1 to 3 does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            // cardView is the source of id 1.
            case 1: {
                // localize variables for thread safety
                SpecialCouponDetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // read viewModel.coupon.getValue()
                    // No select event is sent while the coupon LiveData holds null.
                    viewModel.onCouponSelectClick();
                }
                break;
            }
            // deleteButton is the source of id 2.
            case 2: {
                SpecialCouponDetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onReminderClick();
                }
                break;
            }
            // imageView is the source of id 3.
            case 3: {
                SpecialCouponDetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onUseCouponClick();
                }
                break;
            }
        }
    }

    /**
     * The bits are copied and zeroed under one lock, so a setter call during the pass raises fresh
     * bits and another pass rather than being cleared unseen.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // couponDetail
        SpecialCouponDetailUiModel couponDetail = mCouponDetail;
        // couponDetail.imageRes
        int couponDetailImageRes = 0;
        // couponDetail.legacyTextUiModel
        HideableTextUiModel couponDetailLegacyTextUiModel = null;
        // couponDetail.expirationDateUiModel.useByDateVisibility
        int couponDetailExpirationDateUiModelUseByDateVisibility = 0;
        // couponDetail.periodUiModel
        HideableTextUiModel couponDetailPeriodUiModel = null;
        // couponDetail.expirationDateUiModel.expirationDateVisibility
        int couponDetailExpirationDateUiModelExpirationDateVisibility = 0;
        // couponDetail.descriptionUiModel
        HideableTextUiModel couponDetailDescriptionUiModel = null;
        // couponDetail.cardVisibility
        int couponDetailCardVisibility = 0;
        // couponDetail.deleteVisibility
        int couponDetailDeleteVisibility = 0;
        // couponDetail.tintColor
        int couponDetailTintColor = 0;
        // couponDetail.couponUiModel.tagUiModel.remainingNumberTagVisibility
        int couponDetailCouponUiModelTagUiModelRemainingNumberTagVisibility = 0;
        // couponDetail.discountVisibility
        int couponDetailDiscountVisibility = 0;
        // couponDetail.title
        String couponDetailTitle = null;
        // couponDetail.expirationDateUiModel
        ExpirationDateUiModel couponDetailExpirationDateUiModel1 = null;
        // couponDetail.expirationDateUiModel.reservationDeadlineVisibility
        int couponDetailExpirationDateUiModelReservationDeadlineVisibility = 0;
        // couponDetail.expirationDateUiModel.expirationDate
        String couponDetailExpirationDateUiModelExpirationDate = null;
        // couponDetail.couponUiModel
        SpecialCouponUiModel couponDetailCouponUiModel = null;
        // couponDetail.couponUiModel.tagUiModel
        SpecialCouponTagUiModel couponDetailCouponUiModelTagUiModel = null;
        // couponDetail.couponUiModel.tagUiModel.remainingNumber
        int couponDetailCouponUiModelTagUiModelRemainingNumber = 0;
        // @string/coupon_tag_remaining_number with the remaining number
        String couponDetailCouponUiModelTagUiModelRemainingNumberText = null;
        // couponDetail.couponUiModel.couponName
        String couponDetailCouponUiModelCouponName = null;
        // couponDetail.couponUiModel.tagUiModel.discountTagVisibility
        int couponDetailCouponUiModelTagUiModelDiscountTagVisibility = 0;
        // couponDetail.couponUiModel.tagUiModel.couponTagVisibility
        int couponDetailCouponUiModelTagUiModelCouponTagVisibility = 0;
        // couponDetail.couponUiModel.tagUiModel.nearExpiredTagVisibility
        int couponDetailCouponUiModelTagUiModelNearExpiredTagVisibility = 0;
        // couponDetail.couponUiModel.tagUiModel.newTagVisibility
        int couponDetailCouponUiModelTagUiModelNewTagVisibility = 0;

        // Mask 0x5 runs after setCouponDetail (0x1) or invalidateAll (0x4), but never for
        // setViewModel alone (0x2).
        if ((dirtyFlags & 0x5L) != 0) {



                // Go by the getters, not the local names: couponDetailTitle holds
                // getBarcodeNumber(), couponDetailCardVisibility holds getIssueButtonVisibility(),
                // and so on. With a null UI model every local keeps its default, so the texts are
                // null and every visibility is 0, which equals View.VISIBLE.
                if (couponDetail != null) {
                    // read couponDetail.title
                    couponDetailTitle = couponDetail.getBarcodeNumber();
                    // read couponDetail.descriptionUiModel
                    couponDetailDescriptionUiModel = couponDetail.getExplain();
                    // read couponDetail.legacyTextUiModel
                    couponDetailLegacyTextUiModel = couponDetail.getNotice();
                    // read couponDetail.cardVisibility
                    couponDetailCardVisibility = couponDetail.getIssueButtonVisibility();
                    // read couponDetail.deleteVisibility
                    couponDetailDeleteVisibility = couponDetail.getRemoveMyboxButtonVisibility();
                    // read couponDetail.discountVisibility
                    couponDetailDiscountVisibility = couponDetail.getBarcodeVisibility();
                    // read couponDetail.expirationDateUiModel
                    couponDetailExpirationDateUiModel1 = couponDetail.getExpirationDateUiModel();
                    // read couponDetail.couponUiModel
                    couponDetailCouponUiModel = couponDetail.getSpecialCouponUiModel();
                    // read couponDetail.imageRes
                    couponDetailImageRes = couponDetail.getMyBoxMenuIconResId();
                    // read couponDetail.periodUiModel
                    couponDetailPeriodUiModel = couponDetail.getNote();
                    // read couponDetail.tintColor
                    couponDetailTintColor = couponDetail.getMyBoxMenuIconTintColorResId();
                }


                // The expiration model supplies one date string and three visibilities. When it is
                // null all four keep their defaults, null and 0.
                if (couponDetailExpirationDateUiModel1 != null) {
                    // read couponDetail.expirationDateUiModel.expirationDate
                    couponDetailExpirationDateUiModelExpirationDate = couponDetailExpirationDateUiModel1.getExpirationDate();
                    // read couponDetail.expirationDateUiModel.expirationDateVisibility
                    couponDetailExpirationDateUiModelExpirationDateVisibility = couponDetailExpirationDateUiModel1.getExpirationDateVisibility();
                    // read couponDetail.expirationDateUiModel.useByDateVisibility
                    couponDetailExpirationDateUiModelUseByDateVisibility = couponDetailExpirationDateUiModel1.getUseByDateVisibility();
                    // read couponDetail.expirationDateUiModel.reservationDeadlineVisibility
                    couponDetailExpirationDateUiModelReservationDeadlineVisibility = couponDetailExpirationDateUiModel1.getReservationDeadlineVisibility();
                }


                // The tag model can only be reached through the coupon model, so a null coupon
                // model also leaves every tag visibility at 0 and the remaining number at 0.
                if (couponDetailCouponUiModel != null) {
                    // read couponDetail.couponUiModel.tagUiModel
                    couponDetailCouponUiModelTagUiModel = couponDetailCouponUiModel.getTagUiModel();
                    // read couponDetail.couponUiModel.couponName
                    couponDetailCouponUiModelCouponName = couponDetailCouponUiModel.getCouponName();
                }


                // Example: a tag model with remainingNumber 5 still gets the label text formatted
                // with 5, even when its remainingNumberTagVisibility is GONE. The visibility alone
                // decides whether the label shows, and with no tag model the text is formatted
                // with 0.
                if (couponDetailCouponUiModelTagUiModel != null) {
                    // read couponDetail.couponUiModel.tagUiModel.discountTagVisibility
                    couponDetailCouponUiModelTagUiModelDiscountTagVisibility = couponDetailCouponUiModelTagUiModel.getDiscountTagVisibility();
                    // read couponDetail.couponUiModel.tagUiModel.couponTagVisibility
                    couponDetailCouponUiModelTagUiModelCouponTagVisibility = couponDetailCouponUiModelTagUiModel.getCouponTagVisibility();
                    // read couponDetail.couponUiModel.tagUiModel.remainingNumberTagVisibility
                    couponDetailCouponUiModelTagUiModelRemainingNumberTagVisibility = couponDetailCouponUiModelTagUiModel.getRemainingNumberTagVisibility();
                    // read couponDetail.couponUiModel.tagUiModel.remainingNumber
                    couponDetailCouponUiModelTagUiModelRemainingNumber = couponDetailCouponUiModelTagUiModel.getRemainingNumber();
                    // read couponDetail.couponUiModel.tagUiModel.nearExpiredTagVisibility
                    couponDetailCouponUiModelTagUiModelNearExpiredTagVisibility = couponDetailCouponUiModelTagUiModel.getNearExpiredTagVisibility();
                    // read couponDetail.couponUiModel.tagUiModel.newTagVisibility
                    couponDetailCouponUiModelTagUiModelNewTagVisibility = couponDetailCouponUiModelTagUiModel.getNewTagVisibility();
                }


                // read @string/coupon_tag_remaining_number
                couponDetailCouponUiModelTagUiModelRemainingNumberText = this.blueLabel.getResources().getString(R.string.coupon_tag_remaining_number, Integer.valueOf(couponDetailCouponUiModelTagUiModelRemainingNumber));
        }
        // Listeners are attached only on a full invalidate (0x4). The callbacks are final fields,
        // so they never need reattaching when either model changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cardView.setOnClickListener(mCallback1);
            this.imageView.setOnClickListener(mCallback3);
            this.deleteButton.setOnClickListener(mCallback2);
        }
        // Uses the same 0x5 mask as the read block, so every write below uses values computed in
        // this pass and never stale defaults.
        if ((dirtyFlags & 0x5L) != 0) {

            this.cardView.setVisibility(couponDetailCardVisibility);
            // The icon and tint values read from the UI model are applied through the two binding
            // adapters; without a UI model both are 0.
            BindingAdapters.setSrcCompat(this.imageView, couponDetailImageRes);
            ViewBindingAdapters.bindTintColor(this.imageView, couponDetailTintColor);
            this.deleteButton.setVisibility(couponDetailDeleteVisibility);
            this.discountGroup.setVisibility(couponDetailDiscountVisibility);
            // The three groups take the three expiration visibilities: expiryGroup the expiration
            // date, usageGroup the reservation deadline and tagGroup the use-by date.
            this.expiryGroup.setVisibility(couponDetailExpirationDateUiModelExpirationDateVisibility);
            this.usageGroup.setVisibility(couponDetailExpirationDateUiModelReservationDeadlineVisibility);
            this.tagGroup.setVisibility(couponDetailExpirationDateUiModelUseByDateVisibility);
            // The tag labels map as follows: pinkLabel near-expired, secondPinkLabel discount,
            // statusLabel new, secondStatusLabel coupon tag.
            this.pinkLabel.setVisibility(couponDetailCouponUiModelTagUiModelNearExpiredTagVisibility);
            this.secondPinkLabel.setVisibility(couponDetailCouponUiModelTagUiModelDiscountTagVisibility);
            this.statusLabel.setVisibility(couponDetailCouponUiModelTagUiModelNewTagVisibility);
            this.secondStatusLabel.setVisibility(couponDetailCouponUiModelTagUiModelCouponTagVisibility);
            // The blue label takes both the formatted remaining-number text and its own visibility
            // from the tag model.
            TextViewBindingAdapter.setText(this.blueLabel, couponDetailCouponUiModelTagUiModelRemainingNumberText);
            this.blueLabel.setVisibility(couponDetailCouponUiModelTagUiModelRemainingNumberTagVisibility);
            TextViewBindingAdapter.setText(this.titleText, couponDetailTitle);
            // Three views take HideableTextUiModel values through that type's bindText adapter
            // instead of plain setText: legacyText the notice, periodText the note and
            // descriptionText the explain text.
            HideableTextUiModel.TextBindingAdapters.bindText(this.legacyText, couponDetailLegacyTextUiModel);
            TextViewBindingAdapter.setText(this.priceText, couponDetailCouponUiModelCouponName);
            HideableTextUiModel.TextBindingAdapters.bindText(this.periodText, couponDetailPeriodUiModel);
            HideableTextUiModel.TextBindingAdapters.bindText(this.descriptionText, couponDetailDescriptionUiModel);
            // codeText, noteText and dateText all receive the same expiration date string from the
            // expiration model.
            TextViewBindingAdapter.setText(this.codeText, couponDetailExpirationDateUiModelExpirationDate);
            TextViewBindingAdapter.setText(this.noteText, couponDetailExpirationDateUiModelExpirationDate);
            TextViewBindingAdapter.setText(this.dateText, couponDetailExpirationDateUiModelExpirationDate);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): couponDetail
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
