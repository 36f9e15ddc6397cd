/*
 * Binds a recipient confirmation section to a VelraLixRecipientUiModel. The section is made of two
 * included include_input_fixed layouts, one for the name and one for the phone number. The parent
 * holds the included bindings as leftView and rightView. This class registers them as children,
 * forwards invalidation, the lifecycle owner and pending checks to them, and runs their passes
 * after its own. In executeBindings the fixed label strings are set only on a full rebind (bit
 * 0x8), while the model's name and phone number are pushed on a model change (0x4) or a full
 * rebind.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.android.R;

public class VelraLixConfirmationBinding extends VelraLixCommonBinding{

    /**
     * One include list, for root slot 0: both includes use include_input_fixed and land in slots 1
     * and 2. The 4 matches the slot count passed to mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"include_input_fixed", "include_input_fixed"},
            new int[] {1, 2},
            new int[] {jp.co.lorrovia.android.R.layout.include_input_fixed,
                jp.co.lorrovia.android.R.layout.include_input_fixed});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.labelRecipient, 3);
    }

    public VelraLixConfirmationBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root LinearLayout at 0, the two includes at 1 and 2, and labelRecipient at
        // 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VelraLixConfirmationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (jp.co.lorrovia.databinding.TextViewModelBinding) bindings[1]
            , (jp.co.lorrovia.databinding.TextViewModelBinding) bindings[2]
            );
        // Registers the included bindings as children of this one, before invalidateAll calls into
        // them.
        setContainedBinding(this.leftView);
        setContainedBinding(this.rightView);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Sets only 0x8, so the next pass sets the labels and reads the model. Each include is
        // also invalidated, so it rebinds fully.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        leftView.invalidateAll();
        rightView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts, so a caller waiting on this binding also
        // waits for the children.
        if (leftView.hasPendingBindings()) {
            return true;
        }
        if (rightView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Field id 0 from the name include raises bit 0x1 and reports the change as handled; other
     * field ids are ignored. executeBindings has no branch for 0x1 alone, so a pass started by it
     * writes nothing here but still runs both includes.
     */
    private boolean onChangeCommonViewModelName(jp.co.lorrovia.databinding.TextViewModelBinding CommonViewModelName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Works like the name handler but raises 0x2, for the phone number include.
     */
    private boolean onChangeCommonViewModelPhoneNumber(jp.co.lorrovia.databinding.TextViewModelBinding CommonViewModelPhoneNumber, int fieldId) {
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (52 == variableId) {
            setCommonViewModel((jp.co.lorrovia.presentation.scenes.velralix.common.VelraLixRecipientUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Raises 0x4, which falls inside the 0xc mask but not the 0x8 label branch, so the labels are
     * left as they were.
     */
    @Override
    public final void setCommonViewModel(@Nullable jp.co.lorrovia.presentation.scenes.velralix.common.VelraLixRecipientUiModel CommonViewModel) {
        this.mCommonViewModel = CommonViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    /**
     * Passes the owner on to both includes, so their own bindings use the same owner as this one.
     */
    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        leftView.setLifecycleOwner(lifecycleOwner);
        rightView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0: name include binding, 1: phone number include binding
        switch (localFieldId) {
            // Local id 0 goes to the name handler and 1 to the phone handler; any other id returns
            // false.
            case 0 :
                return onChangeCommonViewModelName((jp.co.lorrovia.databinding.TextViewModelBinding) object, fieldId);
            case 1 :
                return onChangeCommonViewModelPhoneNumber((jp.co.lorrovia.databinding.TextViewModelBinding) object, fieldId);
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
        jp.co.lorrovia.presentation.scenes.velralix.common.VelraLixRecipientUiModel commonViewModel = mCommonViewModel;
        jp.co.lorrovia.presentation.view.TextUiModel commonViewModelName = null;
        jp.co.lorrovia.presentation.view.TextUiModel commonViewModelPhoneNumber = null;


        // 0xc is 0x4 | 0x8, so a new model or a full rebind rereads the name and phone number; a
        // null model leaves both null.
        if ((dirtyFlags & 0xcL) != 0) {



                if (commonViewModel != null) {
                    // read commonViewModel.name
                    commonViewModelName = commonViewModel.getName();
                    // read commonViewModel.phoneNumber
                    commonViewModelPhoneNumber = commonViewModel.getPhoneNumber();
                }
        }
        // The labels come from fixed string resources through the root view's resources, so they
        // only need setting on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            this.leftView.setText(getRoot().getResources().getString(R.string.click_and_collect_cart_confirmation_name_label));
            this.rightView.setText(getRoot().getResources().getString(R.string.click_and_collect_cart_confirmation_phone_number_label));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.leftView.setTextModel(commonViewModelName);
            this.rightView.setTextModel(commonViewModelPhoneNumber);
        }
        // Children run after their text and model are set above, so their pass uses the values
        // from this one.
        executeBindingsOn(leftView);
        executeBindingsOn(rightView);
    }
    // bits: 0x1 name include, 0x2 phone number include, 0x4 view model, 0x8 label texts
    public long mDirtyFlags = 0xffffffffffffffffL;
}
