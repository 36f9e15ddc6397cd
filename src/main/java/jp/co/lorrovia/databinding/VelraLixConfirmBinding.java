/*
 * Binds a recipient model's name and phone number into two included input layouts, each driven by
 * its own child TextViewModelBinding. setCommonModel stores the model and sets bit 0x4, while
 * invalidateAll sets 0x8 and invalidates both children. executeBindings pushes fixed labels on 0x8
 * and the model's two text models on 0x4 or 0x8, then runs each child's own pass. Pending checks
 * and the lifecycle owner are forwarded to both children, so the three bindings act as one.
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

public class VelraLixConfirmBinding extends VelraLixCommonBinding3 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Both includes sit under the root in slot 0, use the same layout and fill slots 1 and 2,
        // which the private constructor casts to the child bindings; no views are found by id, so
        // null is passed for that table.
        sIncludes.setIncludes(0, 
            new String[] {"include_input_fixed", "include_input_fixed"},
            new int[] {1, 2},
            new int[] {jp.co.lorrovia.android.R.layout.include_input_fixed,
                jp.co.lorrovia.android.R.layout.include_input_fixed});
    }

    public VelraLixConfirmBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }
    private VelraLixConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (jp.co.lorrovia.databinding.TextViewModelBinding) bindings[1]
            , (jp.co.lorrovia.databinding.TextViewModelBinding) bindings[2]
            );
        // Registers each child as contained in this binding, so a rebind the child requests is
        // handled through this binding's pass.
        setContainedBinding(this.firstItem);
        setContainedBinding(this.secondItem);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated as well, so their next pass also starts from a full set of
        // dirty flags.
        firstItem.invalidateAll();
        secondItem.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked after this binding's own flags, so a change waiting only inside
        // an included layout still counts as pending.
        if (firstItem.hasPendingBindings()) {
            return true;
        }
        if (secondItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (52 == variableId) {
            setCommonModel((jp.co.lorrovia.presentation.scenes.velralix.common.VelraLixRecipientUiModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setCommonModel(@Nullable jp.co.lorrovia.presentation.scenes.velralix.common.VelraLixRecipientUiModel CommonModel) {
        this.mCommonModel = CommonModel;
        synchronized(this) {
            // Bit 0x4 falls inside the 0xc mask but not 0x8, so a later model change rewrites the
            // two text models and leaves the labels alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        firstItem.setLifecycleOwner(lifecycleOwner);
        secondItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is firstItem and 1 is secondItem; any other id, or a change with a fieldId
        // other than 0, is reported as not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstItem((jp.co.lorrovia.databinding.TextViewModelBinding) object, fieldId);
            case 1 :
                return onChangeSecondItem((jp.co.lorrovia.databinding.TextViewModelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstItem(jp.co.lorrovia.databinding.TextViewModelBinding FirstItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // No mask in executeBindings tests bits 0x1 and 0x2, so they only keep
                    // hasPendingBindings true until the next pass clears them.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondItem(jp.co.lorrovia.databinding.TextViewModelBinding SecondItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.lorrovia.presentation.scenes.velralix.common.VelraLixRecipientUiModel commonModel = mCommonModel;
        jp.co.lorrovia.presentation.view.TextUiModel commonModelPhoneNumber = null;
        jp.co.lorrovia.presentation.view.TextUiModel commonModelName = null;

        // 0xc is model bit 0x4 or invalidate bit 0x8; with a null model both text models stay null
        // and are still passed to the children.
        if ((dirtyFlags & 0xcL) != 0) {



                if (commonModel != null) {
                    // read commonModel.name
                    commonModelName = commonModel.getName();
                    // read commonModel.phoneNumber
                    commonModelPhoneNumber = commonModel.getPhoneNumber();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // the labels are constant, so they are only set when everything is invalidated
            this.firstItem.setText(getRoot().getResources().getString(R.string.click_and_collect_cart_confirmation_name_label));
            this.secondItem.setText(getRoot().getResources().getString(R.string.click_and_collect_cart_confirmation_phone_number_label));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.firstItem.setTextModel(commonModelName);
            this.secondItem.setTextModel(commonModelPhoneNumber);
        }
        // The children run last, after receiving the labels and text models set above, and they
        // run on every pass whichever bits were set.
        executeBindingsOn(firstItem);
        executeBindingsOn(secondItem);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): firstItem
        flag 1 (0x2L): secondItem
        flag 2 (0x4L): commonModel
        flag 3 (0x8L): null
    flag mapping end*/
}
