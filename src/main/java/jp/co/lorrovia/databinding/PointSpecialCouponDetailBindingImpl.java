package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import bindingadapter.ImageBindingAdapters;
import callback.ClickListener;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponStateItem;
import jp.co.lorrovia.presentation.scenes.coupon.detail.ExpirationDateUiModel;
import jp.co.lorrovia.presentation.scenes.coupon.detail.PointSpecialCouponDetailUiModel;
import jp.co.lorrovia.presentation.scenes.coupon.detail.PointSpecialCouponDetailViewModel;
import jp.co.lorrovia.presentation.scenes.coupon.list.PointSpecialCouponUiModel;
import jp.co.lorrovia.presentation.scenes.coupon.list.RemainingPointUiModel;
import jp.co.lorrovia.presentation.scenes.coupon.list.SpecialCouponTagUiModel;
import jp.co.lorrovia.presentation.view.HideableTextUiModel;
import jp.co.lorrovia.presentation.view.OverflowHider;
import jp.co.lorrovia.presentation.view.TextColorUiModel;
import jp.co.lorrovia.presentation.view.ViewBindingAdapters;
import jp.co.lorrovia.utils.Event;
import jp.co.lorrovia.utils.LiveDataEventsKt;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonLiner;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonLinerDelete;
import jp.co.evtevan.jetpack.ui.cards.LDICardView;
import jp.co.evtevan.jetpack.ui.tagslabels.LDICirclePoint;
import jp.co.evtevan.jetpack.ui.tagslabels.LDILabelBlue;
import jp.co.evtevan.jetpack.ui.tagslabels.LDILabelPink;
import jp.co.evtevan.jetpack.ui.tagslabels.LDILabelStockPoint;
import jp.co.evtevan.jetpack.ui.tagslabels.LDIStatus;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

import kotlin.Unit;

/**
 * Binds a PointSpecialCouponDetailUiModel and a PointSpecialCouponDetailViewModel to the coupon
 * detail layout. All four click listeners report back through _internalCallbackOnClick with their
 * own source id.
 */
public class PointSpecialCouponDetailBindingImpl extends PointSpecialCouponDetailBinding implements ClickListener.ClickListenerHandler {

    @Nullable
    public static final SparseIntArray VIEW_ID_INDICES = new SparseIntArray();
    /**
     * Bits: 0x1 means uiModel changed, 0x2 means viewModel changed, and 0x4 means a full rebind.
     * Starting at -1 leaves every bit set until the constructor's invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final ClickListener linerButtonClickListener;
    @Nullable
    public final ClickListener deleteButtonClickListener;
    @Nullable
    public final ClickListener myboxButtonClickListener;
    @Nullable
    public final ClickListener cardClickListener;

    static {
        // Indices 23 to 54 are views found by their id only. Indices 0 to 22 are the views this
        // binding keeps or binds, and 0 is the root ConstraintLayout.
        VIEW_ID_INDICES.put(R.id.guidelineTop, 23);
        VIEW_ID_INDICES.put(androidx.biometric.R.id.scrollView, 24);
        VIEW_ID_INDICES.put(R.id.guidelineStart, 25);
        VIEW_ID_INDICES.put(R.id.guidelineEnd, 26);
        VIEW_ID_INDICES.put(R.id.spaceInsetStatusBar, 27);
        VIEW_ID_INDICES.put(R.id.backgroundImgCoupon, 28);
        VIEW_ID_INDICES.put(R.id.imgCoupon, 29);
        VIEW_ID_INDICES.put(R.id.containerCouponDetail, 30);
        VIEW_ID_INDICES.put(R.id.guidelineCouponDetailStart, 31);
        VIEW_ID_INDICES.put(R.id.guidelineCouponDetailEnd, 32);
        VIEW_ID_INDICES.put(R.id.tagContainer, 33);
        VIEW_ID_INDICES.put(R.id.anchorDiscountTag, 34);
        VIEW_ID_INDICES.put(R.id.anchorCouponTag, 35);
        VIEW_ID_INDICES.put(R.id.anchorRemainingNumberTag, 36);
        VIEW_ID_INDICES.put(R.id.labelSpecialTag, 37);
        VIEW_ID_INDICES.put(R.id.anchorSpecialTag, 38);
        VIEW_ID_INDICES.put(R.id.anchorNearExpiredTag, 39);
        VIEW_ID_INDICES.put(R.id.overflowHider, 40);
        VIEW_ID_INDICES.put(R.id.labelExpirationDate, 41);
        VIEW_ID_INDICES.put(R.id.bgUseByDate, 42);
        VIEW_ID_INDICES.put(R.id.labelUseByDate, 43);
        VIEW_ID_INDICES.put(R.id.barrierExpirationDate, 44);
        VIEW_ID_INDICES.put(R.id.cardBarcode, 45);
        VIEW_ID_INDICES.put(R.id.imgBarcode, 46);
        VIEW_ID_INDICES.put(R.id.containerForCrew, 47);
        VIEW_ID_INDICES.put(R.id.labelForCrewTitle, 48);
        VIEW_ID_INDICES.put(R.id.labelForCrewDescription, 49);
        VIEW_ID_INDICES.put(R.id.barrierRemainingPoint, 50);
        VIEW_ID_INDICES.put(R.id.barrierBottom, 51);
        VIEW_ID_INDICES.put(R.id.spaceBottom, 52);
        VIEW_ID_INDICES.put(R.id.wrapperBtnMybox, 53);
        VIEW_ID_INDICES.put(R.id.bgMyboxButton, 54);
    }

    public PointSpecialCouponDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 55 is the size of the bindings array, one slot for each index from 0 to 54.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 55, null, VIEW_ID_INDICES));
    }
    private PointSpecialCouponDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match the parameter order of the parent constructor, or
        // views land in the wrong fields.
        super(bindingComponent, root
            , (LDICardView) bindings[14]
            , (LDIImageView) bindings[22]
            , (LDIButtonLinerDelete) bindings[21]
            , (LDIButtonLiner) bindings[20]
            , (LDICirclePoint) bindings[16]
            , (Group) bindings[17]
            , (Group) bindings[7]
            , (Group) bindings[9]
            , (Guideline) bindings[23]
            , (LDIImageView) bindings[46]
            , (LDIImageView) bindings[29]
            , (LDILabelPink) bindings[2]
            , (LDILabelPink) bindings[1]
            , (LDIStatus) bindings[4]
            , (LDIStatus) bindings[5]
            , (LDILabelBlue) bindings[3]
            , (View) bindings[27]
            , (LDITextView) bindings[18]
            , (TextView) bindings[12]
            , (LDITextView) bindings[15]
            , (LDITextView) bindings[6]
            , (LDITextView) bindings[13]
            , (LDITextView) bindings[11]
            , (LDITextView) bindings[8]
            , (LDILabelStockPoint) bindings[19]
            , (LDITextView) bindings[10]
            );
        // Views of the layout that this binding does not keep
        View anchorCouponTag = (View) bindings[35];
        View anchorDiscountTag = (View) bindings[34];
        View anchorNearExpiredTag = (View) bindings[39];
        View anchorRemainingNumberTag = (View) bindings[36];
        View anchorSpecialTag = (View) bindings[38];
        View backgroundImgCoupon = (View) bindings[28];
        Barrier barrierBottom = (Barrier) bindings[51];
        Barrier barrierExpirationDate = (Barrier) bindings[44];
        Barrier barrierRemainingPoint = (Barrier) bindings[50];
        View bgMyboxButton = (View) bindings[54];
        View bgUseByDate = (View) bindings[42];
        LDICardView cardBarcode = (LDICardView) bindings[45];
        LDICardView containerCouponDetail = (LDICardView) bindings[30];
        LDICardView containerForCrew = (LDICardView) bindings[47];
        Guideline guidelineCouponDetailEnd = (Guideline) bindings[32];
        Guideline guidelineCouponDetailStart = (Guideline) bindings[31];
        Guideline guidelineEnd = (Guideline) bindings[26];
        Guideline guidelineStart = (Guideline) bindings[25];
        LDITextView labelExpirationDate = (LDITextView) bindings[41];
        LDITextView labelForCrewDescription = (LDITextView) bindings[49];
        LDITextView labelForCrewTitle = (LDITextView) bindings[48];
        LDITextView labelSpecialTag = (LDITextView) bindings[37];
        LDITextView labelUseByDate = (LDITextView) bindings[43];
        OverflowHider overflowHider = (OverflowHider) bindings[40];
        ScrollView scrollView = (ScrollView) bindings[24];
        Space spaceBottom = (Space) bindings[52];
        ConstraintLayout tagContainer = (ConstraintLayout) bindings[33];
        FrameLayout wrapperBtnMybox = (FrameLayout) bindings[53];
        // Clears the layout tags through which mapBindings located these views.
        this.cardView.setTag(null);
        this.myboxButton.setTag(null);
        this.deleteButton.setTag(null);
        this.linerButton.setTag(null);
        this.circlePoint.setTag(null);
        this.remainingPointGroup.setTag(null);
        this.expirationDateGroup.setTag(null);
        this.useByDateGroup.setTag(null);
        this.couponTag.setTag(null);
        this.discountTag.setTag(null);
        this.specialTag.setTag(null);
        this.nearExpiredTag.setTag(null);
        this.remainingNumberTag.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.remainingPointNoteText.setTag(null);
        this.middleHideableText.setTag(null);
        this.coloredText.setTag(null);
        this.titleText.setTag(null);
        this.lowerHideableText.setTag(null);
        this.upperHideableText.setTag(null);
        this.expirationDateText.setTag(null);
        this.remainingPointLabel.setTag(null);
        this.useByDateText.setTag(null);
        setRootTag(root);
        // The ids 1 to 4 are the sourceId values that _internalCallbackOnClick switches on, so the
        // two must change together.
        linerButtonClickListener = new ClickListener(this, 2);
        deleteButtonClickListener = new ClickListener(this, 3);
        myboxButtonClickListener = new ClickListener(this, 4);
        cardClickListener = new ClickListener(this, 1);
        // Sets only 0x4. Because 0x4 is inside the 0x5 mask in executeBindings, the first pass
        // also applies every UI model value.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // executeBindings reads and clears the flags under this same lock, so a bit set here is
        // never lost between that read and clear.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 52 and 54 are the variable ids also passed to notifyPropertyChanged. Any other id
        // returns false, so the caller knows the variable is not part of this layout.
        if (52 == variableId) {
            setUiModel((PointSpecialCouponDetailUiModel) variable);
        }
        else if (54 == variableId) {
            setViewModel((PointSpecialCouponDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setUiModel(@Nullable PointSpecialCouponDetailUiModel UiModel) {
        this.uiModel = UiModel;
        synchronized(this) {
            // Setting bit 0x1 makes the next executeBindings reapply everything taken from the UI
            // model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable PointSpecialCouponDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PointSpecialCouponDetailUiModel UiModel = uiModel;
        // 0x5 is the uiModel bit 0x1 plus the full-rebind bit 0x4. Either one reapplies all
        // UI-model-driven values.
        long uiModelDirtyFlags = dirtyFlags & 0x5L;

        String remainingPointNote = null;
        HideableTextUiModel upperText = null;
        HideableTextUiModel middleText = null;
        HideableTextUiModel lowerText = null;
        TextColorUiModel textColor = null;
        LDICirclePoint.PointCouponType couponType = null;
        // 0 equals View.VISIBLE. With a null uiModel or null nested models, every visibility below
        // therefore resolves to visible and every text to null.
        int cardVisibility = 0;
        boolean isCardClickable = false;
        int myboxButtonImage = 0;
        int myboxButtonTint = 0;
        int linerButtonVisibility = 0;
        int deleteButtonVisibility = 0;
        int remainingPointVisibility = 0;
        String date = null;
        int expirationDateVisibility = 0;
        int useByDateVisibility = 0;
        String points = null;
        int label = 0;
        LDILabelStockPoint.PointMode pointMode = null;
        String title = null;
        String point = null;
        int discountTagVisibility = 0;
        int couponTagVisibility = 0;
        int remainingNumberVisibility = 0;
        int specialTagVisibility = 0;
        int nearExpiredTagVisibility = 0;
        String remainingNumberText = null;

        if (uiModelDirtyFlags != 0) {
                ExpirationDateUiModel expirationDate = null;
                RemainingPointUiModel remainingPoint = null;
                PointSpecialCouponUiModel couponUiModel = null;
                if (UiModel != null) {
                    remainingPointNote = UiModel.remainingPointNote;
                    upperText = UiModel.upperText;
                    middleText = UiModel.middleText;
                    cardVisibility = UiModel.cardVisibility;
                    textColor = UiModel.textColor;
                    remainingPointVisibility = UiModel.remainingPointVisibility;
                    deleteButtonVisibility = UiModel.deleteButtonVisibility;
                    linerButtonVisibility = UiModel.linerButtonVisibility;
                    expirationDate = UiModel.expirationDate;
                    remainingPoint = UiModel.remainingPoint;
                    couponUiModel = UiModel.couponUiModel;
                    myboxButtonImage = UiModel.myboxButtonImage;
                    lowerText = UiModel.lowerText;
                    isCardClickable = UiModel.isCardClickable;
                    couponType = UiModel.couponType;
                    myboxButtonTint = UiModel.myboxButtonTint;
                }
                if (expirationDate != null) {
                    date = expirationDate.date;
                    expirationDateVisibility = expirationDate.expirationDateVisibility;
                    useByDateVisibility = expirationDate.useByDateVisibility;
                }
                if (remainingPoint != null) {
                    points = remainingPoint.points;
                    label = remainingPoint.label;
                    pointMode = remainingPoint.pointMode;
                }
                SpecialCouponTagUiModel tag = null;
                if (couponUiModel != null) {
                    title = couponUiModel.title;
                    tag = couponUiModel.tag;
                }
                // Null when couponUiModel is null, which clears the circle point.
                point = couponUiModel != null ? couponUiModel.point : null;
                int remainingNumber = 0;
                if (tag != null) {
                    remainingNumber = tag.remainingNumber;
                    specialTagVisibility = tag.specialTagVisibility;
                    remainingNumberVisibility = tag.remainingNumberVisibility;
                    discountTagVisibility = tag.discountTagVisibility;
                    couponTagVisibility = tag.couponTagVisibility;
                    nearExpiredTagVisibility = tag.nearExpiredTagVisibility;
                }
                // Formatted even when tag is null. In that case remainingNumber stays 0 and the
                // tag text still shows a count of 0.
                remainingNumberText = this.remainingNumberTag.getResources().getString(R.string.coupon_tag_remaining_number, Integer.valueOf(remainingNumber));
        }
        if (uiModelDirtyFlags != 0) {
            this.cardView.setVisibility(cardVisibility);
            // The listener is attached on every pass, and isCardClickable sets whether the card
            // responds to clicks at all.
            ViewBindingAdapter.setOnClick(this.cardView, this.cardClickListener, isCardClickable);
            ImageBindingAdapters.setImage(this.myboxButton, myboxButtonImage);
            ViewBindingAdapters.bindTintColor(this.myboxButton, myboxButtonTint);
            this.deleteButton.setVisibility(deleteButtonVisibility);
            this.linerButton.setVisibility(linerButtonVisibility);
            this.circlePoint.setPoint(point);
            this.circlePoint.setCouponType(couponType);
            this.remainingPointGroup.setVisibility(remainingPointVisibility);
            this.expirationDateGroup.setVisibility(expirationDateVisibility);
            this.useByDateGroup.setVisibility(useByDateVisibility);
            this.couponTag.setVisibility(couponTagVisibility);
            this.discountTag.setVisibility(discountTagVisibility);
            this.specialTag.setVisibility(specialTagVisibility);
            this.nearExpiredTag.setVisibility(nearExpiredTagVisibility);
            TextViewBindingAdapter.setText(this.remainingNumberTag, remainingNumberText);
            this.remainingNumberTag.setVisibility(remainingNumberVisibility);
            TextViewBindingAdapter.setText(this.remainingPointNoteText, remainingPointNote);
            HideableTextUiModel.TextBindingAdapters.bindText(this.middleHideableText, middleText);
            TextColorUiModel.TextColorBindingAdapters.bindTextColor(this.coloredText, textColor);
            TextViewBindingAdapter.setText(this.titleText, title);
            HideableTextUiModel.TextBindingAdapters.bindText(this.lowerHideableText, lowerText);
            HideableTextUiModel.TextBindingAdapters.bindText(this.upperHideableText, upperText);
            // The same date feeds both expirationDateText and useByDateText. The
            // expirationDateGroup and useByDateGroup visibilities decide which one is seen.
            TextViewBindingAdapter.setText(this.expirationDateText, date);
            this.remainingPointLabel.setPoints(points);
            this.remainingPointLabel.setLabel(Integer.valueOf(label));
            this.remainingPointLabel.setPointMode(pointMode);
            TextViewBindingAdapter.setText(this.useByDateText, date);
        }
        // The button listeners never depend on the models, so they are set only on a full rebind.
        // The card listener is rebound with the UI model because its clickable flag comes from it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.myboxButton.setOnClickListener(this.myboxButtonClickListener);
            this.deleteButton.setOnClickListener(this.deleteButtonClickListener);
            this.linerButton.setOnClickListener(this.linerButtonClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        switch(sourceId) {
            case 1: {
                PointSpecialCouponDetailViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Re-posts the current detail model as a one-shot Event. Nothing is posted if
                    // detailUiModel has no value yet.
                    PointSpecialCouponDetailUiModel value = (PointSpecialCouponDetailUiModel) viewModel.detailUiModel.getValue();
                    if (value != null) {
                        viewModel.detailState.setValue(new Event<>(value));
                    }
                }
                break;
            }
            case 2: {
                PointSpecialCouponDetailViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // useEvent is emitted before saveCoupon runs.
                    LiveDataEventsKt.emit(viewModel.useEvent);
                    viewModel.saveCoupon();
                }
                break;
            }
            case 3: {
                PointSpecialCouponDetailViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    LiveDataEventsKt.emit(viewModel.deleteEvent);
                }
                break;
            }
            case 4: {
                PointSpecialCouponDetailViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    CouponStateItem viewModelCoupon = viewModel.coupon.getValue();
                    // A null coupon counts as not gift usable.
                    boolean giftUsable = viewModelCoupon != null && viewModelCoupon.isGiftUsable();
                    MutableLiveData<Event<Unit>> viewModelActionEvent = viewModel.actionEvent;
                    // If the coupon is gift usable or a couponItem is present, only actionEvent
                    // fires. Otherwise the coupon is saved only when couponDetail has a value, and
                    // if neither holds the click does nothing.
                    if (giftUsable || viewModel.couponItem.getValue() != null) {
                        LiveDataEventsKt.emit(viewModelActionEvent);
                    }
                    else if (viewModel.couponDetail.getValue() != null) {
                        LiveDataEventsKt.emit(viewModel.saveEvent);
                        viewModel.saveCoupon();
                    }
                }
                break;
            }
        }
    }
}
