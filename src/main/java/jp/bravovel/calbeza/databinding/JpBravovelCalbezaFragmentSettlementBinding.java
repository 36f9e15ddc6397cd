/*
 * Holds typed references to every view of the jp_bravovel_calbeza_fragment_settlement layout plus
 * a bindable SettlementViewModel, and offers static factories that create the binding. The inflate
 * overloads all end in ViewDataBinding.inflateInternal with this layout's resource id, and they
 * fill in DataBindingUtil's default component when the caller gives none. The bind overloads wrap
 * a view hierarchy that already exists, handling the component the same way. A concrete subclass
 * passes the found views to the constructor and implements setSettlementViewModel, while
 * getSettlementViewModel reads the shared mSettlementViewModel field. The view fields are final
 * and set once at construction, whereas the view model field can be reassigned.
 */
package jp.bravovel.calbeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.bravovel.calbeza.R;
import jp.bravovel.calbeza.ui.settlement.SettlementViewModel;

/**
 * This is the binding for the jp_bravovel_calbeza_fragment_settlement layout. Each public field refers
 * to the view with the matching id, and a concrete subclass supplies setSettlementViewModel.
 */
public abstract class JpBravovelCalbezaFragmentSettlementBinding extends ViewDataBinding {
  /**
   * Each view field below is final and marked non-null, so it is assigned exactly once in the
   * constructor and callers read it without a null check; the fields are sorted by name and appear
   * in the same order as the constructor's parameters.
   */
  @NonNull
  public final LinearLayout amountDetailArea;

  @NonNull
  public final RelativeLayout amountDetailButton;

  @NonNull
  public final ImageView amountDetailIcon;

  @NonNull
  public final TextView amountDetailText;

  @NonNull
  public final CardView amountDetailView;

  /**
   * basePoint, merchantPoint and smaPrePoint each have the same five views (Area, BottomLine,
   * TextLabel, TextView and View), so code that shows, hides or fills one of these groups can
   * treat the other two in the same way.
   */
  @NonNull
  public final ConstraintLayout basePointArea;

  @NonNull
  public final View basePointBottomLine;

  @NonNull
  public final TextView basePointTextLabel;

  @NonNull
  public final TextView basePointTextView;

  @NonNull
  public final TextView basePointView;

  @NonNull
  public final TextView campaignBenefitsArea;

  @NonNull
  public final TextView confirmTextLink;

  @NonNull
  public final TextView couponErrorMsg;

  /**
   * Despite the get prefix this is a plain LinearLayout field, not an accessor method.
   */
  @NonNull
  public final LinearLayout getQrFinishLoading;

  @NonNull
  public final ImageView giftBoxImage;

  @NonNull
  public final TextView grantedPointComment;

  @NonNull
  public final TextView grantedPointNote;

  @NonNull
  public final ImageView iconAppliedCouponArrow;

  @NonNull
  public final TextView inAnnotationView;

  @NonNull
  public final LinearLayout jichitaiCampaignLinear;

  @NonNull
  public final ConstraintLayout merchantPointArea;

  @NonNull
  public final View merchantPointBottomLine;

  @NonNull
  public final TextView merchantPointTextLabel;

  @NonNull
  public final TextView merchantPointTextView;

  @NonNull
  public final TextView merchantPointView;

  @NonNull
  public final TextView outAnnotationView;

  @NonNull
  public final LinearLayout paymentError;

  @NonNull
  public final TextView paymentErrorMsg;

  @NonNull
  public final View pointDetailButtonTopLine;

  @NonNull
  public final TextView pointExclusionAmountMessage;

  @NonNull
  public final LinearLayout pointExclusionArea;

  @NonNull
  public final LinearLayout pointExclusionShopArea;

  @NonNull
  public final TextView pointExclusionShopLink;

  @NonNull
  public final TextView pointExclusionShopMessage;

  @NonNull
  public final ConstraintLayout qrCouponArea;

  @NonNull
  public final TextView qrCouponDiscountAmount;

  @NonNull
  public final TextView qrCouponDiscountAmountYen;

  @NonNull
  public final TextView qrDiscountAmount;

  @NonNull
  public final RelativeLayout qrDiscountAmountArea;

  @NonNull
  public final TextView qrDiscountAmountLabel;

  /**
   * qrDscntAmtYen, qrPayAmtYen and qrPaymntAmtYen are separate fields from the similarly named
   * qrDiscountAmount, qrPayAmount and qrPaymentAmt, so writing text into one view leaves its
   * look-alike unchanged.
   */
  @NonNull
  public final TextView qrDscntAmtYen;

  @NonNull
  public final LinearLayout qrFinishArea;

  @NonNull
  public final View qrFinishAreaBottomMargin;

  @NonNull
  public final View qrFinishBackGround;

  @NonNull
  public final ImageView qrFinishDoneIcon;

  @NonNull
  public final ImageView qrFinishStoreIcon;

  @NonNull
  public final ImageView qrFinishStoreIconBackground;

  @NonNull
  public final ConstraintLayout qrFinishTitle;

  @NonNull
  public final TextView qrPayAmount;

  @NonNull
  public final RelativeLayout qrPayAmountArea;

  @NonNull
  public final TextView qrPayAmtYen;

  @NonNull
  public final TextView qrPaymentAmt;

  @NonNull
  public final TextView qrPaymntAmtYen;

  @NonNull
  public final TextView qrProcDtime;

  @NonNull
  public final TextView qrStoreName;

  @NonNull
  public final LinearLayout santaroAreaLinear;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView shopBillingAmountLabel;

  @NonNull
  public final ConstraintLayout smaPrePointArea;

  @NonNull
  public final View smaPrePointBottomLine;

  @NonNull
  public final TextView smaPrePointTextLabel;

  @NonNull
  public final TextView smaPrePointTextView;

  @NonNull
  public final TextView smaPrePointView;

  @NonNull
  public final CardView totalPointArea;

  @NonNull
  public final ConstraintLayout totalPointDetailArea;

  @NonNull
  public final View totalPointDetailAreaBottomMargin;

  @NonNull
  public final RelativeLayout totalPointDetailButton;

  @NonNull
  public final View totalPointDetailButtonBottomLine;

  @NonNull
  public final ImageView totalPointDetailIcon;

  @NonNull
  public final TextView totalPointDetailText;

  @NonNull
  public final ImageView totalPointImageView;

  @NonNull
  public final TextView totalPointLabelView;

  @NonNull
  public final TextView totalPointTextView;

  @NonNull
  public final TextView totalPointView;

  @NonNull
  public final RelativeLayout voucherArea;

  @NonNull
  public final TextView voucherLabel;

  @NonNull
  public final TextView voucherNo;

  /**
   * Bindable view model that layout expressions read. Nothing in the constructor sets it, so it
   * holds Java's default null until it is assigned, and getSettlementViewModel returns whatever it
   * holds at the time.
   */
  @Bindable
  public SettlementViewModel mSettlementViewModel;

  /**
   * Takes the binding component, the inflated root view, the count of observable local fields, and
   * then one argument per view field in field order; a subclass calls it after looking up each
   * view in the inflated layout.
   */
  public JpBravovelCalbezaFragmentSettlementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout amountDetailArea, RelativeLayout amountDetailButton,
      ImageView amountDetailIcon, TextView amountDetailText, CardView amountDetailView,
      ConstraintLayout basePointArea, View basePointBottomLine, TextView basePointTextLabel,
      TextView basePointTextView, TextView basePointView, TextView campaignBenefitsArea,
      TextView confirmTextLink, TextView couponErrorMsg, LinearLayout getQrFinishLoading,
      ImageView giftBoxImage, TextView grantedPointComment, TextView grantedPointNote,
      ImageView iconAppliedCouponArrow, TextView inAnnotationView,
      LinearLayout jichitaiCampaignLinear, ConstraintLayout merchantPointArea,
      View merchantPointBottomLine, TextView merchantPointTextLabel, TextView merchantPointTextView,
      TextView merchantPointView, TextView outAnnotationView, LinearLayout paymentError,
      TextView paymentErrorMsg, View pointDetailButtonTopLine, TextView pointExclusionAmountMessage,
      LinearLayout pointExclusionArea, LinearLayout pointExclusionShopArea,
      TextView pointExclusionShopLink, TextView pointExclusionShopMessage,
      ConstraintLayout qrCouponArea, TextView qrCouponDiscountAmount,
      TextView qrCouponDiscountAmountYen, TextView qrDiscountAmount,
      RelativeLayout qrDiscountAmountArea, TextView qrDiscountAmountLabel, TextView qrDscntAmtYen,
      LinearLayout qrFinishArea, View qrFinishAreaBottomMargin, View qrFinishBackGround,
      ImageView qrFinishDoneIcon, ImageView qrFinishStoreIcon,
      ImageView qrFinishStoreIconBackground, ConstraintLayout qrFinishTitle, TextView qrPayAmount,
      RelativeLayout qrPayAmountArea, TextView qrPayAmtYen, TextView qrPaymentAmt,
      TextView qrPaymntAmtYen, TextView qrProcDtime, TextView qrStoreName,
      LinearLayout santaroAreaLinear, ScrollView scrollView, TextView shopBillingAmountLabel,
      ConstraintLayout smaPrePointArea, View smaPrePointBottomLine, TextView smaPrePointTextLabel,
      TextView smaPrePointTextView, TextView smaPrePointView, CardView totalPointArea,
      ConstraintLayout totalPointDetailArea, View totalPointDetailAreaBottomMargin,
      RelativeLayout totalPointDetailButton, View totalPointDetailButtonBottomLine,
      ImageView totalPointDetailIcon, TextView totalPointDetailText,
      ImageView totalPointImageView, TextView totalPointLabelView, TextView totalPointTextView,
      TextView totalPointView, RelativeLayout voucherArea, TextView voucherLabel,
      TextView voucherNo) {
    // super must run first, because ViewDataBinding records the component, the root view and the
    // number of observable local fields it will track before any view field here is filled.
    super(_bindingComponent, _root, _localFieldCount);
    // Arguments are matched to fields by position only, so a caller that swaps two views of the
    // same type, such as two TextViews, still compiles but leaves the fields pointing at the wrong
    // views.
    this.amountDetailArea = amountDetailArea;
    this.amountDetailButton = amountDetailButton;
    this.amountDetailIcon = amountDetailIcon;
    this.amountDetailText = amountDetailText;
    this.amountDetailView = amountDetailView;
    this.basePointArea = basePointArea;
    this.basePointBottomLine = basePointBottomLine;
    this.basePointTextLabel = basePointTextLabel;
    this.basePointTextView = basePointTextView;
    this.basePointView = basePointView;
    this.campaignBenefitsArea = campaignBenefitsArea;
    this.confirmTextLink = confirmTextLink;
    this.couponErrorMsg = couponErrorMsg;
    this.getQrFinishLoading = getQrFinishLoading;
    this.giftBoxImage = giftBoxImage;
    this.grantedPointComment = grantedPointComment;
    this.grantedPointNote = grantedPointNote;
    this.iconAppliedCouponArrow = iconAppliedCouponArrow;
    this.inAnnotationView = inAnnotationView;
    this.jichitaiCampaignLinear = jichitaiCampaignLinear;
    this.merchantPointArea = merchantPointArea;
    this.merchantPointBottomLine = merchantPointBottomLine;
    this.merchantPointTextLabel = merchantPointTextLabel;
    this.merchantPointTextView = merchantPointTextView;
    this.merchantPointView = merchantPointView;
    this.outAnnotationView = outAnnotationView;
    this.paymentError = paymentError;
    this.paymentErrorMsg = paymentErrorMsg;
    this.pointDetailButtonTopLine = pointDetailButtonTopLine;
    this.pointExclusionAmountMessage = pointExclusionAmountMessage;
    this.pointExclusionArea = pointExclusionArea;
    this.pointExclusionShopArea = pointExclusionShopArea;
    this.pointExclusionShopLink = pointExclusionShopLink;
    this.pointExclusionShopMessage = pointExclusionShopMessage;
    this.qrCouponArea = qrCouponArea;
    this.qrCouponDiscountAmount = qrCouponDiscountAmount;
    this.qrCouponDiscountAmountYen = qrCouponDiscountAmountYen;
    this.qrDiscountAmount = qrDiscountAmount;
    this.qrDiscountAmountArea = qrDiscountAmountArea;
    this.qrDiscountAmountLabel = qrDiscountAmountLabel;
    this.qrDscntAmtYen = qrDscntAmtYen;
    this.qrFinishArea = qrFinishArea;
    this.qrFinishAreaBottomMargin = qrFinishAreaBottomMargin;
    this.qrFinishBackGround = qrFinishBackGround;
    this.qrFinishDoneIcon = qrFinishDoneIcon;
    this.qrFinishStoreIcon = qrFinishStoreIcon;
    this.qrFinishStoreIconBackground = qrFinishStoreIconBackground;
    this.qrFinishTitle = qrFinishTitle;
    this.qrPayAmount = qrPayAmount;
    this.qrPayAmountArea = qrPayAmountArea;
    this.qrPayAmtYen = qrPayAmtYen;
    this.qrPaymentAmt = qrPaymentAmt;
    this.qrPaymntAmtYen = qrPaymntAmtYen;
    this.qrProcDtime = qrProcDtime;
    this.qrStoreName = qrStoreName;
    this.santaroAreaLinear = santaroAreaLinear;
    this.scrollView = scrollView;
    this.shopBillingAmountLabel = shopBillingAmountLabel;
    this.smaPrePointArea = smaPrePointArea;
    this.smaPrePointBottomLine = smaPrePointBottomLine;
    this.smaPrePointTextLabel = smaPrePointTextLabel;
    this.smaPrePointTextView = smaPrePointTextView;
    this.smaPrePointView = smaPrePointView;
    this.totalPointArea = totalPointArea;
    this.totalPointDetailArea = totalPointDetailArea;
    this.totalPointDetailAreaBottomMargin = totalPointDetailAreaBottomMargin;
    this.totalPointDetailButton = totalPointDetailButton;
    this.totalPointDetailButtonBottomLine = totalPointDetailButtonBottomLine;
    this.totalPointDetailIcon = totalPointDetailIcon;
    this.totalPointDetailText = totalPointDetailText;
    this.totalPointImageView = totalPointImageView;
    this.totalPointLabelView = totalPointLabelView;
    this.totalPointTextView = totalPointTextView;
    this.totalPointView = totalPointView;
    this.voucherArea = voucherArea;
    this.voucherLabel = voucherLabel;
    this.voucherNo = voucherNo;
  }

  /**
   * Abstract because storing the model and scheduling the rebind belong to the concrete subclass;
   * null is accepted and clears the model.
   */
  public abstract void setSettlementViewModel(@Nullable SettlementViewModel settlementViewModel);

  /**
   * Returns the current view model, or null if none has been set yet or null was set last.
   */
  @Nullable
  public SettlementViewModel getSettlementViewModel() {
    return mSettlementViewModel;
  }

  /**
   * Inflates with no parent: this calls the two-argument overload, which passes a null root and
   * attachToRoot false, so the returned binding's root view is not attached to anything.
   */
  @NonNull
  public static JpBravovelCalbezaFragmentSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Used when a parent is known. When attachToRoot is true, the inflated root is added to root;
   * when false, root only supplies layout parameters. DataBindingUtil's default component is
   * filled in before delegating.
   */
  @NonNull
  public static JpBravovelCalbezaFragmentSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes the component explicitly; the one-parent-aware path from the
   * overload above ends here in ViewDataBinding.inflateInternal with this layout's id.
   */
  @NonNull
  @Deprecated
  public static JpBravovelCalbezaFragmentSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<JpBravovelCalbezaFragmentSettlementBinding>inflateInternal(inflater, R.layout.jp_bravovel_calbeza_fragment_settlement, root, attachToRoot, component);
  }

  /**
   * Deprecated parentless variant: it calls inflateInternal directly with a null root and false
   * for attachToRoot, the same result as the one-argument inflate but with a chosen component.
   */
  @NonNull
  @Deprecated
  public static JpBravovelCalbezaFragmentSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<JpBravovelCalbezaFragmentSettlementBinding>inflateInternal(inflater, R.layout.jp_bravovel_calbeza_fragment_settlement, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout rather than inflating a new one, using
   * DataBindingUtil's default component.
   */
  public static JpBravovelCalbezaFragmentSettlementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes the binding component explicitly; the one-argument bind supplies
   * the default and then calls this.
   */
  @Deprecated
  public static JpBravovelCalbezaFragmentSettlementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a hierarchy inflated from jp_bravovel_calbeza_fragment_settlement,
    // since the layout id passed here picks the binding. The result is cast straight to this type.
    return (JpBravovelCalbezaFragmentSettlementBinding)bind(component, view, R.layout.jp_bravovel_calbeza_fragment_settlement);
  }
}
