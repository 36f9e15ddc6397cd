/*
 * Binds one product list row from a product model. setProductItem stores the model and marks bit
 * 0x1, and invalidateAll marks bit 0x2. After a requested rebind, executeBindings reads every
 * displayed value from the model. It then writes visibilities, texts, a background drawable, the
 * click state and a text appearance onto the row's views. The constructor maps 24 view slots,
 * passes fourteen of them to the parent's fields, keeps the layout root in rootLayout, clears the
 * lookup tags and queues a first full bind. The flag field is read and written only under the
 * object's lock.
 */
package jp.co.lorrovia.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.velralix.productlist.VelraLixProductsProductUiModel;
import jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView;
import jp.co.lorrovia.presentation.view.HideableTextUiModel;
import jp.co.lorrovia.presentation.view.TextUiModel;
import jp.co.evtevan.jetpack.ui.tagslabels.LDIStatus;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public class ProductListItemBinding2 extends ProductListItemBinding {

    /**
     * Views found by id are placed at slots 14 to 23. Only slot 14, the thumbnail, is handed on to
     * the parent; the rest are mapped but not stored.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1L;
    /**
     * The layout root from slot 0, kept here because its clickable and focusable states are bound.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.imgThumbnail, 14);
        sViewsWithIds.put(R.id.anchorAfterTag, 15);
        sViewsWithIds.put(R.id.anchorStartDateTag, 16);
        sViewsWithIds.put(R.id.anchorStockFewTag, 17);
        sViewsWithIds.put(R.id.anchorStockNoneTag, 18);
        sViewsWithIds.put(R.id.anchorAlcoholTag, 19);
        sViewsWithIds.put(R.id.overflowHider, 20);
        sViewsWithIds.put(R.id.labelRegularPrice, 21);
        sViewsWithIds.put(R.id.labelPriceTax, 22);
        sViewsWithIds.put(R.id.labelMaxCountItem, 23);
    }

    /**
     * Creates and initializes the binding.
     */
    public ProductListItemBinding2(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24,
                null, sViewsWithIds));
    }

    private ProductListItemBinding2(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root, Object[] bindings) {
        // Each cast must match the view type at that slot in the layout, or construction fails
        // with a ClassCastException.
        super(bindingComponent, root,
                (ConstraintLayout) bindings[9],
                (ConstraintLayout) bindings[12],
                (ConstraintLayout) bindings[1],
                (LDIImageView) bindings[14],
                (LDIStatus) bindings[2],
                (LDIStatus) bindings[6],
                (LDIStatus) bindings[4],
                (LDIStatus) bindings[5],
                (LDITextView) bindings[10],
                (LDITextView) bindings[11],
                (LDITextView) bindings[8],
                (FallbackLineSpacingNoneTextView) bindings[13],
                (LDITextView) bindings[7],
                (LDIStatus) bindings[3]);
        // Clears the tags that mapBindings relied on to find these views.
        this.root.setTag(null);
        this.priceContainer.setTag(null);
        this.infoContainer.setTag(null);
        this.statusNew.setTag(null);
        this.statusSale.setTag(null);
        this.statusLimited.setTag(null);
        this.statusSoldOut.setTag(null);
        // rootLayout can only be assigned after the super call, because it is this class's own
        // final field.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.taxText.setTag(null);
        this.descriptionText.setTag(null);
        this.quantityText.setTag(null);
        this.statusBadge.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int lessonIndex, Object o, int index) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object o) {
        boolean variableSet = true;
        // Variable id 52 routes to setProductItem, and any other id gives false.
        if (52 == i) {
            setProductItem((VelraLixProductsProductUiModel) o);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setProductItem(@Nullable VelraLixProductsProductUiModel productItem) {
        this.mProductItem = productItem;
        synchronized (this) {
            // The bit is ORed in so that a pending full invalidation bit survives.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    /**
     * Every view write is gated on the same mask, so any model change or full invalidation
     * rewrites the whole row. There is no per-property update.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // If dirty flags is set, then clear the dirty flags.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TextUiModel productItemPrice = null;
        Drawable drawableGetDrawableProductItemBonusPointBackgroundResId = null;
        int productItemProductNameAppearanceResId = 0;
        HideableTextUiModel hideableTextUiModelStartDate = null;
        int productItemTagsContainerBottomVisibility = 0;
        boolean productItemClickable = false;
        int productItemTagsContainerVisibility = 0;
        int productItemAlcoholTagVisibility = 0;
        int productItemProductMaxCountVisibility = 0;
        int productItemStockFewTagVisibility = 0;
        int productItemAfterTagVisibility = 0;
        int productItemBonusPointBackgroundResId = 0;
        HideableTextUiModel productItemBonusPoint = null;
        String productItemProductName = null;
        int productItemStockNoneTagVisibility = 0;
        HideableTextUiModel productItemCoupon = null;
        VelraLixProductsProductUiModel productItem = this.mProductItem;
        HideableTextUiModel productItemProductMaxCount = null;

        // Bits 0x1 and 0x2 share one mask. After construction the flags are 2, and 2 & 3 = 2, so
        // the row binds even before a model is set.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model each visibility stays 0, which is View.VISIBLE, clickable stays
            // false and every text model stays null. All the status views then show while the row
            // cannot be clicked.
            if (productItem != null) {
                productItemStockNoneTagVisibility = productItem.getStockNoneTagVisibility();
                productItemProductMaxCountVisibility = productItem.getProductMaxCountVisibility();
                hideableTextUiModelStartDate = productItem.getStartDate();
                productItemCoupon = productItem.getCoupon();
                productItemProductName = productItem.getProductName();
                productItemAfterTagVisibility = productItem.getAfterTagVisibility();
                productItemAlcoholTagVisibility = productItem.getAlcoholTagVisibility();
                productItemTagsContainerVisibility = productItem.getTagsContainerVisibility();
                productItemBonusPointBackgroundResId = productItem.getBonusPointBackgroundResId();
                productItemClickable = productItem.getClickable();
                productItemProductNameAppearanceResId = productItem.getProductNameAppearanceResId();
                productItemBonusPoint = productItem.getBonusPoint();
                productItemStockFewTagVisibility = productItem.getStockFewTagVisibility();
                productItemPrice = productItem.getPrice();
                productItemTagsContainerBottomVisibility = productItem.getTagsContainerBottomVisibility();
                productItemProductMaxCount = productItem.getProductMaxCount();
            }
            // A zero resource id skips the drawable lookup and yields null, which clears the
            // background. For example, id 0 from a null model leads to setBackground(null).
            drawableGetDrawableProductItemBonusPointBackgroundResId = productItemBonusPointBackgroundResId != 0 ? ContextCompat.getDrawable(getRoot().getContext(), productItemBonusPointBackgroundResId) : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Visibilities are applied straight from the model's int values, so the model must
            // supply View visibility constants.
            this.root.setVisibility(productItemTagsContainerBottomVisibility);
            this.priceContainer.setVisibility(productItemProductMaxCountVisibility);
            this.infoContainer.setVisibility(productItemTagsContainerVisibility);
            this.statusNew.setVisibility(productItemAfterTagVisibility);
            this.statusSale.setVisibility(productItemAlcoholTagVisibility);
            this.statusLimited.setVisibility(productItemStockFewTagVisibility);
            this.statusSoldOut.setVisibility(productItemStockNoneTagVisibility);
            // The same flag drives both clickable and focusable, keeping keyboard focus in step
            // with touch.
            this.rootLayout.setClickable(productItemClickable);
            this.rootLayout.setFocusable(productItemClickable);
            // The model's text objects are handed to the adapters as they are, including null
            // ones.
            HideableTextUiModel.TextBindingAdapters.bindText(this.nameText, productItemCoupon);
            ViewBindingAdapter.setBackground(this.priceText, drawableGetDrawableProductItemBonusPointBackgroundResId);
            HideableTextUiModel.TextBindingAdapters.bindText(this.priceText, productItemBonusPoint);
            TextUiModel.TextUiModelBindingAdapters.bindText(this.taxText, productItemPrice);
            HideableTextUiModel.TextBindingAdapters.bindText(this.descriptionText, productItemProductMaxCount);
            // quantityText takes a plain String, unlike the other texts, which take text models.
            TextViewBindingAdapter.setText(this.quantityText, productItemProductName);
            HideableTextUiModel.TextBindingAdapters.bindText(this.statusBadge, hideableTextUiModelStartDate);
            // TextView.setTextAppearance(int) exists only from API 23. On older devices the name
            // appearance resource is not applied at all, and on newer ones a zero id is still
            // passed through.
            if(getBuildSdkInt() >= 23) {
                // api target 23
                this.quantityText.setTextAppearance(productItemProductNameAppearanceResId);
            }
        }
    }

    /**
     * This is a fast test to determine whether there are pending updates to
     * bindings on this object. It will be true between the calls to setVariable
     * and executePendingBindings.
     *
     * @return true if there are pending updates to bindings on this
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    /**
     * Invalidates all attributes, and queues re-executing the binding method.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
