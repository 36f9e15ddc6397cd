/*
 * Binds a coupon detail screen to a UI model and a view model, and turns clicks on four cards into
 * view-model actions. The setters store a model, set a dirty bit and request a rebind, while the
 * loading LiveData sets its own bit through onFieldChange. executeBindings takes a snapshot of the
 * bits and clears them. It then reads the UI model and its nested coupon only when their bits are
 * set, updates the progress bar only when the loading bits are set, and attaches listeners only on
 * a full invalidation. Clicks reach _internalCallbackOnClick, which routes each one by the id its
 * listener was built with.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.biometric.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.ui.binding.BindingAdapters;
import callback.ClickListener;
import jp.co.lorrovia.presentation.scenes.coupon.detail.AppCouponDetailUiModel;
import jp.co.lorrovia.presentation.scenes.coupon.detail.AppCouponDetailViewModel;
import jp.co.lorrovia.presentation.scenes.coupon.list.AppCouponUiModel;
import jp.co.lorrovia.presentation.view.TextUiModel;
import jp.co.lorrovia.presentation.view.ViewBindingAdapters;
import jp.co.lorrovia.utils.LiveDataEventsKt;
import jp.co.evtevan.jetpack.ui.cards.LDICardView;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;
import app.util.StringUtils;

public class CouponDetailBinding2 extends CouponDetailBinding implements ClickListener.ClickListenerHandler {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scrollView, 22);
    sViewsWithIds.put(jp.co.lorrovia.android.R.id.guidelineStart, 23);
    sViewsWithIds.put(jp.co.lorrovia.android.R.id.guidelineEnd, 24);
    sViewsWithIds.put(jp.co.lorrovia.android.R.id.spaceInsetStatusBar, 25);
    sViewsWithIds.put(jp.co.lorrovia.android.R.id.backgroundImgCoupon, 26);
    sViewsWithIds.put(jp.co.lorrovia.android.R.id.imgCoupon, 27);
    sViewsWithIds.put(jp.co.lorrovia.android.R.id.containerCouponDetail, 28);
    sViewsWithIds.put(jp.co.lorrovia.android.R.id.imgBarcode, 29);
    sViewsWithIds.put(jp.co.lorrovia.android.R.id.tagContainer, 30);
    sViewsWithIds.put(jp.co.lorrovia.android.R.id.periodTagAnchor, 31);
    sViewsWithIds.put(jp.co.lorrovia.android.R.id.newTagAnchor, 32);
    sViewsWithIds.put(jp.co.lorrovia.android.R.id.labelExpirationDate, 33);
    sViewsWithIds.put(jp.co.lorrovia.android.R.id.barrier, 34);
    sViewsWithIds.put(jp.co.lorrovia.android.R.id.txtLogin, 35);
    sViewsWithIds.put(jp.co.lorrovia.android.R.id.labelLoginRequirement, 36);
    sViewsWithIds.put(jp.co.lorrovia.android.R.id.imgMybox, 37);
    sViewsWithIds.put(jp.co.lorrovia.android.R.id.labelMybox, 38);
    sViewsWithIds.put(jp.co.lorrovia.android.R.id.guidelineButton, 39);
    sViewsWithIds.put(jp.co.lorrovia.android.R.id.labelSaveMybox, 40);
    sViewsWithIds.put(jp.co.lorrovia.android.R.id.labelRemoveMybox, 41);
    sViewsWithIds.put(jp.co.lorrovia.android.R.id.barrierButton, 42);
    sViewsWithIds.put(jp.co.lorrovia.android.R.id.labelForCrewTitle, 43);
    sViewsWithIds.put(jp.co.lorrovia.android.R.id.labelForCrewDescription, 44);
  }

  /**
   * The four listeners are built once in the constructor with ids 1 to 4, and that id is the
   * sourceId that _internalCallbackOnClick switches on.
   */
  @Nullable
  public final ClickListener mCallback4;
  @Nullable
  public final ClickListener mCallback1;
  @Nullable
  public final ClickListener mCallback2;
  @Nullable
  public final ClickListener mCallback3;

  /**
   * Bit 0x1 marks a change in the loading LiveData, 0x2 a new UI model, 0x4 a new view model and
   * 0x8 a full invalidation. The -1 initializer is replaced by 0x8 when the constructor calls
   * invalidateAll.
   */
  public long mDirtyFlags = -1;
  public CouponDetailBinding2(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 45, null, sViewsWithIds));
  }

  private CouponDetailBinding2(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root, final Object[] bindings) {
      // Each cast fixes which slot feeds each superclass parameter, in the superclass's parameter
      // order. A layout with a view of another type at a slot fails here with ClassCastException.
      super(bindingComponent, root, (LDICardView) bindings[14], (LDICardView) bindings[15], (LDICardView) bindings[18], (LDICardView) bindings[16], (ConstraintLayout) bindings[1], (LDICardView) bindings[21], (ConstraintLayout) bindings[13], (LDITextView) bindings[6], (LDIImageView) bindings[29], (LDIImageView) bindings[27], (LDIImageView) bindings[19], (LDIImageView) bindings[17], (TextView) bindings[11], (TextView) bindings[12], (LDITextView) bindings[5], (LDITextView) bindings[4], (ContentLoadingProgressBar) bindings[3], (View) bindings[25], (LDITextView) bindings[2], (TextView) bindings[9], (LDITextView) bindings[7], (TextView) bindings[20], (TextView) bindings[10], (LDITextView) bindings[8]);
    this.cardTop.setTag(null);
    this.cardMiddle.setTag(null);
    this.cardBottom.setTag(null);
    this.cardFooter.setTag(null);
    this.headerLayout.setTag(null);
    this.cardExtra.setTag(null);
    this.contentLayout.setTag(null);
    this.titleText.setTag(null);
    this.sideImage.setTag(null);
    this.closeImage.setTag(null);
    this.dateText.setTag(null);
    this.codeText.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.priceText.setTag(null);
    this.nameText.setTag(null);
    this.progressBar.setTag(null);
    this.statusText.setTag(null);
    this.noteText.setTag(null);
    this.validText.setTag(null);
    this.limitText.setTag(null);
    this.usageText.setTag(null);
    this.amountText.setTag(null);
    setRootTag(root);
    // The listeners are created before invalidateAll, so the pass it requests attaches listeners
    // that already exist.
    mCallback4 = new ClickListener(this, 4);
    mCallback1 = new ClickListener(this, 1);
    mCallback2 = new ClickListener(this, 2);
    mCallback3 = new ClickListener(this, 3);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
            // This assigns rather than ORs, because 0x8 alone selects every branch of
            // executeBindings: 0x8 & 0xa and 0x8 & 0xd are both non-zero.
            mDirtyFlags = 0x8L;}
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
  public final boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    // Local field id 0 is the slot under which executeBindings registers the loading LiveData; no
    // other id is observed.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelLoadingView((LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLoadingView(LiveData object, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true to report the change; that bit later
        // refreshes just the progress bar.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

  @Override
  public final boolean setVariable(final int variableId, @Nullable final Object variable) {
    boolean variableSet = true;
        // Id 52 sets the UI model and 54 the view model, and any other id returns false. Both
        // accept null, but a value of another type throws ClassCastException.
        if (52 == variableId) {
          setCouponDetail((AppCouponDetailUiModel) variable);
        }
        else if (54 == variableId) {
          setViewModel((AppCouponDetailViewModel) variable);
        }
        else {
          variableSet = false;
        }
    return variableSet;
  }

  @Override
  public final void setCouponDetail(@Nullable final AppCouponDetailUiModel couponDetail) {
    this.couponDetail = couponDetail;
    // The bit is set under the lock before requestRebind, so the pass that follows reads it.
    // notifyPropertyChanged(52) reports the new model to property observers.
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(52);
    super.requestRebind();
  }

  @Override
  public final void setViewModel(@Nullable final AppCouponDetailViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Bit 0x4 refreshes the loading registration but not the coupon views: 0x4 & 0xa is 0, while
      // 0x4 & 0xd is 4.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(54);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the flags together under the lock means a setter running during this
    // pass marks a new pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AppCouponDetailUiModel detailModel = couponDetail;
    AppCouponDetailViewModel viewModel = mViewModel;
    // Mask 0xa keeps bits 0x2 and 0x8, so the detail views refresh after setCouponDetail or
    // invalidateAll but not after a loading change alone.
    long detailModelDirtyFlags = dirtyFlags & 0xaL;
    // These defaults stand when the model is null. Since 0 is View.VISIBLE, every view whose
    // visibility is set here is shown, and the texts read from the model get null.
    int detailModelMyboxButtonVisibility = 0;
    int detailModelRemoveMyboxButtonVisibility = 0;
    int detailModelSaveMyboxButtonVisibility = 0;
    int detailModelBarcodeVisibility = 0;
    int detailModelContentVisibility = 0;
    int detailModelMyboxStateIconResId = 0;
    int detailModelNoteVisibility = 0;
    int detailModelGuideVisibility = 0;
    String detailModelBarcodeNumber = null;
    String detailModelNote = null;
    String detailModelExplain = null;
    AppCouponUiModel detailModelCoupon = null;
    String detailModelCustomTagText = null;
    int detailModelCustomTagVisibility = 0;
    int detailModelDiscountContainerVisibility = 0;
    int detailModelLabelFreeVisibility = 0;
    int detailModelNewTagVisibility = 0;
    TextUiModel detailModelExpirationDateTagText = null;
    int detailModelExpirationDateTagVisibility = 0;
    String detailModelCouponName = null;
    String detailModelDiscountPrice = null;
    String detailModelStartDate = null;
    String detailModelExpirationDate = null;
    String detailModelAmountLabel = null;
    LiveData viewModelLoadingView = null;
    Boolean viewModelLoadingViewGetValue = null;

    if (detailModelDirtyFlags != 0) {
      if (detailModel != null) {
        detailModelBarcodeNumber = detailModel.getBarcodeNumber();
        detailModelNote = detailModel.getNote();
        detailModelNoteVisibility = detailModel.getNoteVisibility();
        detailModelBarcodeVisibility = detailModel.getBarcodeVisibility();
        detailModelRemoveMyboxButtonVisibility = detailModel.getRemoveMyboxButtonVisibility();
        detailModelSaveMyboxButtonVisibility = detailModel.getSaveMyboxButtonVisibility();
        detailModelCoupon = detailModel.getAppCouponUiModel();
        detailModelExplain = detailModel.getExplain();
        detailModelContentVisibility = detailModel.getExplainVisibility();
        detailModelGuideVisibility = detailModel.getLoginButtonVisibility();
        detailModelMyboxStateIconResId = detailModel.getMyboxStateIconResId();
        detailModelMyboxButtonVisibility = detailModel.getMyboxButtonVisibility();
      }

      // Coupon values are reached only through a non-null detail model, so a null model also
      // leaves every coupon field at its default.
      if (detailModelCoupon != null) {
        detailModelDiscountPrice = detailModelCoupon.getDiscountPrice();
        detailModelCouponName = detailModelCoupon.getCouponName();
        detailModelCustomTagText = detailModelCoupon.getCustomTagText();
        detailModelExpirationDateTagVisibility = detailModelCoupon.getExpirationDateTagVisibility();
        detailModelStartDate = detailModelCoupon.getStartDate();
        detailModelCustomTagVisibility = detailModelCoupon.getCustomTagVisibility();
        detailModelLabelFreeVisibility = detailModelCoupon.getLabelFreeVisibility();
        detailModelExpirationDate = detailModelCoupon.getExpirationDate();
        detailModelDiscountContainerVisibility = detailModelCoupon.getDiscountContainerVisibility();
        detailModelNewTagVisibility = detailModelCoupon.getNewTagVisibility();
        detailModelExpirationDateTagText = detailModelCoupon.getExpirationDateTagText();
      }

      // start date, tilde, expiration date
      detailModelAmountLabel = StringUtils.INSTANCE.joinThreeStrings(detailModelStartDate, this.amountText.getResources().getString(jp.co.lorrovia.android.R.string.coupon_tilde), detailModelExpirationDate);
    }

    // Mask 0xd keeps 0x1, 0x4 and 0x8, so a LiveData change, a new view model or a full
    // invalidation each re-reads the loading value.
    long viewModelDirtyFlags = dirtyFlags & 0xdL;
    if (viewModelDirtyFlags != 0) {
      if (viewModel != null) {
        viewModelLoadingView = viewModel.getLoadingLiveData();
      }
      // Registering under slot 0 ties later emissions to case 0 of onFieldChange. This runs even
      // with no view model, passing null for the LiveData.
      updateLiveDataRegistration(0, viewModelLoadingView);
      if (viewModelLoadingView != null) {
        // The value is cast to Boolean and stays null when there is no view model or LiveData;
        // bindLoading receives it as it is.
        viewModelLoadingViewGetValue = (Boolean) viewModelLoadingView.getValue();
      }
    }

    // Listeners are attached only on passes that carry bit 0x8, meaning the first pass and later
    // invalidateAll calls, not on model changes.
    if ((dirtyFlags & 0x8L) != 0) {
      // cardTop and cardMiddle take plain click listeners, while cardBottom and cardFooter go
      // through bindOnSafeClick; they get callbacks 1, 2, 4 and 3 in that order.
      this.cardTop.setOnClickListener(mCallback1);
      this.cardMiddle.setOnClickListener(mCallback2);
      ViewBindingAdapters.bindOnSafeClick(mCallback4, this.cardBottom);
      ViewBindingAdapters.bindOnSafeClick(mCallback3, this.cardFooter);
    }
    if (detailModelDirtyFlags != 0) {
      this.cardMiddle.setVisibility(detailModelMyboxButtonVisibility);
      this.cardBottom.setVisibility(detailModelRemoveMyboxButtonVisibility);
      this.cardFooter.setVisibility(detailModelSaveMyboxButtonVisibility);
      // Some views share one model value: the header and the extra card follow barcode visibility,
      // both images take the same icon resource, and dateText and usageText follow
      // discount-container visibility.
      this.headerLayout.setVisibility(detailModelBarcodeVisibility);
      this.cardExtra.setVisibility(detailModelBarcodeVisibility);
      this.contentLayout.setVisibility(detailModelContentVisibility);
      TextViewBindingAdapter.setText(this.titleText, detailModelCustomTagText);
      this.titleText.setVisibility(detailModelCustomTagVisibility);
      BindingAdapters.setSrcCompat(this.sideImage, detailModelMyboxStateIconResId);
      BindingAdapters.setSrcCompat(this.closeImage, detailModelMyboxStateIconResId);
      this.dateText.setVisibility(detailModelDiscountContainerVisibility);
      this.codeText.setVisibility(detailModelLabelFreeVisibility);
      this.priceText.setVisibility(detailModelNewTagVisibility);
      // The expiration tag text is a TextUiModel, so it goes through its own adapter instead of
      // setText.
      TextUiModel.TextUiModelBindingAdapters.bindText(this.nameText, detailModelExpirationDateTagText);
      this.nameText.setVisibility(detailModelExpirationDateTagVisibility);
      TextViewBindingAdapter.setText(this.statusText, detailModelBarcodeNumber);
      TextViewBindingAdapter.setText(this.noteText, detailModelNote);
      this.noteText.setVisibility(detailModelNoteVisibility);
      TextViewBindingAdapter.setText(this.validText, detailModelCouponName);
      TextViewBindingAdapter.setText(this.limitText, detailModelExplain);
      this.limitText.setVisibility(detailModelGuideVisibility);
      TextViewBindingAdapter.setText(this.usageText, detailModelDiscountPrice);
      this.usageText.setVisibility(detailModelDiscountContainerVisibility);
      TextViewBindingAdapter.setText(this.amountText, detailModelAmountLabel);
    }
    if (viewModelDirtyFlags != 0) {
      ViewBindingAdapters.bindLoading(this.progressBar, viewModelLoadingViewGetValue);
    }
  }

  @Override
  public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
    AppCouponDetailViewModel viewModel = mViewModel;
    // Ids 1, 2 and 4 fire the showDetail, showSelect and dismiss events, while 3 calls checkRemind
    // directly. Every case does nothing when no view model is set, and unknown ids match no case.
    switch(sourceId) {
      case 1: {
        if (viewModel != null) {
          LiveDataEventsKt.triggerEvent(viewModel.getShowDetail());
        }
        break;
      }
      case 2: {
        if (viewModel != null) {
          LiveDataEventsKt.triggerEvent(viewModel.getShowSelect());
        }
        break;
      }
      case 3: {
        if (viewModel != null) {
          viewModel.checkRemind();
        }
        break;
      }
      case 4: {
        if (viewModel != null) {
          LiveDataEventsKt.triggerEvent(viewModel.getDismiss());
        }
        break;
      }
    }
  }
}
