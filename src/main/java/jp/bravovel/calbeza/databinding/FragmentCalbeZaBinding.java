/*
 * Declares the typed handle for a data-bound fragment layout: one final reference per view that
 * has an id, a bindable view-model slot, and static factories that inflate or bind that layout.
 * The factories hand the work to the data binding library, which builds the concrete subclass and
 * passes the located views into the constructor. That subclass then owns all rebinding. Callers
 * first inflate or bind, then pass a view model through setCalbeZaViewModel so the views can be
 * refreshed. The overloads without a component argument fill in the library's default component.
 */
package jp.bravovel.calbeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;

import jp.bravovel.calbeza.R;
import jp.bravovel.calbeza.ui.home.CalbeZaViewModel;

/**
 * Abstract because the view-model setter and all rebinding come from the implementation, which
 * also decides which of these views it updates. Most fields here are plain references, set once in
 * the constructor and never reassigned.
 */
public abstract class FragmentCalbeZaBinding extends ViewDataBinding {
  @NonNull
  public final TextView appliedCouponName;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final RadioGroup calbeZaTabGroup;

  @NonNull
  public final LinearLayout balance;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final LinearLayout campaignArea;

  /**
   * The implementation passes this view, with a flag derived from the view model's isError, to a
   * visibility helper whenever isError or the view model changes.
   */
  @NonNull
  public final LinearLayout codeArea;

  @NonNull
  public final ImageView defaultPointIcon;

  @NonNull
  public final TextView defaultPointText;

  @NonNull
  public final LinearLayout gachaArea;

  @NonNull
  public final ImageView hiddenButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView illegalPrepaidPoint;

  @NonNull
  public final LinearLayout lowerLayout;

  @NonNull
  public final LinearLayout pointArea;

  @NonNull
  public final TextView pointTextView;

  @NonNull
  public final ImageView pointWithBadge;

  @NonNull
  public final ImageView pontaPointIcon;

  @NonNull
  public final FrameLayout prepaidBalance;

  @NonNull
  public final TextView prepaidBalanceNoAmount;

  @NonNull
  public final FrameLayout prepaidPoint;

  @NonNull
  public final LinearLayout qrArea;

  @NonNull
  public final RecyclerView qrCampaign;

  @NonNull
  public final LinearLayout qrChargeButton;

  @NonNull
  public final SwipeRefreshLayout qrRefresh;

  @NonNull
  public final LinearLayout qrScreen;

  @NonNull
  public final ConstraintLayout setCouponInfo;

  @NonNull
  public final TextView setCouponInfoError;

  @NonNull
  public final ImageView setCouponInfoImage;

  @NonNull
  public final MaterialCardView setCouponInfoLogo;

  @NonNull
  public final LinearLayout setCouponInfoOther;

  @NonNull
  public final TextView setCouponInfoOtherCount;

  @NonNull
  public final FrameLayout setCouponInfoWrapper;

  @NonNull
  public final LinearLayout setCouponList;

  @NonNull
  public final TextView subText;

  @NonNull
  public final RadioButton tabBarcode;

  @NonNull
  public final LinearLayout tabBarcodeArea;

  @NonNull
  public final ImageView tabBarcodeIcon;

  @NonNull
  public final RadioButton tabScan;

  @NonNull
  public final LinearLayout tabScanArea;

  @NonNull
  public final ImageView tabScanIcon;

  @NonNull
  public final View tabUnderLineBarcode;

  @NonNull
  public final View tabUnderLineScan;

  @NonNull
  public final LinearLayout textArea;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView transitionToPointWebIcon;

  /**
   * In the implementation's include table, this view hosts the included error layout.
   */
  @NonNull
  public final LinearLayout upperLayout;

  @NonNull
  public final FrameLayout variableIconArea;

  @NonNull
  public final TextView yenTextView;

  /**
   * Bound view model. It stays null until setCalbeZaViewModel runs and may be set back to null.
   * Writes should go through the setter: assigning this public field directly marks nothing dirty,
   * so the views are not rebound.
   */
  @Bindable
  public CalbeZaViewModel mCalbeZaViewModel;

  /**
   * Takes the slot-mapped views in this fixed order and stores each one. _localFieldCount tells
   * the base class how many observables the subclass can register, and the implementation passes
   * 2. All arguments are positional and many share a type, so a reordering here must be mirrored
   * in the implementation's super call; a mismatched swap would still compile.
   */
  public FragmentCalbeZaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appliedCouponName, ImageView arrow, RadioGroup calbeZaTabGroup, LinearLayout balance,
      Space bottomSpace, LinearLayout campaignArea, LinearLayout codeArea,
      ImageView defaultPointIcon, TextView defaultPointText, LinearLayout gachaArea,
      ImageView hiddenButton, ImageView icon, TextView illegalPrepaidPoint,
      LinearLayout lowerLayout, LinearLayout pointArea, TextView pointTextView,
      ImageView pointWithBadge, ImageView pontaPointIcon, FrameLayout prepaidBalance,
      TextView prepaidBalanceNoAmount, FrameLayout prepaidPoint, LinearLayout qrArea,
      RecyclerView qrCampaign, LinearLayout qrChargeButton, SwipeRefreshLayout qrRefresh,
      LinearLayout qrScreen, ConstraintLayout setCouponInfo, TextView setCouponInfoError,
      ImageView setCouponInfoImage, MaterialCardView setCouponInfoLogo,
      LinearLayout setCouponInfoOther, TextView setCouponInfoOtherCount,
      FrameLayout setCouponInfoWrapper, LinearLayout setCouponList, TextView subText,
      RadioButton tabBarcode, LinearLayout tabBarcodeArea, ImageView tabBarcodeIcon,
      RadioButton tabScan, LinearLayout tabScanArea, ImageView tabScanIcon, View tabUnderLineBarcode,
      View tabUnderLineScan, LinearLayout textArea, TextView title,
      ImageView transitionToPointWebIcon, LinearLayout upperLayout, FrameLayout variableIconArea,
      TextView yenTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appliedCouponName = appliedCouponName;
    this.arrow = arrow;
    this.calbeZaTabGroup = calbeZaTabGroup;
    this.balance = balance;
    this.bottomSpace = bottomSpace;
    this.campaignArea = campaignArea;
    this.codeArea = codeArea;
    this.defaultPointIcon = defaultPointIcon;
    this.defaultPointText = defaultPointText;
    this.gachaArea = gachaArea;
    this.hiddenButton = hiddenButton;
    this.icon = icon;
    this.illegalPrepaidPoint = illegalPrepaidPoint;
    this.lowerLayout = lowerLayout;
    this.pointArea = pointArea;
    this.pointTextView = pointTextView;
    this.pointWithBadge = pointWithBadge;
    this.pontaPointIcon = pontaPointIcon;
    this.prepaidBalance = prepaidBalance;
    this.prepaidBalanceNoAmount = prepaidBalanceNoAmount;
    this.prepaidPoint = prepaidPoint;
    this.qrArea = qrArea;
    this.qrCampaign = qrCampaign;
    this.qrChargeButton = qrChargeButton;
    this.qrRefresh = qrRefresh;
    this.qrScreen = qrScreen;
    this.setCouponInfo = setCouponInfo;
    this.setCouponInfoError = setCouponInfoError;
    this.setCouponInfoImage = setCouponInfoImage;
    this.setCouponInfoLogo = setCouponInfoLogo;
    this.setCouponInfoOther = setCouponInfoOther;
    this.setCouponInfoOtherCount = setCouponInfoOtherCount;
    this.setCouponInfoWrapper = setCouponInfoWrapper;
    this.setCouponList = setCouponList;
    this.subText = subText;
    this.tabBarcode = tabBarcode;
    this.tabBarcodeArea = tabBarcodeArea;
    this.tabBarcodeIcon = tabBarcodeIcon;
    this.tabScan = tabScan;
    this.tabScanArea = tabScanArea;
    this.tabScanIcon = tabScanIcon;
    this.tabUnderLineBarcode = tabUnderLineBarcode;
    this.tabUnderLineScan = tabUnderLineScan;
    this.textArea = textArea;
    this.title = title;
    this.transitionToPointWebIcon = transitionToPointWebIcon;
    this.upperLayout = upperLayout;
    this.variableIconArea = variableIconArea;
    this.yenTextView = yenTextView;
  }

  /**
   * The subclass implements this: it stores the model, marks it dirty and schedules a rebind.
   * Passing null is allowed and drops the listeners on both observed fields at the next rebind.
   */
  public abstract void setCalbeZaViewModel(@Nullable CalbeZaViewModel calbeZaViewModel);

  @Nullable
  public CalbeZaViewModel getCalbeZaViewModel() {
    return mCalbeZaViewModel;
  }

  @NonNull
  public static FragmentCalbeZaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCalbeZaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and otherwise matches the component overload below. When
    // attachToRoot is true, the inflated tree is added to root; root also supplies the layout
    // params for the top-level view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalbeZaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout resource and lets the data binding library create the concrete
    // binding. That binding maps the views and schedules its first rebind in its constructor.
    return ViewDataBinding.<FragmentCalbeZaBinding>inflateInternal(inflater, R.layout.fragment_au_pay, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCalbeZaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater cannot build layout params, so those declared on the
    // top-level view are not applied.
    return ViewDataBinding.<FragmentCalbeZaBinding>inflateInternal(inflater, R.layout.fragment_au_pay, null, false, component);
  }

  public static FragmentCalbeZaBinding bind(@NonNull View view) {
    // Wraps a view tree that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCalbeZaBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the data binding library to build the binding for view against the same layout
    // resource. The cast assumes the view was inflated from that layout.
    return (FragmentCalbeZaBinding)bind(component, view, R.layout.fragment_au_pay);
  }
}
