/*
 * Shows the state of a store-search page on a toolbar and web view. setStore keeps the
 * ZenrinSearchStoreUiModel and raises 0x1, and invalidateAll raises 0x2. On either bit,
 * executeBindings reads four values from the model and applies them: tint colour resources to the
 * back and forward buttons, and visibilities to the progress bar and web view. A null model leaves
 * all four at 0, which as a visibility equals View.VISIBLE. The title and close views are mapped
 * and handed to the superclass but are not bound here.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.zenrinsearchstore.ZenrinSearchStoreUiModel;
import jp.co.lorrovia.presentation.view.ViewBindingAdapters;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;
import jp.co.evtevan.jetpack.ui.widget.LDIWebView;

public class WebViewToolbarBinding extends ZenrinStoreBinding {

    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // These ids fill slots 5 to 7. The bound views take slots 1 to 4 and the ConstraintLayout
        // slot 0, so eight slots are mapped.
        VIEW_IDS.put(jp.co.lorrovia.android.R.id.toolbar, 5);
        VIEW_IDS.put(jp.co.lorrovia.android.R.id.txtTitle, 6);
        VIEW_IDS.put(jp.co.lorrovia.android.R.id.btnClose, 7);
    }

    public WebViewToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private WebViewToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slots 7 and 6 are passed on but get no setTag(null) call below, as nothing is bound to
        // them.
        super(bindingComponent, root
                , (LDIImageView) bindings[1]
                , (LDIImageView) bindings[2]
                , (LDIImageView) bindings[7]
                , (ProgressBar) bindings[4]
                , (LDITextView) bindings[6]
                , (LDIWebView) bindings[3]
        );
        this.backButton.setTag(null);
        this.forwardButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x2 makes the first pass apply values even before setStore is called.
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 52 sets the store; other ids return false.
            if (52 == variableId) {
                setStore((ZenrinSearchStoreUiModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setStore(@Nullable ZenrinSearchStoreUiModel store) {
        this.mStore = store;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and zeroed together, so a setStore during this pass raises a flag
            // that triggers another pass.
            mDirtyFlags = 0;
        }
        ZenrinSearchStoreUiModel store = this.mStore;

        int storeProgressBarVisibility = 0;
        int storeBackButtonTintColorResId = 0;
        int storeNextButtonTintColorResId = 0;
        int storeWebViewVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null store the four values stay 0: tint resource id 0 for both buttons,
                // and visibility 0 (View.VISIBLE) for both the progress bar and the web view.
                if (store != null) {
                    // read store.progressBarVisibility
                    storeProgressBarVisibility = store.getProgressBarVisibility();
                    // read store.backButtonTintColorResId
                    storeBackButtonTintColorResId = store.getBackButtonTintColorResId();
                    // read store.nextButtonTintColorResId
                    storeNextButtonTintColorResId = store.getNextButtonTintColorResId();
                    // read store.webViewVisibility
                    storeWebViewVisibility = store.getWebViewVisibility();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.bindTintColor(this.backButton, storeBackButtonTintColorResId);
            // The store's next-button tint is applied to forwardButton.
            ViewBindingAdapters.bindTintColor(this.forwardButton, storeNextButtonTintColorResId);
            this.progressBar.setVisibility(storeProgressBarVisibility);
            this.webView.setVisibility(storeWebViewVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): store
        flag 1 (0x2L): null
    flag mapping end*/
}
