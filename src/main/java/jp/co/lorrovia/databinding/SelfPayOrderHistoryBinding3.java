/*
 * Binds an order-history screen's list, empty-state message and pull-to-refresh spinner to one
 * view model. executeBindings reads the orders LiveData under observer slot 0 and shows either the
 * list or the message, depending on whether the list is empty. It reads isLoading under slot 1 to
 * set the spinner. setViewModel and invalidateAll set bits that cover both, while each LiveData
 * change comes back through onFieldChange and sets only its own slot's bit.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import jp.co.lorrovia.presentation.scenes.selfpay.orderhistory.SelfPayOrderHistoryViewModel;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public class SelfPayOrderHistoryBinding3 extends SelfPayOrderHistoryBinding2 {

    // bit 0: orders, bit 1: isLoading, bit 2: viewModel, bit 3: invalidate all
    public long mDirtyFlags = -1L;

    public SelfPayOrderHistoryBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id table is passed; all three views are taken from binding tags, with the refresh
        // layout as the root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private SelfPayOrderHistoryBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[0], (LDITextView) bindings[1]);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 3 is in both masks that executeBindings applies (0xd, 0xe), so it refreshes the
            // visibilities and the spinner together.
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
        // Only id 54 reaches setViewModel; other ids return false and change nothing.
        if (54 == variableId) {
            setViewModel((SelfPayOrderHistoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable SelfPayOrderHistoryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 2 is in 0xd and 0xe, so a new model recomputes both the orders views and the
            // spinner.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is orders and slot 1 is isLoading, as registered in executeBindings; returning
        // true requests a rebind.
        switch(localFieldId) {
            case 0 :
                return onChangeViewModelOrders((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelOrders(LiveData viewModelOrders, int fieldId) {
        // fieldId 0 is what a LiveData change reports; any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(LiveData viewModelIsLoading, int fieldId) {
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
            // Snapshot and clear under one lock so that changes arriving during the bind set fresh
            // bits for a later pass.
            mDirtyFlags = 0;
        }
        // Defaults to false, so a missing model, LiveData or list counts as not empty and shows
        // the list.
        boolean viewModelOrdersIsEmpty = false;
        boolean viewModelIsLoadingGetValue = false;
        int viewModelOrdersIsEmptyViewVisibleViewInvisible = View.VISIBLE;
        int viewModelOrdersIsEmptyViewInvisibleViewVisible = View.VISIBLE;
        List viewModelOrdersGetValue = null;
        SelfPayOrderHistoryViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData viewModelOrders;
                if (viewModel != null) {
                    viewModelOrders = viewModel.getOrders();
                } else {
                    viewModelOrders = null;
                }
                // Registering again on each pass follows a swapped model, and null leaves slot 0
                // unobserved.
                updateLiveDataRegistration(0, viewModelOrders);
                if (viewModelOrders != null) {
                    viewModelOrdersGetValue = (List) viewModelOrders.getValue();
                }
                if (viewModelOrdersGetValue != null) {
                    viewModelOrdersIsEmpty = viewModelOrdersGetValue.isEmpty();
                }
                if (viewModelOrdersIsEmpty) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
                // For example, an empty list gives message VISIBLE and list INVISIBLE, and three
                // orders give the reverse. INVISIBLE, unlike GONE, keeps each view's layout space.
                viewModelOrdersIsEmptyViewVisibleViewInvisible = viewModelOrdersIsEmpty ? View.VISIBLE : View.INVISIBLE;
                viewModelOrdersIsEmptyViewInvisibleViewVisible = viewModelOrdersIsEmpty ? View.INVISIBLE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData viewModelIsLoading;
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.isLoading();
                } else {
                    viewModelIsLoading = null;
                }
                updateLiveDataRegistration(1, viewModelIsLoading);
                // Null unboxes to false, so without a model the spinner is stopped.
                viewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(
                        viewModelIsLoading != null ? (Boolean) viewModelIsLoading.getValue() : null);
            }
        }
        // A change seen only on isLoading (0x2 & 0xd = 0) leaves both visibilities untouched.
        if ((dirtyFlags & 0xdL) != 0) {
            this.recyclerView.setVisibility(viewModelOrdersIsEmptyViewInvisibleViewVisible);
            this.messageText.setVisibility(viewModelOrdersIsEmptyViewVisibleViewInvisible);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.refreshLayout.setRefreshing(viewModelIsLoadingGetValue);
        }
    }
}
