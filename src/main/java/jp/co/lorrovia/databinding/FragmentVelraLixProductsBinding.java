/*
 * Binds a product-list screen to a VelraLixProductsViewModel. setViewModel stores the model and
 * marks it dirty. executeBindings then reads three LiveData values from the model, registers them,
 * and pushes them into the root layout and the swipe-refresh layout. Each registered LiveData
 * reports back through onFieldChange under local ids 0 to 2, which set dirty bits 0x1, 0x2 and 0x4
 * so the next pass updates only the matching views. Three listener objects built in the
 * constructor route refresh, chip-check and click events to the callback methods, and each
 * forwards to the model when one is set.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import callback.CheckedChangeCallback;
import callback.ClickListener;
import callback.RefreshListener;
import jp.co.lorrovia.android.R;
import jp.co.lorrovia.utils.LiveDataEventsKt;

public class FragmentVelraLixProductsBinding extends VelraLixProductsBinding implements RefreshListener.Listener, CheckedChangeCallback.Listener, ClickListener.Handler {

    /**
     * Slots 0 to 2 hold the swipe-refresh layout, the root layout and the filter chip, which carry
     * binding tags. The ids listed here take slots 3 to 16.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinatorLayout, 3);
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.labelAppealBanner, 5);
        sViewsWithIds.put(R.id.headerAppealBannerLink, 6);
        sViewsWithIds.put(R.id.labelAppealBannerLink, 7);
        sViewsWithIds.put(R.id.imgCommonRightS, 8);
        sViewsWithIds.put(R.id.imgPointMirenkei, 9);
        sViewsWithIds.put(R.id.labelHeader, 10);
        sViewsWithIds.put(androidx.biometric.R.id.scrollView, 11);
        sViewsWithIds.put(R.id.chipGroupFixed, 12);
        sViewsWithIds.put(R.id.separator, 13);
        sViewsWithIds.put(R.id.horizontalScroll, 14);
        sViewsWithIds.put(R.id.chipGroupScrollable, 15);
        sViewsWithIds.put(R.id.recyclerView, 16);
    }
    /**
     * Bits: 0x1 canCheckout changed, 0x2 categoryVisibility changed, 0x4 isStockLoading changed,
     * 0x8 a new view model, 0x10 full rebind. Starting at -1 marks them all.
     */
    public long mDirtyFlags = -1L;
    // listeners
    @Nullable
    public final RefreshListener mboundView0;
    /**
     * Passes check changes of the filter chip to onCheckedChange. It is attached only on a full
     * rebind.
     */
    @Nullable
    public final CheckedChangeCallback mboundView21;
    /**
     * Click listener for the root layout. It is re-attached whenever the canCheckout section
     * reruns.
     */
    @Nullable
    public final ClickListener mboundView11;

    public FragmentVelraLixProductsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: three tagged views in slots 0 to 2, plus the fourteen listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private FragmentVelraLixProductsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (com.google.android.material.chip.ChipGroup) bindings[12]
            , (com.google.android.material.chip.ChipGroup) bindings[15]
            , (com.google.android.material.chip.Chip) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.HorizontalScrollView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.view.View) bindings[13]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.filterChip.setTag(null);
        this.rootLayout.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.mboundView0 = new RefreshListener(this, 1);
        this.mboundView21 = new CheckedChangeCallback(this, 3);
        this.mboundView11 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, but every section mask includes 0x10, so this re-reads all
                // three values and re-attaches the listeners.
                mDirtyFlags = 0x10L;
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
        // 54 is the view-model variable id. Any other id is rejected with false.
        if (54 == variableId) {
            setViewModel((jp.co.lorrovia.presentation.scenes.velralix.productlist.VelraLixProductsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable jp.co.lorrovia.presentation.scenes.velralix.productlist.VelraLixProductsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of the 0x19, 0x1a and 0x1c masks, so a new model re-reads all three
            // LiveData values but skips re-attaching listeners.
            mDirtyFlags |= 0x8L;
        }
        // Notifies property observers of variable 54 before the rebind is scheduled.
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the registrations made in executeBindings: 0 is canCheckout, 1 is
        // categoryVisibility, 2 is isStockLoading.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanCheckout((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCategoryVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelIsStockLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCanCheckout(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCanCheckout, int fieldId) {
        // Only fieldId 0, a new value for the whole LiveData, dirties the view. Any other id
        // returns false and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCategoryVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelCategoryVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsStockLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsStockLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        int viewModelCategoryVisibilityGetValue = 0;
        boolean viewModelCanCheckoutGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCanCheckout = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCategoryVisibility = null;
        boolean viewModelIsStockLoadingGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsStockLoading = null;

        synchronized(this) {
            // Takes a snapshot and clears under the lock, so a change arriving during the pass
            // sets fresh bits for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.lorrovia.presentation.scenes.velralix.productlist.VelraLixProductsViewModel viewModel = mViewModel;
        // 0x1f covers all five bits. Without any of them no LiveData is read or re-registered.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is full rebind, new model or canCheckout. For example, when only isStockLoading
            // fires, the flags are 0x4, and 0x4 & 0x19 is 0, so this section is skipped.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.canCheckout
                    viewModelCanCheckout = viewModel.getCanCheckout();
                }
                // With no model this registers null for slot 0, so no change of the earlier
                // LiveData reaches onFieldChange again.
                updateLiveDataRegistration(0, viewModelCanCheckout);
                if (viewModelCanCheckout != null) {
                    // safeUnbox turns a null Boolean into false, so a missing value leaves the
                    // layout unfocusable and unclickable.
                    viewModelCanCheckoutGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanCheckout.getValue());
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.categoryVisibility
                    viewModelCategoryVisibility = viewModel.getCategoryVisibility();
                }
                updateLiveDataRegistration(1, viewModelCategoryVisibility);
                if (viewModelCategoryVisibility != null) {
                    // A null Integer unboxes to 0, which equals View.VISIBLE, so a missing value
                    // shows the layout.
                    viewModelCategoryVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCategoryVisibility.getValue());
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isStockLoading
                    viewModelIsStockLoading = viewModel.isStockLoadingLive();
                }
                updateLiveDataRegistration(2, viewModelIsStockLoading);
                if (viewModelIsStockLoading != null) {
                    viewModelIsStockLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsStockLoading.getValue());
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listeners depend on no data, so they are attached once per full rebind.
            CompoundButtonBindingAdapter.setListeners(this.filterChip, mboundView21, null);
            this.swipeRefreshLayout.setOnRefreshListener(mboundView0);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.rootLayout.setFocusable(viewModelCanCheckoutGetValue);
            // Sets the click listener and makes the view clickable only when canCheckout is true.
            // It runs together with focusability, so both always agree.
            ViewBindingAdapter.setOnClick(this.rootLayout, mboundView11, viewModelCanCheckoutGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The LiveData value is used directly as a View visibility constant.
            this.rootLayout.setVisibility(viewModelCategoryVisibilityGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // A null or false loading value stops the refresh spinner.
            this.swipeRefreshLayout.setRefreshing(viewModelIsStockLoadingGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onRefreshClick(int flag) {
        // viewModel
        jp.co.lorrovia.presentation.scenes.velralix.productlist.VelraLixProductsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // Events that arrive before setViewModel, or after the model is set to null, are dropped.
        if (viewModelJavaLangObjectNull) {
            viewModel.loadProducts();
        }
    }
    @Override
    public final void onLinkClick(int flag, android.view.View sender) {
        // viewModel
        jp.co.lorrovia.presentation.scenes.velralix.productlist.VelraLixProductsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // Both flag and sender are ignored. Any click routed here only triggers
        // onScrollToTopClick.
        if (viewModelJavaLangObjectNull) {

            viewModel.onScrollToTopClick();
        }
    }
    @Override
    public final void onCheckedChange(boolean isChecked) {
        // viewModel
        jp.co.lorrovia.presentation.scenes.velralix.productlist.VelraLixProductsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Unchecking the chip does nothing. Only a change to checked clears the category tag.
            if (isChecked) {
                viewModel.clearCategoryTag();
            }
        }
    }

}
