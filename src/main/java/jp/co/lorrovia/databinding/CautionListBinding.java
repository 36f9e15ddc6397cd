/*
 * Binds a ConfirmationUiModel to the cart confirmation caution block. Its application deadline
 * goes to the title, and the first three entries of its bulleted cautions go to three included
 * bulleted-wording bindings. The constructor maps nine slots, hands the title, the three includes
 * and the law link label to the superclass, and registers the includes as children. Setting the
 * model marks bit 0x8 and requests a rebind; executeBindings then reads the model, pushes the
 * values to the title and the children, and runs each child's own pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner are passed on to all three children so they stay in
 * step with this binding.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation.ConfirmationUiModel;
import jp.co.lorrovia.presentation.view.TextUiModel;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

/**
 * Binding for the cart confirmation cautions: a deadline label and three included bulleted wordings.
 */
public class CautionListBinding extends jp.co.lorrovia.databinding.VelraLixCartConfirmationBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The root (slot 0) holds three includes of the same layout, filling slots 2, 3 and 4.
        // Those slots receive the child bindings rather than plain views.
        sIncludes.setIncludes(0,
            new String[] {"include_bulleted_wording", "include_bulleted_wording", "include_bulleted_wording"},
            new int[] {2, 3, 4},
            new int[] {R.layout.include_bulleted_wording,
                    R.layout.include_bulleted_wording,
                    R.layout.include_bulleted_wording});
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 8 are found by id; slot 1, the title, is located by its binding tag.
        sViewsWithIds.put(R.id.labelAboutApplicationDeadline, 5);
        sViewsWithIds.put(R.id.labelAboutCancellationDeadline, 6);
        sViewsWithIds.put(R.id.labelOtherDetailedCaution, 7);
        sViewsWithIds.put(R.id.labelLinkAboutSpecifiedCommercialTransactionLaw, 8);
    }

    /**
     * Bits 0x1, 0x2 and 0x4 record a whole-object change of the first, second and third include,
     * 0x8 marks a new model and 0x10 a full rebind. The initial -1 is overwritten by invalidateAll
     * in the constructor.
     */
    public long dirtyFlags = -1;

    public CautionListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CautionListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (LDITextView) bindings[1], (TextUiModelBinding3) bindings[2],
                (TextUiModelBinding3) bindings[3], (TextUiModelBinding3) bindings[4], (LDITextView) bindings[8]);
        final LDITextView labelAboutApplicationDeadline = (LDITextView) bindings[5];
        final LDITextView labelAboutCancellationDeadline = (LDITextView) bindings[6];
        final LDITextView labelOtherDetailedCaution = (LDITextView) bindings[7];
        this.title.setTag(null);
        // Registering the includes as contained bindings ties them to this parent, so their rebind
        // requests are handled through this binding.
        setContainedBinding(this.firstItem);
        setContainedBinding(this.secondItem);
        setContainedBinding(this.thirdItem);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        // Each child is invalidated as well, so a full rebind here also refreshes the wordings
        // inside the includes.
        firstItem.invalidateAll();
        secondItem.invalidateAll();
        thirdItem.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A child with its own pending work counts as pending here, because this binding runs the
        // children's bindings in executeBindings.
        if (firstItem.hasPendingBindings()) {
            return true;
        }
        if (secondItem.hasPendingBindings()) {
            return true;
        }
        if (thirdItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (52 == variableId) {
            setCartConfirmationModel((ConfirmationUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setCartConfirmationModel(@Nullable ConfirmationUiModel CartConfirmationModel) {
        this.cartConfirmationModel = CartConfirmationModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a bit set by a concurrent setter
            // survives to the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ConfirmationUiModel cartConfirmationModel = this.cartConfirmationModel;

        TextUiModel bulletedCautions3 = null;
        TextUiModel applicationDeadlineDatetime0 = null;
        List<TextUiModel> bulletedCautions = null;
        TextUiModel bulletedCautions2 = null;
        TextUiModel bulletedCautions1 = null;

        // 0x18 covers the model bit 0x8 and the full-rebind bit 0x10. With a null model every
        // value stays null, and all four targets are bound with null.
        if ((dirtyFlags & 0x18L) != 0) {
                if (cartConfirmationModel != null) {
                    // read cartConfirmationModel.applicationDeadlineDatetime
                    applicationDeadlineDatetime0 = cartConfirmationModel.getApplicationDeadlineDatetime();
                    // read cartConfirmationModel.bulletedCautions
                    bulletedCautions = cartConfirmationModel.getBulletedCautions();
                }

                // getFromList returns null for an index past the end of the list. A list of two
                // cautions therefore gives thirdItem a null model instead of throwing.
                if (bulletedCautions != null) {
                    // read ViewDataBinding.getFromList(bulletedCautions, 0)
                    bulletedCautions2 = ViewDataBinding.getFromList(bulletedCautions, 0);
                    // read ViewDataBinding.getFromList(bulletedCautions, 1)
                    bulletedCautions1 = ViewDataBinding.getFromList(bulletedCautions, 1);
                    // read ViewDataBinding.getFromList(bulletedCautions, 2)
                    bulletedCautions3 = ViewDataBinding.getFromList(bulletedCautions, 2);
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextUiModel.TextUiModelBindingAdapters.bindText(this.title, applicationDeadlineDatetime0);
            // Index 0 goes to firstItem, index 1 to secondItem and index 2 to thirdItem, whatever
            // the local variable names suggest.
            this.firstItem.setTextUiModel(bulletedCautions2);
            this.secondItem.setTextUiModel(bulletedCautions1);
            this.thirdItem.setTextUiModel(bulletedCautions3);
        }
        // The children are executed on every pass, whatever this binding's flags say, so changes
        // queued inside them are flushed together with the parent.
        executeBindingsOn(firstItem);
        executeBindingsOn(secondItem);
        executeBindingsOn(thirdItem);
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.firstItem.setLifecycleOwner(lifecycleOwner);
        this.secondItem.setLifecycleOwner(lifecycleOwner);
        this.thirdItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0, 1 and 2 stand for the first, second and third include. Any other id is
        // ignored and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBulletedWording1((CartItemBinding) object, fieldId);
            case 1 :
                return onChangeBulletedWording2((CartItemBinding) object, fieldId);
            case 2 :
                return onChangeBulletedWording3((CartItemBinding) object, fieldId);
        }
        return false;
    }

    // field id 0 means that the whole included binding changed
    private boolean onChangeBulletedWording1(CartItemBinding firstItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBulletedWording2(CartItemBinding secondItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBulletedWording3(CartItemBinding thirdItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
}
