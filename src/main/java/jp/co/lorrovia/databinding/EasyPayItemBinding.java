/*
 * Shows one easy-pay payment entry. setEasyPay stores the item model and raises flag 0x1, and
 * invalidateAll raises 0x2. executeBindings takes and clears the flags under the lock and, if
 * either bit is set, copies the model's icon, label and button visibility into the views. The
 * release button and the setting button get opposite visibilities from the one boolean, so exactly
 * one of them shows. A null model leaves the defaults: false visibility, icon id 0 and a null
 * label.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.BindingAdapters;
import jp.co.lorrovia.presentation.scenes.settings.easypay.EasyPaySettingPaymentItemUiModel;
import jp.co.lorrovia.presentation.view.TextUiModel;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonLiner;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonLinerDelete;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public class EasyPayItemBinding extends EasyPayBinding {

    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // The two guidelines take slots 5 and 6. Slots 1 to 4 are the views handed to the
        // superclass and slot 0 is the ConstraintLayout, hence 7 slots.
        VIEW_IDS.put(jp.co.lorrovia.android.R.id.guidelineIcon, 5);
        VIEW_IDS.put(jp.co.lorrovia.android.R.id.guidelineButton, 6);
    }

    public EasyPayItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private EasyPayItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root
                , (LDIButtonLinerDelete) bindings[3]
        , (LDIButtonLiner) bindings[4]
        , (LDIImageView) bindings[1]
        , (LDITextView) bindings[2]
        );
        this.releaseButton.setTag(null);
        this.settingButton.setTag(null);
        this.paymentIcon.setTag(null);
        this.paymentLabel.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x2 marks a full rebind. executeBindings tests 0x3, so this bit alone refreshes
            // every view even when no model has been set.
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 52 is accepted. A value that is not an
            // EasyPaySettingPaymentItemUiModel makes the cast throw ClassCastException.
            if (52 == variableId) {
                setEasyPay((EasyPaySettingPaymentItemUiModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setEasyPay(@Nullable EasyPaySettingPaymentItemUiModel EasyPay) {
        this.mEasyPay = EasyPay;
        synchronized(this) {
            // This ORs in 0x1 without clearing other pending bits, so a model set before the first
            // pass still gets the full rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setEasyPay arriving during this pass
            // raises fresh flags for the next pass instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EasyPaySettingPaymentItemUiModel easyPay = this.mEasyPay;

        boolean easyPaySettingButtonVisibility = false;
        int easyPaySettingButtonVisibilityViewVISIBLEViewGONE = 0;
        int easyPaySettingButtonVisibilityViewGONEViewVISIBLE = 0;
        int easyPayPaymentIconResId = 0;
        TextUiModel easyPayPaymentLabel = null;

        // 0x3 covers both a new model (0x1) and a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                if (easyPay != null) {
                    // read easyPay.settingButtonVisibility
                    easyPaySettingButtonVisibility = easyPay.getSettingButtonVisibility();
                    // read easyPay.paymentIconResId
                    easyPayPaymentIconResId = easyPay.getPaymentIconResId();
                    // read easyPay.paymentLabel
                    easyPayPaymentLabel = easyPay.getPaymentLabel();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(easyPaySettingButtonVisibility) {
                        // Bits 0x4 to 0x20 only record in the local copy which branch was taken;
                        // no later test in this method reads them.
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read easyPay.settingButtonVisibility ? View.VISIBLE : View.GONE
                easyPaySettingButtonVisibilityViewVISIBLEViewGONE = ((easyPaySettingButtonVisibility) ? (View.VISIBLE) : (View.GONE));
                // read easyPay.settingButtonVisibility ? View.GONE : View.VISIBLE
                easyPaySettingButtonVisibilityViewGONEViewVISIBLE = ((easyPaySettingButtonVisibility) ? (View.GONE) : (View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.releaseButton.setVisibility(easyPaySettingButtonVisibilityViewVISIBLEViewGONE);
            this.settingButton.setVisibility(easyPaySettingButtonVisibilityViewGONEViewVISIBLE);
            // With a null model these calls receive 0 and null, and the adapters decide how to
            // treat them.
            BindingAdapters.setSrcCompat(this.paymentIcon, easyPayPaymentIconResId);
            TextUiModel.TextUiModelBindingAdapters.bindText(this.paymentLabel, easyPayPaymentLabel);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): easyPay
        flag 1 (0x2L): null
        flags 2-5 (0x4L-0x20L): easyPay.settingButtonVisibility branches
    flag mapping end*/
}
