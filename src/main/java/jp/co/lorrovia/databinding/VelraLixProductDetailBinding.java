/*
 * Binds a product detail screen: two footer buttons, several image views, an alcohol warning view,
 * a constraint Group, a scroll view, and a stock icon and stock label. The UI model is held in
 * mViewModel but is read through getUiModel. There are two constructors. The longer one takes
 * every view; the shorter one finds the two stock views in the root by id and then delegates to
 * the longer one, so existing callers do not have to pass them.
 */
package jp.co.lorrovia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.velralix.common.VelraLixAlcoholWarningDisplayView;
import jp.co.lorrovia.presentation.scenes.velralix.productdetail.VelraLixProductDetailUiModel;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFooter;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFooterIconOutlinedAlignment;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;

public abstract class VelraLixProductDetailBinding extends ViewDataBinding {
  @NonNull
  public final LDIButtonFooterIconOutlinedAlignment iconButton;

  @NonNull
  public final LDIButtonFooter footerButton;

  @NonNull
  public final LDIImageView productImage;

  @NonNull
  public final VelraLixAlcoholWarningDisplayView alcoholWarning;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final LDIImageView badgeImage;

  @NonNull
  public final LDIImageView thumbnailImage;

  @NonNull
  public final LDIImageView pointImage;

  @NonNull
  public final LDIImageView bannerImage;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView stockImageView;

  @NonNull
  public final TextView stockTextView;

  @Bindable
  public VelraLixProductDetailUiModel mViewModel;

  /**
   * findViewById returns null when the root has no view with the given id, and that null is then
   * stored in the stock fields as is.
   */
  public VelraLixProductDetailBinding(Object _bindingComponent, View _root,
      LDIButtonFooterIconOutlinedAlignment iconButton, LDIButtonFooter footerButton,
      LDIImageView productImage, VelraLixAlcoholWarningDisplayView alcoholWarning,
      Group contentGroup, LDIImageView badgeImage, LDIImageView thumbnailImage,
      LDIImageView pointImage, LDIImageView bannerImage, ScrollView scrollView) {
    // The stock icon and label are found by id in the root view.
    this(_bindingComponent, _root, iconButton, footerButton, productImage, alcoholWarning,
        contentGroup, badgeImage, thumbnailImage, pointImage, bannerImage, scrollView,
        (ImageView) _root.findViewById(jp.co.lorrovia.android.R.id.stockImageView),
        (TextView) _root.findViewById(jp.co.lorrovia.android.R.id.stockTextView));
  }

  /**
   * All twelve views are passed in, and each is stored unchanged.
   */
  public VelraLixProductDetailBinding(Object _bindingComponent, View _root,
      LDIButtonFooterIconOutlinedAlignment iconButton, LDIButtonFooter footerButton,
      LDIImageView productImage, VelraLixAlcoholWarningDisplayView alcoholWarning,
      Group contentGroup, LDIImageView badgeImage, LDIImageView thumbnailImage,
      LDIImageView pointImage, LDIImageView bannerImage, ScrollView scrollView,
      ImageView stockImageView, TextView stockTextView) {
    // Passes 0 as the observable-field count, so the views update only through setViewModel.
    super(_bindingComponent, _root, 0);
    this.iconButton = iconButton;
    this.footerButton = footerButton;
    this.productImage = productImage;
    this.alcoholWarning = alcoholWarning;
    this.contentGroup = contentGroup;
    this.badgeImage = badgeImage;
    this.thumbnailImage = thumbnailImage;
    this.pointImage = pointImage;
    this.bannerImage = bannerImage;
    this.scrollView = scrollView;
    // These two fields are the only ones that the shorter constructor fills by id lookup, not from
    // the caller.
    this.stockImageView = stockImageView;
    this.stockTextView = stockTextView;
  }

  /**
   * Abstract; the value set here is what getUiModel reads from mViewModel.
   */
  public abstract void setViewModel(@Nullable VelraLixProductDetailUiModel viewModel);

  /**
   * Named getUiModel (not getViewModel), so that in Kotlin a `with(binding)` block in the fragment
   * still resolves `viewModel` to the fragment's view model.
   */
  @Nullable
  public VelraLixProductDetailUiModel getUiModel() {
      // Null until a UI model is assigned.
      return mViewModel;
  }
}
