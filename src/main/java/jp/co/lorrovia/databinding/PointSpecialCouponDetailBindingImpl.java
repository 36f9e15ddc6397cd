/*
 * Binds a point-special coupon detail screen. It maps the inflated layout's views into array
 * slots, copies text, visibility, tint and click state from a PointSpecialCouponDetailUiModel onto
 * them, and turns taps into events on a PointSpecialCouponDetailViewModel. setUiModel and
 * setViewModel store their object, set a bit in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits and updates views only for the bits it finds. The ui model
 * drives every view value, while the view model is read only inside _internalCallbackOnClick when
 * one of the four ClickListeners fires.
 */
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

import app.ui.binding.BindingAdapters;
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
import jp.co.lorrovia.utils.Event2;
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

public class PointSpecialCouponDetailBindingImpl extends PointSpecialCouponDetailBinding3 implements ClickListener.ClickListenerHandler {

    /**
     * Maps layout view ids to their slot in the array returned by mapBindings. Slots 23–54 are
     * filled through this id lookup, while slots 0–22 are filled by mapBindings without an entry
     * here.
     */
    @Nullable
    public static final SparseIntArray VIEW_ID_INDICES = new SparseIntArray();
    /**
     * Pending-change bits: 0x1 means the ui model was replaced, 0x2 the view model was replaced,
     * and 0x4 a full rebind was requested. The field starts with every bit set, and the
     * constructor's invalidateAll then narrows it to 0x4. Every read and write shown is guarded by
     * synchronized(this).
     */
    public long mDirtyFlags = -1L;
    /**
     * Listener for the liner button, created with source id 2. _internalCallbackOnClick turns that
     * id into a save-mybox event followed by issueCoupon.
     */
    @Nullable
    public final ClickListener linerButtonClickListener;
    /**
     * Listener for the delete button, created with source id 3, which posts a barcode event.
     */
    @Nullable
    public final ClickListener deleteButtonClickListener;
    /**
     * Listener for the image view, created with source id 4, which chooses between the issue event
     * and the remove-mybox path.
     */
    @Nullable
    public final ClickListener myboxButtonClickListener;
    /**
     * Listener for the card, created with source id 1, which posts the current detail ui model.
     */
    @Nullable
    public final ClickListener cardClickListener;

    static {
        // The array from mapBindings has 55 slots (0–54), so each index put here must stay within
        // that range.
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

    /**
     * Lets mapBindings walk the root view and fill a 55-slot array, then hands that array to the
     * private constructor.
     */
    public PointSpecialCouponDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 55, null, VIEW_ID_INDICES));
    }
    /**
     * Casts each slot to its view type and passes the bound views in the order the superclass
     * constructor expects. A wrong slot number either throws ClassCastException or hands over the
     * wrong view.
     */
    private PointSpecialCouponDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clears the tag on each bound view and on the root ConstraintLayout in slot 0, before
        // setRootTag stores this binding on the root.
        this.cardView.setTag(null);
        this.imageView.setTag(null);
        this.deleteButton.setTag(null);
        this.linerButton.setTag(null);
        this.circlePoint.setTag(null);
        this.pointGroup.setTag(null);
        this.couponGroup.setTag(null);
        this.statusGroup.setTag(null);
        this.pinkLabelFirst.setTag(null);
        this.pinkLabelSecond.setTag(null);
        this.statusFirst.setTag(null);
        this.statusSecond.setTag(null);
        this.blueLabel.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.pointText.setTag(null);
        this.plainText.setTag(null);
        this.priceText.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.noteText.setTag(null);
        this.expiryText.setTag(null);
        this.stockPointLabel.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        // The numbers 1–4 are the sourceId values switched on in _internalCallbackOnClick.
        linerButtonClickListener = new ClickListener(this, 2);
        deleteButtonClickListener = new ClickListener(this, 3);
        myboxButtonClickListener = new ClickListener(this, 4);
        cardClickListener = new ClickListener(this, 1);
        // Sets the 0x4 bit, so the first executeBindings both fills views from the ui model and
        // attaches the three button listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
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
        this.detailUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable PointSpecialCouponDetailViewModel ViewModel) {
        this.detailViewModel = ViewModel;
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
        PointSpecialCouponDetailUiModel UiModel = detailUiModel;
        // Nonzero when the ui model changed (0x1) or a full rebind was requested (0x4). Example:
        // setViewModel alone leaves 0x2, and 0x2 & 0x5 is 0, so both view-update blocks below are
        // skipped.
        long uiModelDirtyFlags = dirtyFlags & 0x5L;

        String remainingPointNote = null;
        HideableTextUiModel upperText = null;
        HideableTextUiModel middleText = null;
        HideableTextUiModel lowerText = null;
        TextColorUiModel textColor = null;
        LDICirclePoint.PointCouponType couponType = null;
        int cardVisibility = 0;
        boolean isCardClickable = false;
        int myboxButtonImage = 0;
        int myboxButtonTint = 0;
        int linerButtonVisibility = 0;
        int deleteButtonVisibility = 0;
        int remainingPointVisibility = 0;
        int barcodeVisibility = 0;
        String date = null;
        int expirationDateVisibility = 0;
        int useByDateVisibility = 0;
        String points = null;
        int label = 0;
        LDILabelStockPoint.PointCardType2 pointMode = null;
        String title = null;
        String point = null;
        int discountTagVisibility = 0;
        int couponTagVisibility = 0;
        int remainingNumberVisibility = 0;
        int specialTagVisibility = 0;
        int nearExpiredTagVisibility = 0;
        String remainingNumberText = null;

        // Reads the ui model and its nested models level by level, and each null level leaves the
        // locals beneath it at null, 0 or false. Because View.VISIBLE is 0, a null ui model makes
        // every view whose visibility is set here visible, with null text and a non-clickable
        // card.
        if (uiModelDirtyFlags != 0) {
                ExpirationDateUiModel expirationDate = null;
                RemainingPointUiModel remainingPoint = null;
                PointSpecialCouponUiModel couponUiModel = null;
                if (UiModel != null) {
                    remainingPointNote = UiModel.getBarcodeNumber();
                    upperText = UiModel.getNotice();
                    middleText = UiModel.getExplain();
                    cardVisibility = UiModel.getIssueButtonVisibility();
                    textColor = UiModel.getIssueButtonTextColor();
                    barcodeVisibility = UiModel.getBarcodeVisibility();
                    deleteButtonVisibility = UiModel.getRemoveMyboxButtonVisibility();
                    linerButtonVisibility = UiModel.getSaveMyboxButtonVisibility();
                    expirationDate = UiModel.getExpirationDateUiModel();
                    remainingPoint = UiModel.getRemainingPointUiModel();
                    couponUiModel = UiModel.getPointSpecialCouponUiModel();
                    myboxButtonImage = UiModel.getMyBoxMenuIconResId();
                    lowerText = UiModel.getNote();
                    isCardClickable = UiModel.getIssueButtonClickable();
                    couponType = UiModel.getPointState();
                    myboxButtonTint = UiModel.getMyBoxMenuIconTintColorResId();
                }
                if (expirationDate != null) {
                    date = expirationDate.getExpirationDate();
                    expirationDateVisibility = expirationDate.getExpirationDateVisibility();
                    useByDateVisibility = expirationDate.getUseByDateVisibility();
                }
                if (remainingPoint != null) {
                    points = remainingPoint.getRemainingPoints();
                    remainingPointVisibility = remainingPoint.getRemainingPointsVisibility();
                    label = remainingPoint.getPointLabelResId();
                    pointMode = remainingPoint.getPointMode();
                }
                SpecialCouponTagUiModel tag = null;
                if (couponUiModel != null) {
                    title = couponUiModel.getCouponName();
                    tag = couponUiModel.getTagUiModel();
                }
                // Read separately so that point is null whenever couponUiModel is null.
                point = couponUiModel != null ? couponUiModel.getUsePoint() : null;
                int remainingNumber = 0;
                if (tag != null) {
                    remainingNumber = tag.getRemainingNumber();
                    specialTagVisibility = tag.getNewTagVisibility();
                    remainingNumberVisibility = tag.getRemainingNumberTagVisibility();
                    discountTagVisibility = tag.getDiscountTagVisibility();
                    couponTagVisibility = tag.getCouponTagVisibility();
                    nearExpiredTagVisibility = tag.getNearExpiredTagVisibility();
                }
                // Formatted even when tag is null. In that case remainingNumber stays 0, and
                // blueLabel gets the coupon_tag_remaining_number string with 0 as its argument.
                remainingNumberText = this.blueLabel.getResources().getString(R.string.coupon_tag_remaining_number, Integer.valueOf(remainingNumber));
        }
        if (uiModelDirtyFlags != 0) {
            this.cardView.setVisibility(cardVisibility);
            // Attaches cardClickListener to the card and sets its clickable flag to
            // isCardClickable, taken from the issue-button getter.
            ViewBindingAdapter.setOnClick(this.cardView, this.cardClickListener, isCardClickable);
            BindingAdapters.setSrcCompat(this.imageView, myboxButtonImage);
            ViewBindingAdapters.bindTintColor(this.imageView, myboxButtonTint);
            this.deleteButton.setVisibility(deleteButtonVisibility);
            this.linerButton.setVisibility(linerButtonVisibility);
            this.circlePoint.setPoint(point);
            this.circlePoint.setCouponType(couponType);
            this.pointGroup.setVisibility(barcodeVisibility);
            this.couponGroup.setVisibility(expirationDateVisibility);
            this.statusGroup.setVisibility(useByDateVisibility);
            this.pinkLabelFirst.setVisibility(couponTagVisibility);
            this.pinkLabelSecond.setVisibility(discountTagVisibility);
            this.statusFirst.setVisibility(specialTagVisibility);
            this.statusSecond.setVisibility(nearExpiredTagVisibility);
            TextViewBindingAdapter.setText(this.blueLabel, remainingNumberText);
            this.blueLabel.setVisibility(remainingNumberVisibility);
            TextViewBindingAdapter.setText(this.pointText, remainingPointNote);
            HideableTextUiModel.TextBindingAdapters.bindText(this.plainText, middleText);
            TextColorUiModel.TextColorBindingAdapters.bindTextColor(this.priceText, textColor);
            TextViewBindingAdapter.setText(this.titleText, title);
            HideableTextUiModel.TextBindingAdapters.bindText(this.descriptionText, lowerText);
            HideableTextUiModel.TextBindingAdapters.bindText(this.noteText, upperText);
            // The same expiration date string feeds both expiryText and dateText.
            TextViewBindingAdapter.setText(this.expiryText, date);
            this.stockPointLabel.setPoints(points);
            // label is a resource id from getPointLabelResId, boxed here, and is 0 when no
            // remaining-point model exists.
            this.stockPointLabel.setLabel(Integer.valueOf(label));
            this.stockPointLabel.setPointMode(pointMode);
            this.stockPointLabel.setVisibility(remainingPointVisibility);
            TextViewBindingAdapter.setText(this.dateText, date);
        }
        // The three button listeners are attached only on a full rebind (0x4), which the
        // constructor requests. Ui model updates do not reattach them.
        if ((dirtyFlags & 0x4L) != 0) {
            this.imageView.setOnClickListener(this.myboxButtonClickListener);
            this.deleteButton.setOnClickListener(this.deleteButtonClickListener);
            this.linerButton.setOnClickListener(this.linerButtonClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        switch(sourceId) {
            // Card tap: posts the view model's current detail ui model as a detail event, and
            // skips it when that LiveData holds null.
            case 1: {
                PointSpecialCouponDetailViewModel viewModel = this.detailViewModel;
                if (viewModel != null) {
                    PointSpecialCouponDetailUiModel value = viewModel.getDetailUiModel().getValue();
                    if (value != null) {
                        viewModel.getDetailEvent().setValue(new Event2<>(value));
                    }
                }
                break;
            }
            // Liner button tap: posts a save-mybox event and then calls issueCoupon, in that
            // order.
            case 2: {
                PointSpecialCouponDetailViewModel viewModel = this.detailViewModel;
                if (viewModel != null) {
                    viewModel.getSaveMyboxEvent().setValue(new Event2<>(Unit.INSTANCE));
                    viewModel.issueCoupon();
                }
                break;
            }
            // Delete button tap: posts only a barcode event.
            case 3: {
                PointSpecialCouponDetailViewModel viewModel = this.detailViewModel;
                if (viewModel != null) {
                    viewModel.getBarcodeEvent().setValue(new Event2<>(Unit.INSTANCE));
                }
                break;
            }
            // Image tap: posts the issue event if the coupon state reports a usable gift or a
            // mybox item is present. Otherwise, when a detail ui model exists, it posts a
            // remove-mybox event and calls issueCoupon. A null coupon state counts as not usable;
            // for example, state null, mybox item null and a detail model present takes the second
            // branch.
            case 4: {
                PointSpecialCouponDetailViewModel viewModel = this.detailViewModel;
                if (viewModel != null) {
                    CouponStateItem viewModelCoupon = viewModel.getCouponState().getValue();
                    boolean giftUsable = viewModelCoupon != null && viewModelCoupon.isGiftUsable();
                    MutableLiveData<Event2<Unit>> viewModelActionEvent = viewModel.getIssueEvent();
                    if (giftUsable || viewModel.getMyBoxItem().getValue() != null) {
                        viewModelActionEvent.setValue(new Event2<>(Unit.INSTANCE));
                    }
                    else if (viewModel.getDetailUiModel().getValue() != null) {
                        viewModel.getRemoveMyboxEvent().setValue(new Event2<>(Unit.INSTANCE));
                        viewModel.issueCoupon();
                    }
                }
                break;
            }
        }
    }
}
