package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.BindingAdapters;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;

/**
 * Dirty bits: 0x1 means count was set and 0x2 comes from invalidateAll; either one rebinds the
 * image.
 */
public class ResourceImageBinding extends BadgeImageBinding {

    public long dirtyFlags = -1L;

    /**
     * Creates and initializes the binding.
     */
    public ResourceImageBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // No view id table is given: the 2 slots are the root layout (0) and the image view (1).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2,
                null, null));
    }

    private ResourceImageBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (LDIImageView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.imageView.setTag(null);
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
        // 16 must match the id passed to notifyPropertyChanged in setCount.
        if (16 == i) {
            setCount((Integer) o);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setCount(@Nullable Integer count) {
        this.mCount = count;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // If dirty flags is set, then clear the dirty flags.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer integer = this.mCount;
        int resId = 0;
        // The count is read outside the lock; a newer count set meanwhile sets bit 0x1 again, so
        // another rebind follows.
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null count into 0, so clearing count passes 0 to setSrcCompat.
            resId = ViewDataBinding.safeUnbox(integer);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setSrcCompat(this.imageView, resId);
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
