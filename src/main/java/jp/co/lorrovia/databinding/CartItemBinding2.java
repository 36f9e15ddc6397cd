/*
 * Binds one VelraLixCartFormDateUiModel to a cart cell: two text labels, two image visibilities
 * and a background drawable on the root layout. setCart, or setVariable with id 52, stores the
 * model, sets bit 1 of mDirtyFlags and requests a rebind. executeBindings takes the flags under
 * the lock, reads every value from the model and applies them in one pass.
 */
package jp.co.lorrovia.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ViewBindingAdapter;

import jp.co.lorrovia.presentation.scenes.velralix.cart.VelraLixCartFormDateUiModel;
import jp.co.lorrovia.presentation.view.TextUiModel;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public class CartItemBinding2 extends CartItemBinding {

    /**
     * Root layout taken from slot 0. executeBindings sets its background.
     */
    @NonNull
    public final ConstraintLayout cartLayout;
    /**
     * Bit 1 marks a new cart model and bit 2 a full invalidate. Only these two bits are checked.
     */
    public long mDirtyFlags;

    public CartItemBinding2(@Nullable DataBindingComponent component, @NonNull View root) {
        // Five slots and no id map: 0 is the root, 1 to 4 are the two images and two labels.
        this(component, root, mapBindings(component, root, 5, null, null));
    }

    // Views are mapped before the super constructor receives them
    private CartItemBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (LDIImageView) bindings[4], (LDIImageView) bindings[1], (LDITextView) bindings[2], (LDITextView) bindings[3]);
        this.mDirtyFlags = -1L;
        // Clears the tag of each bound view after mapping, so the views no longer carry their
        // layout binding tags.
        this.imageOne.setTag(null);
        this.imageTwo.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.cartLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // The value 2 ensures that the first executeBindings applies the defaults even before
            // a cart is set.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 52 is accepted. Any other id returns false so the caller knows nothing was
        // applied.
        if (52 == variableId) {
            setCart((VelraLixCartFormDateUiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override // jp.co.lorrovia.databinding.CartItemBinding
    public final void setCart(@Nullable VelraLixCartFormDateUiModel Cart) {
        // Stores the model before the dirty bit is set, so a bind that sees bit 1 reads this
        // model.
        this.cart = Cart;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        VelraLixCartFormDateUiModel cart = this.cart;
        long dirty = dirtyFlags & 3L;
        // These defaults are used when the cart is null: resource id 0, visibility 0
        // (View.VISIBLE) and null texts.
        int backgroundResId = 0;
        int imageOneVisibility = 0;
        int imageTwoVisibility = 0;
        TextUiModel title = null;
        TextUiModel price = null;
        Drawable background = null;
        if (dirty != 0L) {
            if (cart != null) {
                // The date feeds titleText and the day of the week feeds priceText.
                price = cart.getDayOfWeek();
                title = cart.getDate();
                imageOneVisibility = cart.getImgOutOfStockVisibility();
                imageTwoVisibility = cart.getImgCheckedVisibility();
                backgroundResId = cart.getBackgroundResId();
            }
            // A resource id of 0 means no background. For example, a null cart leaves
            // backgroundResId at 0, so the layout gets a null drawable and ContextCompat is never
            // called.
            background = backgroundResId != 0 ? ContextCompat.getDrawable(getRoot().getContext(), backgroundResId) : null;
        }
        if (dirty != 0L) {
            this.imageOne.setVisibility(imageOneVisibility);
            this.imageTwo.setVisibility(imageTwoVisibility);
            ViewBindingAdapter.setBackground(this.cartLayout, background);
            TextUiModel.TextUiModelBindingAdapters.bindText(this.titleText, title);
            TextUiModel.TextUiModelBindingAdapters.bindText(this.priceText, price);
        }
    }
}
