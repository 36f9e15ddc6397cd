/*
 * Gives typed access to the privacy policy layout and its PrivacyPolicyViewModel variable. Every
 * factory resolves jp_bravovel_calbeza_activity_privacy_policy through ViewDataBinding and uses
 * the default component unless one is given. The concrete subclass implements
 * setPrivacyPolicyViewModel, which decides how the model reaches the views.
 */
package jp.bravovel.calbeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.bravovel.calbeza.R;
import jp.bravovel.calbeza.ui.agreement.PrivacyPolicyViewModel;

/**
 * Binding for the jp_bravovel_calbeza_activity_privacy_policy layout. It exposes the agreementView
 * WebView, containerTab, and one bindable view model.
 */
public abstract class JpBravovelCalbezaActivityPrivacyPolicyBinding extends ViewDataBinding {
  @NonNull
  public final WebView agreementView;

  @NonNull
  public final View containerTab;

  /**
   * Stays null until a model is set; getPrivacyPolicyViewModel returns this field directly.
   */
  @Bindable
  public PrivacyPolicyViewModel mPrivacyPolicyViewModel;

  /**
   * The views come from the subclass in this order and are kept in final fields; _localFieldCount
   * sizes the set of observables ViewDataBinding can track.
   */
  public JpBravovelCalbezaActivityPrivacyPolicyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView agreementView, View containerTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementView = agreementView;
    this.containerTab = containerTab;
  }

  /**
   * getPrivacyPolicyViewModel only reports what is stored in mPrivacyPolicyViewModel, so an
   * implementation that does not assign that field leaves the getter returning null.
   */
  public abstract void setPrivacyPolicyViewModel(@Nullable PrivacyPolicyViewModel privacyPolicyViewModel);

  @Nullable
  public PrivacyPolicyViewModel getPrivacyPolicyViewModel() {
    return mPrivacyPolicyViewModel;
  }

  @NonNull
  public static JpBravovelCalbezaActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static JpBravovelCalbezaActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (JpBravovelCalbezaActivityPrivacyPolicyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.jp_bravovel_calbeza_activity_privacy_policy, null, false, component);
  }

  /**
   * Here root supplies layout params, and attachToRoot decides whether the tree is also added to
   * it right away.
   */
  @NonNull
  public static JpBravovelCalbezaActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static JpBravovelCalbezaActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (JpBravovelCalbezaActivityPrivacyPolicyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.jp_bravovel_calbeza_activity_privacy_policy, root, attachToRoot, component);
  }

  /**
   * Use for a view already inflated from this layout; the default component is passed on.
   */
  public static JpBravovelCalbezaActivityPrivacyPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JpBravovelCalbezaActivityPrivacyPolicyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects this binding for a view already inflated from
    // jp_bravovel_calbeza_activity_privacy_policy.
    return (JpBravovelCalbezaActivityPrivacyPolicyBinding)bind(component, view, R.layout.jp_bravovel_calbeza_activity_privacy_policy);
  }
}
