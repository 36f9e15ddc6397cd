/*
 * Binds a pick-up store model to a layout holding two included text bindings, held in leftButton
 * and rightButton. A full refresh loads each binding's fixed label from string resources, and
 * setting the model pushes the collect date-time into the left binding and the store name into the
 * right. Setters and child changes OR bits into mDirtyFlags under the object lock and request a
 * rebind. executeBindings snapshots and clears those bits, updates both children, then executes
 * the children's own pending bindings.
 */
package jp.co.lorrovia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.velralix.common.VelraLixPickUpStoreUiModel;
import jp.co.lorrovia.presentation.view.TextUiModel;

public class CartConfirmationBinding extends SegmentButtonPairBinding {

    /**
     * Declares two include_input_fixed layouts inside the root at index 0, mapped to binding slots
     * 1 and 2.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);

    static {
        sIncludes.setIncludes(0
            , new String[] {"include_input_fixed", "include_input_fixed"}
            , new int[] {1, 2}
            , new int[] {R.layout.include_input_fixed,
                R.layout.include_input_fixed});
    }

    public CartConfirmationBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings fills a three-slot array: slot 0 is the root LinearLayout, and slots 1 and 2
        // hold the included bindings passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private CartConfirmationBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, ((TextViewModelBinding) bindings[2])
            , ((TextViewModelBinding) bindings[1])
            );
        // Marking both included bindings as contained routes their rebind requests through this
        // binding, which runs them with executeBindingsOn.
        this.setContainedBinding(this.leftButton);
        this.setContainedBinding(this.rightButton);

        final LinearLayout b0 = (LinearLayout) bindings[0];
        b0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bits are 0x1 and 0x2 for the left and right included bindings, 0x4 for the model
                // and 0x8 for a full refresh. Assigning 0x8 drops the other bits, yet
                // executeBindings still rebinds the model because its mask 0xc covers 0x8. When
                // the constructor calls this, it also replaces the all-ones value set by the field
                // initializer.
                mDirtyFlags = 0x8L;
        }
        this.rightButton.invalidateAll();
        this.leftButton.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rightButton.hasPendingBindings()) {
            return true;
        }
        if (leftButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 52 is accepted; any other id leaves state unchanged and returns false.
        boolean variableSet = true;
        // 52 is the binding variable id of the ui model
        if (52 == variableId) {
            setUiModel((VelraLixPickUpStoreUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setUiModel(@Nullable VelraLixPickUpStoreUiModel Confirmation) {
        this.mUiModel = Confirmation;
        synchronized(this) {
            // With only 0x4 set, 0x4 & 0xc is non-zero so the text models rebind, but 0x4 & 0x8 is
            // zero so the labels are not reloaded.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.rightButton.setLifecycleOwner(lifecycleOwner);
        this.leftButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the left binding and 1 the right. A whole-binding change sets bit 0x1
        // or 0x2 and returns true so a rebind follows; any other fieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLeftButton((TextViewModelBinding) object, fieldId);
            case 1 :
                return onChangeRightButton((TextViewModelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLeftButton(TextViewModelBinding LeftButton, int fieldId) {
        switch (fieldId) {
            // 0 stands for any change of the included binding
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRightButton(TextViewModelBinding RightButton, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means changes that arrive during this
            // pass set fresh bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String confirmationDateTimeLabel = null;
        VelraLixPickUpStoreUiModel confirmation = this.mUiModel;
        TextUiModel confirmationStoreName = null;
        String confirmationStoreLabel = null;
        TextUiModel confirmationDateTime = null;

        if ((dirtyFlags & 0xcL) != 0) {

                    // A null model leaves both text models null, and the buttons receive null.
                    if (confirmation != null) {
                        confirmationStoreName = confirmation.getStoreName();
                        confirmationDateTime = confirmation.getCollectDatetime();
                    }
        }
        if ((dirtyFlags & 0x8L) != 0) {

                    // The labels do not depend on the model, so they load only on a full refresh.
                    confirmationDateTimeLabel = getRoot().getResources().getString(R.string.click_and_collect_cart_confirmation_datetime_label);
            confirmationStoreLabel = getRoot().getResources().getString(R.string.click_and_collect_cart_confirmation_store_label);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.leftButton.setText(confirmationDateTimeLabel);
            this.rightButton.setText(confirmationStoreLabel);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.rightButton.setTextModel(confirmationStoreName);
                this.leftButton.setTextModel(confirmationDateTime);
        }
        // The children execute after their values are set above, so their pending work runs within
        // this same pass.
        executeBindingsOn(rightButton);
        executeBindingsOn(leftButton);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
