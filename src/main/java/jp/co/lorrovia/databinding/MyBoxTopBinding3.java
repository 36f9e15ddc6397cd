/*
 * Ties a selection screen's two footer buttons, pull-to-refresh layout and list to one view model,
 * and handles the footer click and the refresh gesture. executeBindings reads hasSelection under
 * observer slot 0 to swap which footer is visible, and reads isLoading under slot 1 to drive the
 * refresh spinner. Both listener objects are attached only in a full invalidate pass. A refresh
 * gesture asks the model to reload its items. A click on the secondary footer collects the checked
 * my-box items and confirms them, unless any carries a coupon that cannot be used, in which case
 * it raises the model's invalid-selection event instead.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Date;

import callback.ClickListener;
import callback.CouponRefreshListener;
import jp.co.lorrovia.android.R;
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponStateItem;
import jp.co.lorrovia.domain.scenes.mybox.entity.MyBoxItem;
import jp.co.lorrovia.presentation.scenes.mybox.top.CheckableItem;
import jp.co.lorrovia.presentation.scenes.mybox.top.CheckedItemsFilter;
import jp.co.lorrovia.presentation.scenes.mybox.top.MyBoxTopViewModel;
import jp.co.lorrovia.utils.LiveDataEventsKt;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFooter;

/**
 * Serves as the handler object passed to both listener fields built in the constructor.
 */
public class MyBoxTopBinding3 extends MyBoxTopBinding2 implements ClickListener.ClickListenerHandler, CouponRefreshListener.OnRefreshListener {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 4 to 6 come from ids and slots 1 to 3 from binding tags, while slot 0 is the root,
        // matching the size 7 passed below.
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.barrierSnackbar, 5);
        sViewsWithIds.put(R.id.snackbar, 6);
    }

    // bit 0: hasSelection, bit 1: isLoading, bit 2: viewModel, bit 3: invalidate all
    public long mDirtyFlags = -1L;

    /**
     * Attached to the secondary footer only when bit 3 is set, as mCallback16 is attached to the
     * refresh layout.
     */
    @Nullable
    public final ClickListener mCallback18;
    @Nullable
    public final CouponRefreshListener mCallback16;

    public MyBoxTopBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private MyBoxTopBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slots 2 and 3 are the primary and secondary footers, 4 is the list, 6 is the snackbar
        // coordinator, and 1 is the refresh layout.
        super(bindingComponent, root, (LDIButtonFooter) bindings[2], (LDIButtonFooter) bindings[3], (RecyclerView) bindings[4],
                (CoordinatorLayout) bindings[6], (SwipeRefreshLayout) bindings[1]);
        Barrier barrier = (Barrier) bindings[5];
        this.footerPrimary.setTag(null);
        this.footerSecondary.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new ClickListener(this, 2);
        mCallback16 = new CouponRefreshListener(this, 1);
        // Both listener fields are assigned before invalidateAll schedules the pass that attaches
        // them.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 3 belongs to every mask tested in executeBindings (0xf, 0xd, 0xe, 0x8), so it
            // alone rebinds both footers, the spinner and the listeners.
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
        if (54 == variableId) {
            setViewModel((MyBoxTopViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable MyBoxTopViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 2 is in masks 0xd and 0xe but not 0x8, so a new model updates the footers and
            // the spinner while the listeners are not attached again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is hasSelection and slot 1 is isLoading, matching the updateLiveDataRegistration
        // calls in executeBindings; returning true asks the framework for a rebind.
        switch(localFieldId) {
            case 0 :
                return onChangeViewModelHasSelection((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelHasSelection(LiveData viewModelHasSelection, int fieldId) {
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
            mDirtyFlags = 0;
        }
        // The two visibilities are opposite whenever they are applied, so exactly one footer
        // shows.
        int bindingAdapterValueViewModelHasSelectionViewGoneViewVisible = View.VISIBLE;
        int bindingAdapterValueViewModelHasSelectionViewVisibleViewGone = View.VISIBLE;
        boolean viewModelIsLoadingGetValue = false;
        MyBoxTopViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData viewModelHasSelection;
                if (viewModel != null) {
                    viewModelHasSelection = viewModel.getHasSelection();
                } else {
                    viewModelHasSelection = null;
                }
                updateLiveDataRegistration(0, viewModelHasSelection);
                // A missing model, LiveData or value unboxes to false, which counts as no
                // selection.
                boolean viewModelHasSelectionGetValue = ViewDataBinding.safeUnbox(
                        viewModelHasSelection != null ? (Boolean) viewModelHasSelection.getValue() : null);
                if (viewModelHasSelectionGetValue) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
                // For example, hasSelection true gives primary GONE and secondary VISIBLE, while
                // false or null gives primary VISIBLE and secondary GONE.
                if (viewModelHasSelectionGetValue) {
                    bindingAdapterValueViewModelHasSelectionViewGoneViewVisible = View.GONE;
                } else {
                    bindingAdapterValueViewModelHasSelectionViewGoneViewVisible = View.VISIBLE;
                }
                if (viewModelHasSelectionGetValue) {
                    bindingAdapterValueViewModelHasSelectionViewVisibleViewGone = View.VISIBLE;
                } else {
                    bindingAdapterValueViewModelHasSelectionViewVisibleViewGone = View.GONE;
                }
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
        if ((dirtyFlags & 0xdL) != 0) {
            this.footerPrimary.setVisibility(bindingAdapterValueViewModelHasSelectionViewGoneViewVisible);
            this.footerSecondary.setVisibility(bindingAdapterValueViewModelHasSelectionViewVisibleViewGone);
        }
        // Only a full invalidate attaches the listeners; the listener fields are final, so later
        // passes have nothing new to set.
        if ((dirtyFlags & 0x8L) != 0) {
            this.footerSecondary.setOnClickListener(mCallback18);
            this.refreshLayout.setOnRefreshListener(mCallback16);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.refreshLayout.setRefreshing(viewModelIsLoadingGetValue);
        }
    }

    // OnRefreshListener
    @Override
    public final void onRefresh(int sourceId) {
        // sourceId is not read, and with no model the gesture does nothing.
        MyBoxTopViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.loadTopItems();
        }
    }

    // OnClickListener
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // sourceId and view are not read; the click acts on the current model's checkable list.
        MyBoxTopViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        ArrayList checkedItems = CheckedItemsFilter.filterChecked(viewModel.getCheckableItemList());
        // Nothing checked means no confirmation and no event.
        if (checkedItems.isEmpty()) {
            return;
        }
        ArrayList myBoxItems = new ArrayList<>();
        // Only CheckableMyBoxItem entries go through the coupon rules. If none of the checked
        // items are of that kind, the loop below finds nothing to block and confirmation follows.
        for (Object checkedItem : checkedItems) {
            if (checkedItem instanceof CheckableItem.CheckableMyBoxItem) {
                myBoxItems.add(checkedItem);
            }
        }
        // an item whose coupon cannot be used blocks the selection
        boolean hasInvalidItem = false;
        // The loop stops at the first blocking item, since one is enough to refuse the whole
        // selection.
        for (Object myBoxItem : myBoxItems) {
            MyBoxItem item = ((CheckableItem.CheckableMyBoxItem) myBoxItem).getItem();
            // The end-date test is a strict before against the current time, so an end date one
            // minute ago blocks while one an hour ahead passes. An item carrying both coupon kinds
            // must pass both rules.
            CouponStateItem couponState = item.getCouponState();
            // A special coupon blocks only when its state is present and its use has ended. A trial
            // coupon blocks unless its state is present and enabled. For example, a trial item with
            // a null state blocks, but a special coupon item with a null state passes.
            boolean expiredCoupon = item.getSpecialCoupon() != null && couponState != null
                    && couponState.getUseEndDate() != null && couponState.getUseEndDate().before(new Date());
            boolean unavailableCampaign = item.getTrialCoupon() != null && !(couponState != null && couponState.isSelectable());
            if (expiredCoupon || unavailableCampaign) {
                hasInvalidItem = true;
                break;
            }
        }
        if (hasInvalidItem) {
            // Hands invalidSelectionEvent to LiveDataEventsKt.call instead of confirming, so no
            // checked item is confirmed.
            LiveDataEventsKt.call(viewModel.invalidSelectionEvent);
        } else {
            viewModel.confirmCheckedItems();
        }
    }
}
