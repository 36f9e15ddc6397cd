/*
 * Concrete binding for a coupon point area that fills the widgets of TrialCouponPointAreaBinding
 * and applies a TrialCouponPointAreaUiModel to them. mapBindings places the views into a 15-slot
 * array, and the constructor wires them up and invalidates. setUiModel stores the model, sets a
 * dirty bit and requests a rebind. executeBindings then reads visibility, point colour and display
 * text from the model and pushes them to the card and the two text views.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.coupon.list.TrialCouponPointAreaUiModel;
import jp.co.lorrovia.presentation.view.TextColorUiModel;
import jp.co.evtevan.jetpack.ui.cards.LDICardView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public class TrialCouponPointAreaBinding2 extends TrialCouponPointAreaBinding {

    /**
     * Maps ids to slots for views found by id; slots 0 to 3 are absent because mapBindings fills
     * them from binding tags, which the constructor clears afterwards.
     */
    @Nullable
    public static final SparseIntArray viewIndexMap;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.labelPoint, 4);
        viewIndexMap.put(R.id.btnSwitchPointCard, 5);
        viewIndexMap.put(R.id.btnRefreshPoints, 6);
        viewIndexMap.put(R.id.labelRefreshPoints, 7);
        viewIndexMap.put(R.id.imgRefreshPoints, 8);
        viewIndexMap.put(R.id.divider, 9);
        viewIndexMap.put(R.id.btnUsedHistory, 10);
        viewIndexMap.put(R.id.futureTrialCouponContainerRoot, 11);
        viewIndexMap.put(R.id.futureTrialCouponContainer, 12);
        viewIndexMap.put(R.id.labelFutureTrialCoupon, 13);
        viewIndexMap.put(R.id.btnFutureTrialCoupon, 14);
    }

    /**
     * Bit 0x1 marks a new UI model and 0x2 marks a full invalidate; the field starts with all bits
     * set until the constructor's invalidateAll replaces it with 0x2.
     */
    public long pendingFlags = -1;

    public TrialCouponPointAreaBinding2(@Nullable DataBindingComponent component, @NonNull View view) {
        // The 15 slots hold the root at 0, tagged views at 1 to 3 and mapped ids up to 14.
        this(component, view, mapBindings(component, view, 15, null, viewIndexMap));
    }

    private TrialCouponPointAreaBinding2(@Nullable DataBindingComponent component, @NonNull View view, Object[] os) {
        super(component, view,
                (ConstraintLayout) os[6],
                (FrameLayout) os[5],
                (LDITextView) os[10],
                (LDICardView) os[1],
                (LinearLayout) os[12],
                (LDITextView) os[3],
                (LDITextView) os[2]
                );
        this.cardView.setTag(null);
        this.textPrimary.setTag(null);
        ((ConstraintLayout) os[0]).setTag(null);
        this.textSecondary.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // executeBindings still writes the views after this, because its mask 0x3 includes
                // 0x2 even when no model was ever set.
                pendingFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 52 is the variable id handled by setUiModel
        if (52 == variableId) {
            setUiModel((TrialCouponPointAreaUiModel) variable);
        }
        else {
            // Any other id is not handled here, so false tells the caller the value was ignored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setUiModel(@Nullable TrialCouponPointAreaUiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            pendingFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 52 changed; this call does not update
        // the views itself.
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setUiModel that arrives during
            // the update sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        // Read once into a local so every update below uses the same model.
        TrialCouponPointAreaUiModel uiModel = mUiModel;
        // Defaults used when the model is null: visibility 0, which is View.VISIBLE, and null
        // colour and text.
        int uiModelCardVisibility = 0;
        TextColorUiModel uiModelPointColor = null;
        String uiModelDisplayPoint = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (uiModel != null) {
                uiModelPointColor = uiModel.getPointColor();
                uiModelDisplayPoint = uiModel.getDisplayPoint();
                uiModelCardVisibility = uiModel.getCardVisibility();
            }
        }
        // Flags of 0x1 after setUiModel or 0x2 after invalidateAll both pass this mask, while 0
        // skips every view write.
        if ((dirtyFlags & 0x3L) != 0) {
            this.cardView.setVisibility(uiModelCardVisibility);
            // textPrimary gets only the colour, while textSecondary gets both the display text and
            // the same colour.
            TextColorUiModel.TextColorBindingAdapters.bindTextColor(this.textPrimary, uiModelPointColor);
            TextViewBindingAdapter.setText(this.textSecondary, uiModelDisplayPoint);
            TextColorUiModel.TextColorBindingAdapters.bindTextColor(this.textSecondary, uiModelPointColor);
        }
    }
}
