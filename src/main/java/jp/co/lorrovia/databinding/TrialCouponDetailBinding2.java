/*
 * Binds a trial coupon detail screen. A UI model supplies texts, tag and card visibilities, point
 * values and button labels, while a view model supplies the main card's click action through
 * LiveData and receives clicks from three fixed listeners. Setters and the LiveData observer only
 * set dirty bits and request a rebind. executeBindings takes the bits under the lock, reads only
 * the sources those bits cover, then writes the views. The fixed listeners are attached on a
 * full-refresh pass, and each forwards its click to _internalCallbackOnClick, which reads the
 * current view model at click time.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import jp.co.lorrovia.presentation.scenes.coupon.detail.TrialCouponDetailUiModel;
import jp.co.lorrovia.presentation.scenes.coupon.detail.TrialCouponDetailViewModel;
import jp.co.lorrovia.presentation.scenes.coupon.list.RemainingPointUiModel;
import jp.co.lorrovia.presentation.scenes.coupon.list.TrialCouponTagUiModel;
import jp.co.lorrovia.presentation.view.TextColorUiModel;
import jp.co.lorrovia.utils.Event2;
import jp.co.lorrovia.utils.LiveDataEventsKt;
import jp.co.evtevan.jetpack.ui.tagslabels.LDICirclePoint;
import jp.co.evtevan.jetpack.ui.tagslabels.LDILabelStockPoint;

import kotlin.Unit;

public class TrialCouponDetailBinding2 extends TrialCouponDetailBinding implements callback.ClickListener.ClickListenerHandler {

    /**
     * Each listener holds a fixed number that comes back as sourceId in _internalCallbackOnClick.
     * All three are built once in the constructor and attached only on a full-refresh pass.
     */
    @Nullable
    public final callback.ClickListener firstClickListener;
    @Nullable
    public final callback.ClickListener secondClickListener;
    @Nullable
    public final callback.ClickListener thirdClickListener;
    /**
     * The bits are 0x1 for a change in the view model's button-action LiveData, 0x2 for a new UI
     * model, 0x4 for a new view model and 0x8 for a full refresh. Starting at -1 keeps all bits
     * set until invalidateAll in the constructor narrows them to 0x8.
     */
    public long dirtyFlags = -1;
    @Nullable
    public static final SparseIntArray viewIdsByIndex;

    /**
     * Views with no binding expression take slots 31 to 58 of the 59-slot array, while slots 0 to
     * 30 hold the tagged views. Some untagged slots (31, 35, 37 and 54) are still passed to the
     * parent constructor as fields.
     */
    static
    {
        viewIdsByIndex = new SparseIntArray();
        viewIdsByIndex.put(jp.co.lorrovia.android.R.id.guidelineTop, 31);
        viewIdsByIndex.put(androidx.biometric.R.id.scrollView, 32);
        viewIdsByIndex.put(jp.co.lorrovia.android.R.id.guidelineStart, 33);
        viewIdsByIndex.put(jp.co.lorrovia.android.R.id.guidelineEnd, 34);
        viewIdsByIndex.put(jp.co.lorrovia.android.R.id.spaceInsetStatusBar, 35);
        viewIdsByIndex.put(jp.co.lorrovia.android.R.id.backgroundImgCoupon, 36);
        viewIdsByIndex.put(jp.co.lorrovia.android.R.id.imgCoupon, 37);
        viewIdsByIndex.put(jp.co.lorrovia.android.R.id.containerCouponDetail, 38);
        viewIdsByIndex.put(jp.co.lorrovia.android.R.id.guidelineCouponDetailStart, 39);
        viewIdsByIndex.put(jp.co.lorrovia.android.R.id.guidelineCouponDetailEnd, 40);
        viewIdsByIndex.put(jp.co.lorrovia.android.R.id.tagContainer, 41);
        viewIdsByIndex.put(jp.co.lorrovia.android.R.id.anchorDiscountTag, 42);
        viewIdsByIndex.put(jp.co.lorrovia.android.R.id.anchorCouponTag, 43);
        viewIdsByIndex.put(jp.co.lorrovia.android.R.id.anchorLoppiOnlyTag, 44);
        viewIdsByIndex.put(jp.co.lorrovia.android.R.id.anchorFewTag, 45);
        viewIdsByIndex.put(jp.co.lorrovia.android.R.id.anchorNearExpiredTag, 46);
        viewIdsByIndex.put(jp.co.lorrovia.android.R.id.anchorNewTag, 47);
        viewIdsByIndex.put(jp.co.lorrovia.android.R.id.overflowHider, 48);
        viewIdsByIndex.put(jp.co.lorrovia.android.R.id.labelExpirationDate, 49);
        viewIdsByIndex.put(jp.co.lorrovia.android.R.id.labelReservationDeadline, 50);
        viewIdsByIndex.put(jp.co.lorrovia.android.R.id.bgUseByDate, 51);
        viewIdsByIndex.put(jp.co.lorrovia.android.R.id.labelUseByDate, 52);
        viewIdsByIndex.put(jp.co.lorrovia.android.R.id.barrierExpirationDate, 53);
        viewIdsByIndex.put(jp.co.lorrovia.android.R.id.imgBarcode, 54);
        viewIdsByIndex.put(jp.co.lorrovia.android.R.id.barrierCouponButton, 55);
        viewIdsByIndex.put(jp.co.lorrovia.android.R.id.labelForCrewTitle, 56);
        viewIdsByIndex.put(jp.co.lorrovia.android.R.id.labelForCrewDescription, 57);
        viewIdsByIndex.put(jp.co.lorrovia.android.R.id.bgMyboxButton, 58);
    }

    public TrialCouponDetailBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 59-slot array from the inflated root, and the private constructor
        // casts each slot to the view type the parent expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 59, null, viewIdsByIndex));
    }
    private TrialCouponDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (jp.co.evtevan.jetpack.ui.cards.LDICardView) bindings[21]
            , (jp.co.evtevan.jetpack.ui.tagslabels.LDICirclePoint) bindings[20]
            , (jp.co.evtevan.jetpack.ui.widget.LDIImageView) bindings[30]
            , (jp.co.evtevan.jetpack.ui.cards.LDICardView) bindings[18]
            , (jp.co.evtevan.jetpack.ui.buttons.LDIButtonLinerDelete) bindings[28]
            , (jp.co.evtevan.jetpack.ui.cards.LDICardView) bindings[24]
            , (jp.co.evtevan.jetpack.ui.tagslabels.LDICirclePoint) bindings[23]
            , (jp.co.evtevan.jetpack.ui.cards.LDICardView) bindings[26]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (jp.co.evtevan.jetpack.ui.widget.LDIImageView) bindings[54]
            , (jp.co.evtevan.jetpack.ui.widget.LDIImageView) bindings[37]
            , (jp.co.evtevan.jetpack.ui.tagslabels.LDILabelPink) bindings[2]
            , (jp.co.evtevan.jetpack.ui.tagslabels.LDILabelPink) bindings[1]
            , (jp.co.evtevan.jetpack.ui.tagslabels.LDIStatus) bindings[4]
            , (jp.co.evtevan.jetpack.ui.tagslabels.LDILabelBlue) bindings[3]
            , (jp.co.evtevan.jetpack.ui.tagslabels.LDIStatus) bindings[5]
            , (jp.co.evtevan.jetpack.ui.tagslabels.LDIStatus) bindings[6]
            , (jp.co.evtevan.jetpack.ui.tagslabels.LDIStatus) bindings[7]
            , (android.view.View) bindings[35]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[25]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[8]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[17]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[15]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[22]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[10]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[16]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[19]
            , (jp.co.evtevan.jetpack.ui.tagslabels.LDILabelStockPoint) bindings[27]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[12]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[14]
            , (android.widget.FrameLayout) bindings[29]
            );
        // Clearing the tags drops the markers mapBindings used to find these views.
        this.cardFirst.setTag(null);
        this.circlePointFirst.setTag(null);
        this.imageFirst.setTag(null);
        this.cardSecond.setTag(null);
        this.deleteButton.setTag(null);
        this.cardThird.setTag(null);
        this.circlePointSecond.setTag(null);
        this.cardFourth.setTag(null);
        this.groupFirst.setTag(null);
        this.groupSecond.setTag(null);
        this.groupThird.setTag(null);
        this.labelPink.setTag(null);
        this.labelPinkSecond.setTag(null);
        this.statusFirst.setTag(null);
        this.labelBlue.setTag(null);
        this.statusSecond.setTag(null);
        this.statusThird.setTag(null);
        this.statusFourth.setTag(null);
        // The root has no field in the parent, so it is read from slot 0 only to clear its tag.
        androidx.constraintlayout.widget.ConstraintLayout bindingRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        bindingRoot.setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        this.textThird.setTag(null);
        this.textFourth.setTag(null);
        this.textFifth.setTag(null);
        this.textSixth.setTag(null);
        this.textSeventh.setTag(null);
        this.textEighth.setTag(null);
        this.stockPointLabel.setTag(null);
        this.textNinth.setTag(null);
        this.textTenth.setTag(null);
        this.frameLayout.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new callback.ClickListener(this, 2);
        secondClickListener = new callback.ClickListener(this, 1);
        thirdClickListener = new callback.ClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, but it belongs to both masks 0xa and 0xf. A full refresh
                // therefore rereads the UI model, the view model and the LiveData, and also
                // attaches the fixed listeners.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including 0x1 set by the LiveData observer.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 52 is the UI model and id 54 the view model, and any other id returns false. A value
        // of the wrong class fails the cast with ClassCastException.
        if (52 == variableId) {
            setUiModel((jp.co.lorrovia.presentation.scenes.coupon.detail.TrialCouponDetailUiModel) variable);
        }
        else if (54 == variableId) {
            setViewModel((jp.co.lorrovia.presentation.scenes.coupon.detail.TrialCouponDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setUiModel(@Nullable jp.co.lorrovia.presentation.scenes.coupon.detail.TrialCouponDetailUiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable jp.co.lorrovia.presentation.scenes.coupon.detail.TrialCouponDetailViewModel ViewModel) {
        // Bit 0x4 only reaches the 0xf block, so a new view model rereads the button action and
        // the clickable flag but does not rewrite the UI-model views.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the button-action LiveData registered in executeBindings. Any other
        // local id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelButtonAction((LiveData<View.OnClickListener>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelButtonAction(LiveData<View.OnClickListener> ViewModelButtonAction, int fieldId) {
        // Returning true tells the base class a rebind is needed. A fieldId other than 0 leaves
        // the flags unchanged and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed inside the lock, so a change that arrives during
            // this pass sets new bits and triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String uiModelFirstText = null;
        int uiModelCardThirdVisibility = 0;
        int uiModelDeleteButtonVisibility = 0;
        RemainingPointUiModel uiModelRemainingPoint = null;
        String uiModelTenthText = null;
        int uiModelCardFirstVisibility = 0;
        String uiModelSecondText = null;
        int uiModelFrameLayoutVisibility = 0;
        TrialCouponTagUiModel uiModelTagUiModel = null;
        int uiModelGroupThirdVisibility = 0;
        int uiModelCirclePointSecondVisibility = 0;
        int uiModelFourthTextVisibility = 0;
        String uiModelNinthText = null;
        LDICirclePoint.PointCouponType uiModelCouponType = null;
        TextColorUiModel uiModelFifthTextColor = null;
        int uiModelFifthTextResId = 0;
        int uiModelSeventhTextVisibility = 0;
        int uiModelEighthTextResId = 0;
        String uiModelThirdText = null;
        int uiModelGroupFirstVisibility = 0;
        String uiModelSixthText = null;
        int uiModelCardSecondVisibility = 0;
        int uiModelImageResId = 0;
        int uiModelThirdTextVisibility = 0;
        String uiModelPoint = null;
        int uiModelCardFourthVisibility = 0;
        int uiModelGroupSecondVisibility = 0;
        boolean uiModelCardFirstClickable = false;
        String remainingPointPoints = null;
        int remainingPointLabel = 0;
        int remainingPointVisibility = 0;
        LDILabelStockPoint.PointCardType2 remainingPointPointMode = null;
        int stockPointVisibility = 0;
        int tagLabelPinkSecondVisibility = 0;
        int tagLabelPinkVisibility = 0;
        int tagLabelBlueVisibility = 0;
        int tagStatusFirstVisibility = 0;
        int tagStatusSecondVisibility = 0;
        int tagStatusThirdVisibility = 0;
        int tagStatusFourthVisibility = 0;
        View.OnClickListener viewModelButtonActionGetValue = null;

        TrialCouponDetailUiModel uiModel = mUiModel;
        TrialCouponDetailViewModel viewModel = mViewModel;

        // Mask 0xf matches any pending bit. Inside it, the 0xa block runs only for a new UI model
        // or a full refresh, so a LiveData or view-model change skips the long run of UI-model
        // getters.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                // With no UI model, every visibility stays 0, which equals View.VISIBLE. Every
                // text stays null and every resource id stays 0.
                if (uiModel != null) {
                    uiModelFirstText = uiModel.getCouponName();
                    uiModelCardThirdVisibility = uiModel.getBarcodeVisibility();
                    uiModelDeleteButtonVisibility = uiModel.getRemoveMyBoxButtonVisibility();
                    uiModelRemainingPoint = uiModel.getRemainingPointUiModel();
                    uiModelTenthText = uiModel.getNote();
                    uiModelCardFirstVisibility = uiModel.getCouponButtonVisibility();
                    uiModelSecondText = uiModel.getExpirationDate();
                    uiModelFrameLayoutVisibility = uiModel.getNoteVisibility();
                    uiModelTagUiModel = uiModel.getTagUiModel();
                    uiModelGroupThirdVisibility = uiModel.getNoticeVisibility();
                    uiModelCirclePointSecondVisibility = uiModel.getCouponButtonPointVisibility();
                    uiModelFourthTextVisibility = uiModel.getReducedTaxRateCaptionVisibility();
                    uiModelNinthText = uiModel.getBarcodeNumber();
                    uiModelCouponType = uiModel.getPointState();
                    uiModelFifthTextColor = uiModel.getCouponButtonTextColor();
                    uiModelFifthTextResId = uiModel.getCouponButtonLabelResId();
                    uiModelSeventhTextVisibility = uiModel.getLoppiNoticeVisibility();
                    uiModelEighthTextResId = uiModel.getPointCardButtonLabelResId();
                    uiModelThirdText = uiModel.getReservationDeadline();
                    uiModelGroupFirstVisibility = uiModel.getExpirationDateVisibility();
                    uiModelSixthText = uiModel.getUseByDate();
                    uiModelCardSecondVisibility = uiModel.getPointCardButtonVisibility();
                    uiModelImageResId = uiModel.getMyBoxIconResId();
                    uiModelThirdTextVisibility = uiModel.getReservationDeadlineVisibility();
                    uiModelPoint = uiModel.getPoint();
                    uiModelCardFourthVisibility = uiModel.getDescriptionForCrewVisibility();
                    uiModelGroupSecondVisibility = uiModel.getUseByDateVisibility();
                }
                // The nested models are read only if present. A null remaining-point model leaves
                // the stock point label with null points, label 0 and visibility 0. A null tag
                // model leaves all seven tag visibilities at 0.
                if (uiModelRemainingPoint != null) {
                    remainingPointPoints = uiModelRemainingPoint.getRemainingPoints();
                    remainingPointLabel = uiModelRemainingPoint.getPointLabelResId();
                    remainingPointVisibility = uiModelRemainingPoint.getRemainingPointsVisibility();
                    remainingPointPointMode = uiModelRemainingPoint.getPointMode();
                }
                if (uiModelTagUiModel != null) {
                    tagLabelPinkVisibility = uiModelTagUiModel.getDiscountTagVisibility();
                    tagLabelBlueVisibility = uiModelTagUiModel.getLoppiOnlyTagVisibility();
                    tagStatusFirstVisibility = uiModelTagUiModel.getFewTagVisibility();
                    tagLabelPinkSecondVisibility = uiModelTagUiModel.getCouponTagVisibility();
                    tagStatusFourthVisibility = uiModelTagUiModel.getStopTagVisibility();
                    tagStatusThirdVisibility = uiModelTagUiModel.getNewTagVisibility();
                    tagStatusSecondVisibility = uiModelTagUiModel.getNearExpiredTagVisibility();
                }
                // safeUnbox returns the same int that was boxed, so stockPointVisibility equals
                // remainingPointVisibility; for example 8, View.GONE, stays 8.
                stockPointVisibility = ViewDataBinding.safeUnbox(Integer.valueOf(remainingPointVisibility));
            }
            // The clickable flag is read outside the 0xa block, so it is also refreshed when only
            // the view model or its LiveData changed. With no UI model it stays false.
            if (uiModel != null) {
                uiModelCardFirstClickable = uiModel.getCouponButtonClickable();
            }
            LiveData<View.OnClickListener> viewModelButtonAction = null;
            if (viewModel != null) {
                viewModelButtonAction = viewModel.getButtonAction();
            }
            // This points the observer on local field 0 at the current LiveData, or drops it when
            // the value is null. New values then arrive through onFieldChange as bit 0x1, provided
            // the binding has a lifecycle owner to observe with.
            updateLiveDataRegistration(0, viewModelButtonAction);
            if (viewModelButtonAction != null) {
                // getValue gives the value held at the time of this pass. It is null if nothing
                // has been posted yet, which leaves the card with no click listener.
                viewModelButtonActionGetValue = viewModelButtonAction.getValue();
            }
        }
        // Everything in this block depends only on the UI model and its nested models, so it uses
        // the same 0xa mask as the reads above.
        if ((dirtyFlags & 0xaL) != 0) {
                this.cardFirst.setVisibility(uiModelCardFirstVisibility);
                // Both circle point views get the same point string. Only the second one also
                // takes the point state and its own visibility.
                this.circlePointFirst.setPoint(uiModelPoint);
                app.ui.binding.BindingAdapters.setSrcCompat(this.imageFirst, uiModelImageResId);
                this.cardSecond.setVisibility(uiModelCardSecondVisibility);
                this.deleteButton.setVisibility(uiModelDeleteButtonVisibility);
                this.cardThird.setVisibility(uiModelCardThirdVisibility);
                this.circlePointSecond.setPoint(uiModelPoint);
                this.circlePointSecond.setVisibility(uiModelCirclePointSecondVisibility);
                this.circlePointSecond.setCouponType(uiModelCouponType);
                this.cardFourth.setVisibility(uiModelCardFourthVisibility);
                this.groupFirst.setVisibility(uiModelGroupFirstVisibility);
                this.groupSecond.setVisibility(uiModelGroupSecondVisibility);
                this.groupThird.setVisibility(uiModelGroupThirdVisibility);
                this.labelPink.setVisibility(tagLabelPinkVisibility);
                this.labelPinkSecond.setVisibility(tagLabelPinkSecondVisibility);
                this.statusFirst.setVisibility(tagStatusFirstVisibility);
                this.labelBlue.setVisibility(tagLabelBlueVisibility);
                this.statusSecond.setVisibility(tagStatusSecondVisibility);
                this.statusThird.setVisibility(tagStatusThirdVisibility);
                this.statusFourth.setVisibility(tagStatusFourthVisibility);
                TextViewBindingAdapter.setText(this.textFirst, uiModelFirstText);
                TextViewBindingAdapter.setText(this.textSecond, uiModelSecondText);
                TextViewBindingAdapter.setText(this.textThird, uiModelThirdText);
                this.textThird.setVisibility(uiModelThirdTextVisibility);
                this.textFourth.setVisibility(uiModelFourthTextVisibility);
                jp.co.lorrovia.presentation.view.TextColorUiModel.TextColorBindingAdapters.bindTextColor(this.textFifth, uiModelFifthTextColor);
                // The label comes from a resource id, so a missing UI model passes 0 here for both
                // buttons.
                this.textFifth.setTextResourceId(uiModelFifthTextResId);
                TextViewBindingAdapter.setText(this.textSixth, uiModelSixthText);
                this.textSeventh.setVisibility(uiModelSeventhTextVisibility);
                this.textEighth.setTextResourceId(uiModelEighthTextResId);
                this.stockPointLabel.setPoints(remainingPointPoints);
                this.stockPointLabel.setVisibility(stockPointVisibility);
                // setLabel takes a boxed Integer, so a missing remaining-point model passes 0
                // rather than null.
                this.stockPointLabel.setLabel(Integer.valueOf(remainingPointLabel));
                this.stockPointLabel.setPointMode(remainingPointPointMode);
                TextViewBindingAdapter.setText(this.textNinth, uiModelNinthText);
                TextViewBindingAdapter.setText(this.textTenth, uiModelTenthText);
                this.frameLayout.setVisibility(uiModelFrameLayoutVisibility);
        }
        // This runs on any bit, because the listener comes from the view model's LiveData and the
        // clickable flag comes from the UI model. setOnClick sets the listener first and the
        // clickable state after, so clickable false with a non-null listener leaves the card
        // unclickable.
        if ((dirtyFlags & 0xfL) != 0) {
            ViewBindingAdapter.setOnClick(this.cardFirst, viewModelButtonActionGetValue, uiModelCardFirstClickable);
        }
        // Only a full refresh attaches the three fixed listeners. They reach the view model
        // through mViewModel at click time, so a later setViewModel needs no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {
            this.imageFirst.setOnClickListener(this.thirdClickListener);
            this.cardSecond.setOnClickListener(this.secondClickListener);
            this.deleteButton.setOnClickListener(this.firstClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel when the click happens and does nothing if it is null, so
        // clicks before a view model is set are dropped.
        switch (sourceId) {
            // Reached from cardSecond through secondClickListener, which was built with number 1.
            case 1: {
                jp.co.lorrovia.presentation.scenes.coupon.detail.TrialCouponDetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // A non-member goes to login, a blocked member gets no event, and any other member
                    // goes on to point card registration.
                    viewModel.onPointCardButtonClick();
                }
                break;
            }
            // Reached from deleteButton through firstClickListener, which was built with number 2.
            // It fires the view model's loading event source.
            case 2: {
                jp.co.lorrovia.presentation.scenes.coupon.detail.TrialCouponDetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // The delete button asks for the remove dialog.
                    LiveDataEventsKt.triggerEvent(viewModel.getLoadingEventSource());
                }
                break;
            }
            // Reached from imageFirst through thirdClickListener, which was built with number 3.
            // It fires the view model's remove event source.
            case 3: {
                jp.co.lorrovia.presentation.scenes.coupon.detail.TrialCouponDetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // The My Box icon leads to the My Box tutorial.
                    LiveDataEventsKt.triggerEvent(viewModel.getRemoveEventSource());
                }
                break;
            }
        }
    }
}
