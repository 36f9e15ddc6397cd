/*
 * Gives typed access to an activity layout holding a WebView, a tab view and a loading area inside
 * a container. Each inflate and bind factory passes the same layout id to ViewDataBinding, and the
 * overloads without a component fall back to DataBindingUtil.getDefaultComponent(). The concrete
 * subclass supplies the views to the constructor in its own slot order.
 */
package jp.bravovel.calbeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.bravovel.calbeza.R;

/**
 * Binding for the jp_bravovel_calbeza_activity_au_pay_activity layout. It has no variables and only
 * exposes the five views that have ids.
 */
public abstract class JpBravovelCalbezaActivityCalbeZaActivityBinding extends ViewDataBinding {
  @NonNull
  public final WebView animationWebview;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View containerTab;

  @NonNull
  public final ConstraintLayout gachaLoadingArea;

  @NonNull
  public final TextView gachaLoadingText;

  /**
   * The views arrive from the subclass and are stored unchanged; the implementation passes 0 for
   * _localFieldCount because nothing is observed.
   */
  public JpBravovelCalbezaActivityCalbeZaActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView animationWebview, ConstraintLayout container,
      View containerTab, ConstraintLayout gachaLoadingArea, TextView gachaLoadingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationWebview = animationWebview;
    this.container = container;
    this.containerTab = containerTab;
    this.gachaLoadingArea = gachaLoadingArea;
    this.gachaLoadingText = gachaLoadingText;
  }

  @NonNull
  public static JpBravovelCalbezaActivityCalbeZaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static JpBravovelCalbezaActivityCalbeZaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (JpBravovelCalbezaActivityCalbeZaActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.jp_bravovel_calbeza_activity_au_pay_activity, null, false, component);
  }

  /**
   * Here root supplies layout params; with attachToRoot true the tree is also added to root right
   * away.
   */
  @NonNull
  public static JpBravovelCalbezaActivityCalbeZaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static JpBravovelCalbezaActivityCalbeZaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (JpBravovelCalbezaActivityCalbeZaActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.jp_bravovel_calbeza_activity_au_pay_activity, root, attachToRoot, component);
  }

  /**
   * Use for a view already inflated from this layout elsewhere, for example by setContentView; the
   * default component is supplied.
   */
  public static JpBravovelCalbezaActivityCalbeZaActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JpBravovelCalbezaActivityCalbeZaActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects this binding for a view already inflated from
    // jp_bravovel_calbeza_activity_au_pay_activity.
    return (JpBravovelCalbezaActivityCalbeZaActivityBinding)bind(component, view, R.layout.jp_bravovel_calbeza_activity_au_pay_activity);
  }
}
