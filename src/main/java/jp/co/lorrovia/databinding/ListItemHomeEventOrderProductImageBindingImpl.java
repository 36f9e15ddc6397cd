package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.co.lorrovia.android.R;

/**
 * Binds list_item_home_event_order_product_image. Slot 0 is the root; slots 1 and 2 are the card and the image found by id.
 * The layout holds no binding expressions; the image is loaded by HomeEventOrderProductImage.
 */
public class ListItemHomeEventOrderProductImageBindingImpl extends ListItemHomeEventOrderProductImageBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.thumbnailContainer, 1);
        sViewsWithIds.put(R.id.imgThumbnail, 2);
    }

    public ListItemHomeEventOrderProductImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ListItemHomeEventOrderProductImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (jp.co.evtevan.jetpack.ui.cards.LDICardView) bindings[1]
            , (jp.co.evtevan.jetpack.ui.widget.LDIImageView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
