/*
 * Binds a product image layout that shows a PhotoView and a progress bar inside a scroll view. The
 * photo view and progress bar are passed to the superclass, and the scroll view is looked up but
 * not kept. A UI model variable is accepted but not stored, so executeBindings only clears the
 * dirty flags.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.biometric.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

import jp.co.lorrovia.presentation.scenes.velralix.productdetail.VelraLixProductDetailUiModel;

public class ProductDetailImageBinding extends PhotoViewBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits are set at first; the constructor's invalidateAll call replaces them with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // The scroll view's id comes from a different R class than the other two entries. Each
        // entry maps a layout id to a slot in the four-slot bindings array.
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.imgProduct, 2);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.progress, 3);
    }

    public ProductDetailImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the ConstraintLayout root, and 1 to 3 are the id-mapped views listed in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ProductDetailImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (PhotoView) bindings[2]
            , (ProgressBar) bindings[3]
            );
        // The scroll view is only cast into a local and not kept.
        ScrollView scrollView = (ScrollView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Marks a rebind as pending; executeBindings clears the bit without touching any
                // view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 52 is accepted; every other id makes the method return false.
        if (52 == variableId) {
            // The variable is accepted but not bound to any view
            VelraLixProductDetailUiModel uiModel = (VelraLixProductDetailUiModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData is ever registered, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so a pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
