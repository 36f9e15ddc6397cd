/*
 * Maps a lottery point layout and hands five of its views to AnimatedBannerBinding. No values are
 * bound, so executeBindings only clears the flag that invalidateAll sets in the constructor.
 */
package jp.co.lorrovia.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;

import jp.co.lorrovia.android.R;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public class LotteryPointBinding extends AnimatedBannerBinding {

    /**
     * Six ids map to slots 1 to 6, and slot 0 is the outer ConstraintLayout, which is why
     * mapBindings is asked for 7 slots.
     */
    @Nullable
    public static final android.util.SparseIntArray pointIdMap;
    public long dirtyFlags = -1;

    static {
        pointIdMap = new android.util.SparseIntArray();
        pointIdMap.put(R.id.layoutTitle, 1);
        pointIdMap.put(R.id.imgPointTitle, 2);
        pointIdMap.put(R.id.txtPoint, 3);
        pointIdMap.put(R.id.labelPointUnit, 4);
        pointIdMap.put(R.id.lottieLotteryAnimation, 5);
        pointIdMap.put(R.id.imgMessage, 6);
    }


    public LotteryPointBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, pointIdMap));
    }

    // The views are mapped before the base constructor runs.
    private LotteryPointBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives slots 6, 2, 4, 5 and 3 in that order rather than by slot number, so
        // this order has to follow the base constructor's parameters; a layout view of another
        // type fails its cast.
        super(bindingComponent, root, (LDIImageView) bindings[6]
            , (LDIImageView) bindings[2]
            , (LDITextView) bindings[4]
            , (LottieAnimationView) bindings[5]
            , (LDITextView) bindings[3]);
        final FrameLayout layoutTitle = (FrameLayout) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Nothing is written to views; clearing the flag is all a pass does, and it makes
        // hasPendingBindings false afterwards.
        synchronized (this) {
            dirtyFlags = 0;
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing the value, since no view here reads a
        // variable.
        boolean variableWasSet = true;
        return variableWasSet;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so only invalidateAll can mark this binding dirty.
        return false;
    }
}
