/*
 * Shows or hides the store-setting register button from one RegisterButtonState. setStoreSetting
 * stores the state, sets bit 1 and requests a rebind, and invalidateAll sets bit 2.
 * executeBindings clears the flags under the lock and applies the state's visibility when either
 * bit is set. The icon, label and guideline views are mapped but not bound.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.mystore.setting.RegisterButtonState;
import jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonLiner;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public class MyStoreSettingBinding2
extends StoreSettingBinding2 {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 2);
        sViewsWithIds.put(R.id.guidelineEnd, 3);
        sViewsWithIds.put(R.id.imgAlcohol, 4);
        sViewsWithIds.put(R.id.labelAlcohol, 5);
        sViewsWithIds.put(R.id.imgFF, 6);
        sViewsWithIds.put(R.id.labelFF, 7);
        sViewsWithIds.put(R.id.labelMyStoreExplain, 8);
    }

    public MyStoreSettingBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Nine slots: 0 the root, 1 the button, and 2 to 8 the id-only views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, null, sViewsWithIds));
    }

    private MyStoreSettingBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, Object[] bindings) {
        super(dataBindingComponent, view, (LDIButtonLiner) bindings[1]);
        // type checks of the mapped views that are not bound
        Guideline guidelineEnd = (Guideline) bindings[3];
        Guideline guidelineStart = (Guideline) bindings[2];
        LDIImageView imgAlcohol = (LDIImageView) bindings[4];
        LDIImageView imgFF = (LDIImageView) bindings[6];
        LDITextView labelAlcohol = (LDITextView) bindings[5];
        LDITextView labelFF = (LDITextView) bindings[7];
        FallbackLineSpacingNoneTextView labelMyStoreExplain = (FallbackLineSpacingNoneTextView) bindings[8];
        this.mDirtyFlags = -1L;
        // Clears the tags that were used to locate the button and the root, so neither view keeps
        // a binding tag.
        this.button.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RegisterButtonState registerButtonState = this.mStoreSetting;
        int n = 0;
        // Mask 3 covers both a new state (bit 1) and a full rebind (bit 2). With a null state, n
        // stays 0, which is View.VISIBLE, so the button is shown.
        if ((l & 3L) != 0L && registerButtonState != null) {
            n = registerButtonState.getVisibility();
        }
        // For example, flags of 2 from invalidateAll with no state set give 2 & 3 = 2, so the
        // button is made visible.
        if ((l & 3L) != 0L) {
            this.button.setVisibility(n);
        }
    }

    @Override
    public final void setStoreSetting(@Nullable RegisterButtonState registerButtonState) {
        this.mStoreSetting = registerButtonState;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Id 52 is the one that setVariable matches, so observers of that id learn that the state
        // changed.
        this.notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags instead of ORing them in. Bit 2 alone is enough because
            // executeBindings treats bits 1 and 2 alike.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, Object object, int n2) {
        return false;
    }

    @Override
    public final boolean setVariable(int n, @Nullable Object object) {
        // Only id 52 is accepted. Other ids return false and leave the state unchanged.
        if (52 == n) {
            this.setStoreSetting((RegisterButtonState)object);
            return true;
        }
        return false;
    }
}
