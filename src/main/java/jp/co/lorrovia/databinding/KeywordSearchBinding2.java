/*
 * Drives a keyword-search screen's progress bar from its view model's loading LiveData.
 * setViewModel and LiveData changes each set a bit in pendingFlags and request a rebind.
 * executeBindings then takes and clears those bits, re-registers the loading LiveData as observed
 * field 0, and shows or hides the bar. The toolbar, search view and spacer are only mapped and
 * passed to the parent.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.storesearch.KeywordSearchViewModel;
import jp.co.evtevan.jetpack.ui.widget.LDISearchView;

public class KeywordSearchBinding2 extends KeywordSearchBinding {

    /**
     * Maps three view ids to binding slots 2, 3 and 4. Slot 0 is the root and slot 1 is the
     * progress bar, both found through their binding tags.
     */
    @Nullable
    public static final SparseIntArray keywordSearchIds = new SparseIntArray();
    /**
     * Bit 1 means the loading value changed, bit 2 the view model was replaced, and bit 4 a full
     * invalidate. The value -1 sets every bit.
     */
    public long pendingFlags = -1;

    @NonNull
    public final ProgressBar progressBar;

    static {
        keywordSearchIds.put(R.id.toolbar, 2);
        keywordSearchIds.put(R.id.editTextKeywordSearch, 3);
        keywordSearchIds.put(R.id.space, 4);
    }

    public KeywordSearchBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, (ViewDataBinding.IncludedLayouts) null, keywordSearchIds));
    }

    private KeywordSearchBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, Object[] bindings) {
        super(dataBindingComponent, view, (ConstraintLayout) bindings[0], (LDISearchView) bindings[3], (Space) bindings[4], (Toolbar) bindings[2]);
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        // 24 is the same variable id that setViewModel announces, and any other id is declined.
        if (24 != i) {
            return false;
        }
        setViewModel((KeywordSearchViewModel) obj);
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onChangeViewModelIsSearching((LiveData) obj, i2);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelIsSearching(LiveData<Boolean> liveData, int i) {
        // Only a change reported with field id 0 is taken. Returning true makes ViewDataBinding
        // schedule a rebind.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.pendingFlags |= 1;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.pendingFlags;
            this.pendingFlags = 0;
        }
        KeywordSearchViewModel keywordSearchViewModel = this.viewModel;
        int i = 0;
        // Any of bits 1, 2 or 4 triggers the update. For example, after setViewModel alone
        // pendingFlags is 2, and 2 & 7 is 2, so the loading value is read again.
        long i2 = j & 7;
        if (i2 != 0) {
            LiveData isSearching = keywordSearchViewModel != null ? keywordSearchViewModel.getLoading() : null;
            // Registering on each pass moves the observer to the current model's LiveData, and
            // passing null drops the old observer.
            updateLiveDataRegistration(0, isSearching);
            // A null view model, a null LiveData or a null value all unbox to false.
            boolean unbox = ViewDataBinding.safeUnbox(isSearching != null ? (Boolean) isSearching.getValue() : null);
            if (i2 != 0) {
                if (unbox) {
                    j |= 16;
                } else {
                    j |= 8;
                }
            }
            // The progress bar is shown only while a search is running.
            if (!unbox) {
                // 8 is View.GONE. When loading is true, i stays 0, which is View.VISIBLE.
                i = 8;
            }
        }
        if ((j & 7) != 0) {
            this.progressBar.setVisibility(i);
        }
    }

    @Override
    public final void setViewModel(@Nullable KeywordSearchViewModel keywordSearchViewModel) {
        // The field is assigned before the flag is set, so the next rebind reads the new model.
        this.viewModel = keywordSearchViewModel;
        synchronized (this) {
            this.pendingFlags |= 2;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
}
