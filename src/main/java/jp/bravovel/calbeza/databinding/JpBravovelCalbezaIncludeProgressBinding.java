/*
 * Declares the typed binding for the progress include layout: a public ConstraintLayout field for
 * its root and a bindable Boolean visible whose setter a subclass supplies. The static inflate
 * overloads all end in inflateInternal with this layout. The bind overloads attach to a view
 * already inflated from it, and those without a component use DataBindingUtil's default component.
 */
package jp.bravovel.calbeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.bravovel.calbeza.R;

public abstract class JpBravovelCalbezaIncludeProgressBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout progressLayout;

  /**
   * Null means the value has not been set; the getter returns it as is, without a default.
   */
  @Bindable
  public Boolean mVisible;

  /**
   * Stores the progress layout view passed in by the concrete subclass, after the base class has
   * recorded the component, root and local field count.
   */
  public JpBravovelCalbezaIncludeProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout progressLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressLayout = progressLayout;
  }

  @Nullable
  public Boolean getVisible() {
    return mVisible;
  }

  /**
   * The implementing class stores the value, marks its dirty bit and schedules a rebind.
   */
  public abstract void setVisible(@Nullable Boolean visible);

  @NonNull
  public static JpBravovelCalbezaIncludeProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot true adds the inflated layout to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static JpBravovelCalbezaIncludeProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static JpBravovelCalbezaIncludeProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<JpBravovelCalbezaIncludeProgressBinding>inflateInternal(inflater, R.layout.jp_bravovel_calbeza_include_progress, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static JpBravovelCalbezaIncludeProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<JpBravovelCalbezaIncludeProgressBinding>inflateInternal(inflater, R.layout.jp_bravovel_calbeza_include_progress, null, false, component);
  }

  public static JpBravovelCalbezaIncludeProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   * @param view The view.
   * @param component The bindable component.
   * @return The bound layout.
   */
  @Deprecated
  public static JpBravovelCalbezaIncludeProgressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast fails if the view was not inflated from jp_bravovel_calbeza_include_progress.
    return (JpBravovelCalbezaIncludeProgressBinding)bind(component, view, R.layout.jp_bravovel_calbeza_include_progress);
  }
}
