/*
 * Binds a payment-app choice to a radio button. setCartItem stores the model and marks bit 0x1,
 * and invalidateAll marks bit 0x2. executeBindings then writes the app name as the button text and
 * applies the default checked state. The thumbnail image is mapped and passed to the parent but
 * receives no value here. The flag field is guarded by the object's lock, and view writes happen
 * only in executeBindings.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.velralix.cart.VelraLixCartFormPaymentMethodAppUiModel;
import jp.co.lorrovia.presentation.view.TextUiModel;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDIRadioButton;

public class CartItemBinding4 extends CartItemBinding3 {

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1;

    static {
        // The thumbnail is found by id and lands at slot 2 of the three-slot array. Slots 0 and 1
        // hold the root and the radio button.
        CartItemBinding4.viewIds.put(R.id.imgThumbnail, 2);
    }

    public CartItemBinding4(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, CartItemBinding4.viewIds));
    }

    private CartItemBinding4(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view,
            final Object[] bindings) {
        super(bindingComponent, view, (LDIImageView) bindings[2], (ConstraintLayout) bindings[0],
                (LDIRadioButton) bindings[1]);
        // Clears the tags that mapBindings used to locate these views once they are mapped.
        this.root.setTag((Object)null);
        this.radioButton.setTag((Object)null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final VelraLixCartFormPaymentMethodAppUiModel cartItem = this.mCartItem;
        // Bit 0x1 (item changed) and bit 0x2 (full invalidation) each cause both the text and the
        // checked state to be written.
        final long n = dirtyFlags & 0x3L;
        TextUiModel textUiModel = null;
        boolean isCheckedByDefault = false;
        if (n != 0L) {
            // With a null item the text model stays null and isCheckedByDefault keeps false, so
            // the button ends up unchecked with no text.
            if (cartItem != null) {
                textUiModel = cartItem.getAppName();
                isCheckedByDefault = cartItem.isCheckedByDefault();
            }
        }
        else {
            // When no relevant bit is set this value goes unused, because the write below is
            // skipped as well.
            isCheckedByDefault = false;
        }
        if (n != 0L) {
            // The text and the checked state both go to the same radio button, and the text is
            // written first.
            TextUiModel.TextUiModelBindingAdapters.bindText(this.radioButton, textUiModel);
            CompoundButtonBindingAdapter.setChecked(this.radioButton, isCheckedByDefault);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        // Variable id 52 routes to setCartItem. Other ids report false, which tells the caller the
        // variable was not taken.
        if (52 == n) {
            this.setCartItem((VelraLixCartFormPaymentMethodAppUiModel)o);
            return true;
        }
        return false;
    }

    @Override
    public final void setCartItem(@Nullable final VelraLixCartFormPaymentMethodAppUiModel cartItem) {
        this.mCartItem = cartItem;
        synchronized (this) {
            // The bit is ORed in rather than assigned, so a pending full invalidation (0x2) is
            // kept.
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(52);
        super.requestRebind();
    }
}
