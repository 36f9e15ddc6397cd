/*
 * Exposes the views of a used-coupon list row and one bindable CouponUsedUiModel, and provides
 * static inflate and bind factories for that row's layout resource. The factories without a
 * component argument pass DataBindingUtil's default component; all of them resolve the binding
 * through ViewDataBinding and cast the result to this type. Concrete subclasses implement setItem;
 * this class only stores the views and observes no fields.
 */
package jp.co.lorrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.coupon.used.CouponUsedUiModel;
import jp.co.evtevan.jetpack.ui.tagslabels.LDILabelPink;
import jp.co.evtevan.jetpack.ui.tagslabels.LDIStatusL;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class UsedCouponBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final LDILabelPink label;

  @NonNull
  public final LDIImageView image;

  @NonNull
  public final LDITextView titleText;

  @NonNull
  public final LDITextView subtitleText;

  @NonNull
  public final LDIStatusL status;

  @NonNull
  public final LDITextView amountText;

  @NonNull
  public final LDITextView dateText;

  @NonNull
  public final LDITextView pointsText;

  @NonNull
  public final LDITextView codeText;

  @Bindable
  public CouponUsedUiModel mItem;

  static {
    // Assigned once here, in the static initializer, rather than at its declaration.
    DEFAULT_VALUE = 0;
  }

  public UsedCouponBinding(Object _bindingComponent, View _root,
      LDILabelPink label, LDIImageView image, LDITextView titleText, LDITextView subtitleText,
      LDIStatusL status, LDITextView amountText, LDITextView dateText, LDITextView pointsText,
      LDITextView codeText) {
    super(_bindingComponent, _root, 0);
    this.label = label;
    this.image = image;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.status = status;
    this.amountText = amountText;
    this.dateText = dateText;
    this.pointsText = pointsText;
    this.codeText = codeText;
  }

  public abstract void setItem(@Nullable CouponUsedUiModel item);

  @Nullable
  public CouponUsedUiModel getItem() {
      // Returns mItem as it stands; nothing in this class writes it.
      return mItem;
  }

  @NonNull
  public static UsedCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UsedCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the row layout into root and attaches it only when attachToRoot is
    // true; the cast expects that layout's binding to be this class or a subclass.
    return (UsedCouponBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_trial_coupon_used, root, attachToRoot, component);
  }

  public static UsedCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UsedCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from the same layout resource, so the cast expects
    // that layout's binding.
    return (UsedCouponBinding) bind(component, view, R.layout.list_item_trial_coupon_used);
  }
}
