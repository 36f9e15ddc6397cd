/*
 * Implements the fragment layout binding. It maps the inflated view tree to numbered slots,
 * registers listeners on two observable Boolean fields of the view model, and applies their values
 * to codeArea and two included layouts. Changes arrive through setCalbeZaViewModel or
 * onFieldChange, which set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the lock and re-reads only the values whose masks overlap them, then
 * flushes both included bindings. The slot numbers in the static tables, the constructor's casts
 * and the registration ids 0 and 1 must stay in step.
 */
package jp.bravovel.calbeza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;

import jp.bravovel.calbeza.BR;
import jp.bravovel.calbeza.R;
import jp.bravovel.calbeza.ui.home.CalbeZaViewModel;
import jp.bravovel.calbeza.util.extension.ViewExtensionKt;

/**
 * Binds two observable flags of CalbeZaViewModel. isDisplayIndicator drives the included progress
 * layout. isError drives the included error layout and also codeArea, which is shown whenever
 * isError is not true.
 */
public class FragmentCalbeZaBindingImpl extends FragmentCalbeZaBinding {

    /**
     * Slot 0, the root frame, includes the progress layout, whose binding lands in slot 4. Slot 1,
     * upperLayout, includes the error layout, bound into slot 3. The size 52 matches the slot
     * count passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 5 to 51, so mapBindings can place views found by id. Slots 0 to 4 are
     * filled from binding tags and the include table instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(52);
        sIncludes.setIncludes(0, new String[]{"jp_bravovel_calbeza_include_progress"}, new int[]{4}, new int[]{R.layout.jp_bravovel_calbeza_include_progress});
        sIncludes.setIncludes(1, new String[]{"jp_bravovel_calbeza_include_qr_error"}, new int[]{3}, new int[]{R.layout.jp_bravovel_calbeza_include_qr_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.qrScreen, 5);
        sViewsWithIds.put(R.id.calbeZaTabGroup, 6);
        sViewsWithIds.put(R.id.tabBarcodeArea, 7);
        sViewsWithIds.put(R.id.tabBarcodeIcon, 8);
        sViewsWithIds.put(R.id.tabBarcode, 9);
        sViewsWithIds.put(R.id.tabScanArea, 10);
        sViewsWithIds.put(R.id.tabScanIcon, 11);
        sViewsWithIds.put(R.id.tabScan, 12);
        sViewsWithIds.put(R.id.tabUnderLineBarcode, 13);
        sViewsWithIds.put(R.id.tabUnderLineScan, 14);
        sViewsWithIds.put(R.id.qrRefresh, 15);
        sViewsWithIds.put(R.id.qrArea, 16);
        sViewsWithIds.put(R.id.lowerLayout, 17);
        sViewsWithIds.put(R.id.setCouponInfoWrapper, 18);
        sViewsWithIds.put(R.id.setCouponInfo, 19);
        sViewsWithIds.put(R.id.setCouponInfoLogo, 20);
        sViewsWithIds.put(R.id.setCouponInfoImage, 21);
        sViewsWithIds.put(R.id.appliedCouponName, 22);
        sViewsWithIds.put(R.id.setCouponInfoOther, 23);
        sViewsWithIds.put(R.id.setCouponInfoOtherCount, 24);
        sViewsWithIds.put(R.id.setCouponInfoError, 25);
        sViewsWithIds.put(R.id.textArea, 26);
        sViewsWithIds.put(R.id.hiddenButton, 27);
        sViewsWithIds.put(R.id.balance, 28);
        sViewsWithIds.put(R.id.prepaidBalanceNoAmount, 29);
        sViewsWithIds.put(R.id.prepaidBalance, 30);
        sViewsWithIds.put(R.id.yenTextView, 31);
        sViewsWithIds.put(R.id.qrChargeButton, 32);
        sViewsWithIds.put(R.id.variableIconArea, 33);
        sViewsWithIds.put(R.id.gachaArea, 34);
        sViewsWithIds.put(R.id.icon, 35);
        sViewsWithIds.put(R.id.title, 36);
        sViewsWithIds.put(R.id.subText, 37);
        sViewsWithIds.put(R.id.arrow, 38);
        sViewsWithIds.put(R.id.pointArea, 39);
        sViewsWithIds.put(R.id.pontaPointIcon, 40);
        sViewsWithIds.put(R.id.defaultPointIcon, 41);
        sViewsWithIds.put(R.id.defaultPointText, 42);
        sViewsWithIds.put(R.id.prepaidPoint, 43);
        sViewsWithIds.put(R.id.illegalPrepaidPoint, 44);
        sViewsWithIds.put(R.id.pointTextView, 45);
        sViewsWithIds.put(R.id.pointWithBadge, 46);
        sViewsWithIds.put(R.id.transitionToPointWebIcon, 47);
        sViewsWithIds.put(R.id.bottomSpace, 48);
        sViewsWithIds.put(R.id.campaignArea, 49);
        sViewsWithIds.put(R.id.qrCampaign, 50);
        sViewsWithIds.put(R.id.setCouponList, 51);
    }

    // views
    @NonNull
    private final FrameLayout progressContainer;
    /**
     * Binding of the included progress layout, taken from slot 4; its pending work is executed at
     * the end of every rebind of this binding.
     */
    @Nullable
    private final JpBravovelCalbezaIncludeProgressBinding progressBinding;
    /**
     * Binding of the included error layout, taken from slot 3; it is handled the same way as the
     * progress binding.
     */
    @Nullable
    private final JpBravovelCalbezaIncludeQrErrorBinding qrErrorBinding;

    // Bit 0: isDisplayIndicator, bit 1: isError, bit 2: view model, bit 3: full rebind
    private long mDirtyFlags = -1L;

    /**
     * Walks the view tree with the two tables above to fill a 52-entry slot array, then hands that
     * array to the private constructor.
     */
    public FragmentCalbeZaBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 52, sIncludes, sViewsWithIds));
    }

    private FragmentCalbeZaBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Passes 2 as the local field count, one for each observable registered in
        // executeBindings. Each cast reads the slot the tables assign to that view, so codeArea
        // comes from slot 2 and upperLayout from slot 1.
        super(component, view, 2, (TextView) bindings[22], (ImageView) bindings[38], (RadioGroup) bindings[6], (LinearLayout) bindings[28],
                (Space) bindings[48], (LinearLayout) bindings[49], (LinearLayout) bindings[2], (ImageView) bindings[41], (TextView) bindings[42],
                (LinearLayout) bindings[34], (ImageView) bindings[27], (ImageView) bindings[35], (TextView) bindings[44], (LinearLayout) bindings[17],
                (LinearLayout) bindings[39], (TextView) bindings[45], (ImageView) bindings[46], (ImageView) bindings[40], (FrameLayout) bindings[30],
                (TextView) bindings[29], (FrameLayout) bindings[43], (LinearLayout) bindings[16], (RecyclerView) bindings[50],
                (LinearLayout) bindings[32], (SwipeRefreshLayout) bindings[15], (LinearLayout) bindings[5], (ConstraintLayout) bindings[19],
                (TextView) bindings[25], (ImageView) bindings[21], (MaterialCardView) bindings[20], (LinearLayout) bindings[23],
                (TextView) bindings[24], (FrameLayout) bindings[18], (LinearLayout) bindings[51], (TextView) bindings[37], (RadioButton) bindings[9],
                (LinearLayout) bindings[7], (ImageView) bindings[8], (RadioButton) bindings[12], (LinearLayout) bindings[10],
                (ImageView) bindings[11], (View) bindings[13], (View) bindings[14], (LinearLayout) bindings[26], (TextView) bindings[36],
                (ImageView) bindings[47], (LinearLayout) bindings[1], (FrameLayout) bindings[33], (TextView) bindings[31]);
        // codeArea has no entry in sViewsWithIds and was located by its tag; the tag is cleared
        // once the view is captured.
        codeArea.setTag(null);
        progressContainer = (FrameLayout) bindings[0];
        progressContainer.setTag(null);
        progressBinding = (JpBravovelCalbezaIncludeProgressBinding) bindings[4];
        // Links the included binding to this one, so its rebind requests go through this binding
        // rather than being scheduled separately.
        setContainedBinding(progressBinding);
        qrErrorBinding = (JpBravovelCalbezaIncludeQrErrorBinding) bindings[3];
        setContainedBinding(qrErrorBinding);
        upperLayout.setTag(null);
        // Stores this binding as the root view's tag, where the library looks it up from the view.
        setRootTag(view);
        // Sets the full-rebind bit and schedules the first executeBindings, replacing the initial
        // -1 value of mDirtyFlags.
        invalidateAll();
    }

    /**
     * Handles local field 0. Only a whole-object change (BR._all, which ObservableField reports
     * when its value is set) marks bit 0 and returns true. Any other field id returns false and
     * causes no rebind.
     */
    private boolean onChangeCalbeZaViewModelIsDisplayIndicator(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles local field 1 in the same way, marking bit 1.
     */
    private boolean onChangeCalbeZaViewModelIsError(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * The masks decide which values are re-read. 0xd (bits 0, 2 and 3) covers isDisplayIndicator,
     * and 0xe (bits 1, 2 and 3) covers isError, so a view-model swap or a full rebind refreshes
     * both. For example, dirty bits 0x2 skip the indicator block, leave isDisplayIndicator null,
     * and update only codeArea and the error include.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking the flags and clearing them under the lock means a change reported during
            // this pass sets fresh bits for the next pass instead of being wiped by this one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CalbeZaViewModel calbeZaViewModel = this.mCalbeZaViewModel;
        boolean codeAreaVisible = false;
        Boolean isError = null;
        Boolean isDisplayIndicator;
        if ((0xfL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xdL) != 0L) {
                ObservableField<Boolean> displayIndicator;
                if (calbeZaViewModel != null) {
                    displayIndicator = calbeZaViewModel.isDisplayIndicator();
                } else {
                    displayIndicator = null;
                }
                // Moves the slot-0 listener to the current field and drops any listener on a
                // previous field. With a null model or field it only unregisters, and the value
                // stays null.
                updateRegistration(0, displayIndicator);
                if (displayIndicator != null) {
                    isDisplayIndicator = displayIndicator.get();
                } else {
                    isDisplayIndicator = null;
                }
            } else {
                isDisplayIndicator = null;
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                ObservableField<Boolean> error;
                if (calbeZaViewModel != null) {
                    error = calbeZaViewModel.isError();
                } else {
                    error = null;
                }
                // Same re-registration as above, for slot 1 and the error field.
                updateRegistration(1, error);
                if (error != null) {
                    isError = error.get();
                }
                // safeUnbox turns null into false, so a missing model or error field gives
                // codeAreaVisible true, and only isError equal to TRUE hides the area. Example:
                // isError null, then !false, which gives true.
                codeAreaVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(isError)));
            }
        } else {
            isDisplayIndicator = null;
        }
        if ((0xeL & dirtyFlags) != 0L) {
            ViewExtensionKt.visible(codeArea, codeAreaVisible);
            // The raw Boolean, which may be null, is handed to the included error layout.
            qrErrorBinding.setVisible(isError);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            // Likewise, the indicator value, which may be null, goes unchanged to the progress
            // include.
            progressBinding.setVisible(isDisplayIndicator);
        }
        // The includes run on every pass, even when none of this binding's bits were set, because
        // their own rebind requests are routed through this binding.
        ViewDataBinding.executeBindingsOn(qrErrorBinding);
        ViewDataBinding.executeBindingsOn(progressBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if any bit of this binding is set or either include still has work.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (qrErrorBinding.hasPendingBindings()) {
            return true;
        }
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 3 alone falls inside both masks, so every value is
            // re-read on the next pass.
            mDirtyFlags = 8L;
        }
        // Invalidates the includes as well, so they fully rebind in the same pass.
        qrErrorBinding.invalidateAll();
        progressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the id given to updateRegistration: 0 is the indicator field and 1 the
        // error field. Any other id is ignored.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeCalbeZaViewModelIsError((ObservableField<Boolean>) object, fieldId);
        }
        return onChangeCalbeZaViewModelIsDisplayIndicator((ObservableField<Boolean>) object, fieldId);
    }

    @Override
    public void setCalbeZaViewModel(@Nullable CalbeZaViewModel calbeZaViewModel) {
        // The field is assigned before bit 2 is marked, so the scheduled pass reads the new model.
        // A null model leaves codeArea visible and gives both includes a null value.
        this.mCalbeZaViewModel = calbeZaViewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        // Notifies callbacks registered on this binding for the calbeZaViewModel property.
        notifyPropertyChanged(BR.calbeZaViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        // Forwards the owner to both includes, so they observe with the same lifecycle as this
        // binding.
        super.setLifecycleOwner(owner);
        qrErrorBinding.setLifecycleOwner(owner);
        progressBinding.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        // Only the view-model variable is recognised. Other ids return false, so generic callers
        // can tell the variable was not applied.
        if (BR.calbeZaViewModel == variableId) {
            setCalbeZaViewModel((CalbeZaViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
