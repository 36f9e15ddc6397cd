/*
 * Binds a store search screen to a nullable StoreSearchViewModel kept in mViewModel. The screen
 * holds a Google Maps MapView, title and address text views and a circular action button.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

import jp.co.lorrovia.presentation.scenes.storesearch.StoreSearchViewModel;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonCircleAction;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class StoreSearchBinding extends ViewDataBinding {
  @NonNull
  public final LDIButtonCircleAction actionButton;

  @NonNull
  public final LDITextView titleText;

  /**
   * A MapView needs the host's lifecycle calls forwarded to it; this class just holds the
   * reference.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final LDITextView addressText;

  @Bindable
  public StoreSearchViewModel mViewModel;

  public StoreSearchBinding(Object _bindingComponent, View _root,
      LDIButtonCircleAction actionButton, LDITextView titleText, MapView mapView,
      LDITextView addressText) {
    // The 1 reserves one observable local field slot for change tracking.
    super(_bindingComponent, _root, 1);
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.mapView = mapView;
    this.addressText = addressText;
  }

  public abstract void setViewModel(@Nullable StoreSearchViewModel viewModel);

  @Nullable
  public StoreSearchViewModel getViewModel() {
      // Gives null until a view model is stored.
      return mViewModel;
  }
}
