/*
 * Binds one text value to the label of a circular-button setting row and tracks when that label
 * needs refreshing. The constructor maps the inflated views, clears their binding tags and marks
 * everything dirty. setText or setVariable stores the text and sets a dirty bit. The later
 * executeBindings pass copies and clears the bits under the object's lock and writes the text only
 * when a relevant bit is set.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import jp.co.lorrovia.android.R;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonCircle;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public class BrateTecSettingBinding extends TextImageButtonBinding {
    @Nullable
    public static final android.util.SparseIntArray viewIndexes = new android.util.SparseIntArray();

    static {
        viewIndexes.put(R.id.guidelineStart, 2);
        viewIndexes.put(R.id.guidelineEnd, 3);
        viewIndexes.put(R.id.containerBrateTec, 4);
        viewIndexes.put(R.id.imgPontaLogo, 5);
        viewIndexes.put(R.id.imgPonta, 6);
        viewIndexes.put(R.id.btnShowSetting, 7);
        viewIndexes.put(R.id.labelShowSetting, 8);
    }

    /**
     * Bit 0x1 marks a changed text and bit 0x2 a full invalidation; invalidateAll in the
     * constructor replaces the all-ones start value with 0x2.
     */
    public long dirtyFlags = -1L;

    public BrateTecSettingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIndexes));
    }

    private BrateTecSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LDIButtonCircle) bindings[7], (SimpleDraweeView) bindings[6], (LDITextView) bindings[1]);
        androidx.constraintlayout.widget.ConstraintLayout container = (ConstraintLayout) bindings[0];
        container.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the id that setText also reports is accepted; any other id returns false, so the
        // caller knows the variable was not taken.
        if (12 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setText(@Nullable String text) {
        this.mText = text;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String text = this.mText;

        // Mask 0x3 covers both bits. After construction the flags are 0x2 and after setText they
        // are 0x1, and either case pushes the current text into the label.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, text);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
