/*
 * Binds the Boolean LiveData from a NoticeViewModel's getLoadingState to the refreshing indicator
 * of a SwipeRefreshLayout. Three dirty bits drive this: 0x1 when that LiveData reports a change,
 * 0x2 when a new view model is set, and 0x4 from invalidateAll. Each executeBindings pass fetches
 * the LiveData and registers it in local field slot 0, so later changes arrive at onFieldChange.
 * It then applies the current value. A change sets bit 0x1 through
 * onChangeNoticeViewModelRefreshing, and the rebind that follows re-reads the value.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.lorrovia.android.R;

public class NoticeListBinding extends NoticeBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the RecyclerView is mapped by id, at slot 1. Slot 0 is the root SwipeRefreshLayout
        // passed to the superclass below.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    public NoticeListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private NoticeListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4. executeBindings tests 0x7, so this one bit forces a full
                // pass.
                mDirtyFlags = 0x4L;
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
        // Id 54 is the only accepted variable. The value must be a NoticeViewModel or the cast
        // throws; other ids return false.
        if (54 == variableId) {
            setNoticeViewModel((jp.co.lorrovia.presentation.scenes.notice.NoticeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2 so the next pass fetches the LiveData from the new model. A null model is
     * allowed and ends with setRefreshing(false).
     */
    @Override
    public final void setNoticeViewModel(@Nullable jp.co.lorrovia.presentation.scenes.notice.NoticeViewModel NoticeViewModel) {
        this.mNoticeViewModel = NoticeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNoticeViewModelRefreshing((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks bit 0x1 and requests a rebind by returning true; other field ids are
     * ignored.
     */
    private boolean onChangeNoticeViewModelRefreshing(androidx.lifecycle.LiveData<java.lang.Boolean> NoticeViewModelRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean noticeViewModelRefreshingGet = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> noticeViewModelRefreshing = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxNoticeViewModelRefreshingGet = false;
        jp.co.lorrovia.presentation.scenes.notice.NoticeViewModel noticeViewModel = mNoticeViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
                if (noticeViewModel != null) {
                    noticeViewModelRefreshing = noticeViewModel.getLoadingState();
                }
                // Runs even when the LiveData is null, so slot 0 is re-registered on every pass.
                // The registration therefore follows the current view model instead of an earlier
                // one.
                updateLiveDataRegistration(0, noticeViewModelRefreshing);

                if (noticeViewModelRefreshing != null) {
                    noticeViewModelRefreshingGet = noticeViewModelRefreshing.getValue();
                }

                // safeUnbox turns a null Boolean into false. A null view model, a null LiveData or
                // a LiveData with no value all end with refreshing off.
                androidxDatabindingViewDataBindingSafeUnboxNoticeViewModelRefreshingGet = androidx.databinding.ViewDataBinding.safeUnbox(noticeViewModelRefreshingGet);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.refreshLayout.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxNoticeViewModelRefreshingGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): noticeViewModel.refreshing
        flag 1 (0x2L): noticeViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
