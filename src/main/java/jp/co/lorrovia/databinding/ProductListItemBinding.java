/*
 * Binds a product list cell to a nullable VelraLixProductsProductUiModel stored in mProductItem.
 * The cell offers a product image and text views for name, price, tax, description and quantity.
 * It also has five LDIStatus tags (statusNew, statusSale, statusLimited, statusSoldOut and
 * statusBadge) and three ConstraintLayouts: root, priceContainer and infoContainer. A concrete
 * subclass implements setProductItem, and getProductItem returns the stored model.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.velralix.productlist.VelraLixProductsProductUiModel;
import jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView;
import jp.co.evtevan.jetpack.ui.tagslabels.LDIStatus;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class ProductListItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout priceContainer;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final LDIImageView productImage;

  @NonNull
  public final LDIStatus statusNew;

  @NonNull
  public final LDIStatus statusSale;

  @NonNull
  public final LDIStatus statusLimited;

  @NonNull
  public final LDIStatus statusSoldOut;

  @NonNull
  public final LDITextView nameText;

  @NonNull
  public final LDITextView priceText;

  @NonNull
  public final LDITextView taxText;

  /**
   * descriptionText is a FallbackLineSpacingNoneTextView while the other texts are LDITextView, so
   * changing its view type also changes this field and the constructor parameter.
   */
  @NonNull
  public final FallbackLineSpacingNoneTextView descriptionText;

  @NonNull
  public final LDITextView quantityText;

  @NonNull
  public final LDIStatus statusBadge;

  @Bindable
  public VelraLixProductsProductUiModel mProductItem;

  /**
   * Five LDIStatus parameters appear in this list. Passing statusSale where statusNew belongs
   * still compiles, so argument order is the only guard.
   */
  public ProductListItemBinding(Object _bindingComponent, View _root, ConstraintLayout root,
      ConstraintLayout priceContainer, ConstraintLayout infoContainer, LDIImageView productImage,
      LDIStatus statusNew, LDIStatus statusSale, LDIStatus statusLimited, LDIStatus statusSoldOut,
      LDITextView nameText, LDITextView priceText, LDITextView taxText,
      FallbackLineSpacingNoneTextView descriptionText, LDITextView quantityText,
      LDIStatus statusBadge) {
    // The 0 means no observable local fields are tracked.
    super(_bindingComponent, _root, 0);
    this.root = root;
    this.priceContainer = priceContainer;
    this.infoContainer = infoContainer;
    this.productImage = productImage;
    this.statusNew = statusNew;
    this.statusSale = statusSale;
    this.statusLimited = statusLimited;
    this.statusSoldOut = statusSoldOut;
    this.nameText = nameText;
    this.priceText = priceText;
    this.taxText = taxText;
    this.descriptionText = descriptionText;
    this.quantityText = quantityText;
    this.statusBadge = statusBadge;
  }

  public abstract void setProductItem(@Nullable VelraLixProductsProductUiModel productItem);

  @Nullable
  public VelraLixProductsProductUiModel getProductItem() {
      // Gives null when no product model has been stored.
      return mProductItem;
  }
}
