/*
 * Connects a settings screen's progress bar, frame and list to one view model, whose isLoading
 * LiveData drives both the bar and the frame. setViewModel stores the model, sets bit 2 and
 * requests a rebind. executeBindings then snapshots the dirty bits, reads isLoading under two
 * observer slots (0 for the bar, 1 for the frame) and applies only the views whose mask matches. A
 * later LiveData change comes back through onFieldChange, which sets that slot's bit and so
 * triggers another pass.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.settings.easypay.EasyPaySettingViewModel;
import jp.co.lorrovia.presentation.view.ViewBindingAdapters;

public class EasyPaySettingBinding2 extends EasyPaySettingBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the list is found by id; the frame and the progress bar are taken from the binding
        // tags that the constructor then clears with setTag(null).
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    // bit 0: isLoading (progress bar), bit 1: isLoading (container), bit 2: viewModel, bit 3: invalidate all
    public long mDirtyFlags = -1L;

    @NonNull
    public final FrameLayout mboundView1;

    public EasyPaySettingBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private EasyPaySettingBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (ContentLoadingProgressBar) bindings[2], (RecyclerView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 3 is included in every mask that executeBindings tests (0xd, 0xe, 0xf), so this
            // one bit refreshes both the bar and the frame.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 54 is routed to setViewModel; any other id returns false and changes nothing.
        if (54 == variableId) {
            setViewModel((EasyPaySettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable EasyPaySettingViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings;
        // returning true makes the framework request a rebind.
        switch(localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading1((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(LiveData viewModelIsLoading, int fieldId) {
        // fieldId 0 is what a LiveData change reports; any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading1(LiveData viewModelIsLoading1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the same lock means a change that arrives while views are
            // being set adds fresh bits and gets its own pass instead of being lost.
            mDirtyFlags = 0;
        }
        // VISIBLE is only a starting value, because the setter below runs under the same 0xe mask
        // that recomputes it.
        int bindingAdapterValueViewModelIsLoadingViewVisibleViewGone = View.VISIBLE;
        // Stays null when there is no model or no LiveData, and it is passed boxed, so bindLoading
        // receives null in that case rather than false.
        Boolean liveDataGetValue = null;
        EasyPaySettingViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xd is bits 0, 2 and 3: a change on slot 0, a new model, or invalidate-all. A
            // change seen only on slot 1 (0x2 & 0xd = 0) skips the bar.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData viewModelIsLoading;
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.isLoading();
                } else {
                    viewModelIsLoading = null;
                }
                // Registering again on every pass follows a swapped model; a null LiveData leaves
                // slot 0 without an observer.
                updateLiveDataRegistration(0, viewModelIsLoading);
                if (viewModelIsLoading != null) {
                    liveDataGetValue = (Boolean) viewModelIsLoading.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData viewModelIsLoading1;
                if (viewModel != null) {
                    viewModelIsLoading1 = viewModel.isLoading();
                } else {
                    viewModelIsLoading1 = null;
                }
                updateLiveDataRegistration(1, viewModelIsLoading1);
                Boolean viewModelIsLoadingGetValue = null;
                if (viewModelIsLoading1 != null) {
                    viewModelIsLoadingGetValue = (Boolean) viewModelIsLoading1.getValue();
                }
                // safeUnbox turns null into false, so a missing model, LiveData or value hides the
                // frame. False or null gives GONE, and true keeps VISIBLE.
                boolean viewModelIsLoadingUnboxed = ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
                dirtyFlags |= viewModelIsLoadingUnboxed ? 0x20L : 0x10L;
                if (!viewModelIsLoadingUnboxed) {
                    bindingAdapterValueViewModelIsLoadingViewVisibleViewGone = View.GONE;
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView1.setVisibility(bindingAdapterValueViewModelIsLoadingViewVisibleViewGone);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingAdapters.bindLoading(this.progressBar, liveDataGetValue);
        }
    }
}
