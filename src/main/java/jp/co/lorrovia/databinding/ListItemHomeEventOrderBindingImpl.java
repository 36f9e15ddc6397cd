package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import app.home.eventorder.HomeEventOrderUiModel;
import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.view.TextColorUiModel;
import jp.co.lorrovia.presentation.view.TextUiModel;

/**
 * Binds list_item_home_event_order. Slot 0 is the root; slots 1 to 6 are the tagged views bound from the view model
 * (title, reservation label, end date, expiration tag, custom tag, expiration group); slots 7 to 9 are found by id.
 */
public class ListItemHomeEventOrderBindingImpl extends ListItemHomeEventOrderBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.containerTitle, 7);
        sViewsWithIds.put(R.id.dividerVertical, 8);
        sViewsWithIds.put(R.id.recyclerViewImageItem, 9);
    }

    public ListItemHomeEventOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ListItemHomeEventOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[1]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[2]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[3]
            , (jp.co.evtevan.jetpack.ui.tagslabels.LDIRoundedL) bindings[4]
            , (jp.co.evtevan.jetpack.ui.tagslabels.LDIRoundedL) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (View) bindings[7]
            , (View) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        ((View) bindings[0]).setTag(null);
        this.textTitle.setTag(null);
        this.textReserve.setTag(null);
        this.textReserveEnd.setTag(null);
        this.labelExpirationTag.setTag(null);
        this.labelExpirationCustomTag.setTag(null);
        this.groupExpiration.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (54 == variableId) {
            setViewModel((HomeEventOrderUiModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HomeEventOrderUiModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeEventOrderUiModel viewModel = mViewModel;
        String title = null;
        String reserveEnd = null;
        TextColorUiModel reserveTextColor = null;
        TextColorUiModel reserveDateColor = null;
        int expirationVisibility = View.VISIBLE;
        TextUiModel expirationTag = null;
        Integer expirationTagVisibility = null;
        TextUiModel expirationCustomTag = null;
        Integer expirationCustomTagVisibility = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                title = viewModel.getTitle();
                reserveEnd = viewModel.getReserveEnd();
                reserveTextColor = viewModel.getReserveTextColor();
                reserveDateColor = viewModel.getReserveDateColor();
                expirationVisibility = viewModel.getExpirationVisibility();
                expirationTag = viewModel.getExpirationTag();
                expirationTagVisibility = viewModel.getExpirationTagVisibility();
                expirationCustomTag = viewModel.getExpirationCustomTag();
                expirationCustomTagVisibility = viewModel.getExpirationCustomTagVisibility();
            }
            this.textTitle.setText(title);
            TextColorUiModel.TextColorBindingAdapters.bindTextColor(this.textReserve, reserveTextColor);
            this.textReserveEnd.setText(reserveEnd);
            TextColorUiModel.TextColorBindingAdapters.bindTextColor(this.textReserveEnd, reserveDateColor);
            this.groupExpiration.setVisibility(expirationVisibility);
            TextUiModel.TextUiModelBindingAdapters.bindText(this.labelExpirationTag, expirationTag);
            this.labelExpirationTag.setVisibility(ViewDataBinding.safeUnbox(expirationTagVisibility));
            TextUiModel.TextUiModelBindingAdapters.bindText(this.labelExpirationCustomTag, expirationCustomTag);
            this.labelExpirationCustomTag.setVisibility(ViewDataBinding.safeUnbox(expirationCustomTagVisibility));
        }
    }

    /**
     * Bits: 0x1 viewModel, 0x2 full rebind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
