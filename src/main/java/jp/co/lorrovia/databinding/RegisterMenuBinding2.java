/*
 * Wires the three sections of the registration menu to click handling. invalidateAll raises 0x2
 * and setMenuViewModel raises 0x1, but executeBindings acts only on 0x2 and does not read the view
 * model. On that bit it attaches the three ClickListeners to menuLayout, menuBody and menuFooter.
 * A click reaches _internalCallbackOnClick with the listener's source id, and the handler forwards
 * the clicked view's id to the view model read at that moment. Setting the view model therefore
 * needs no rebind of views to take effect.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;
import jp.co.lorrovia.presentation.scenes.lid.RegisterMenuViewModel;

public class RegisterMenuBinding2 extends RegisterMenuBinding implements ClickListener.ClickListenerHandler {

    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // Ids 4 to 13 fill slots that nothing binds. Slots 1 to 3 hold the three ConstraintLayouts
        // and slot 0 the ScrollView, giving 14 slots.
        VIEW_IDS.put(jp.co.lorrovia.android.R.id.imgLogo, 4);
        VIEW_IDS.put(jp.co.lorrovia.android.R.id.imgLidRegistration, 5);
        VIEW_IDS.put(jp.co.lorrovia.android.R.id.imgPontaId, 6);
        VIEW_IDS.put(jp.co.lorrovia.android.R.id.labelPontaIdTitle, 7);
        VIEW_IDS.put(jp.co.lorrovia.android.R.id.labelPontaIdSubject, 8);
        VIEW_IDS.put(jp.co.lorrovia.android.R.id.imgDocomoId, 9);
        VIEW_IDS.put(jp.co.lorrovia.android.R.id.labelDocomoIdTitle, 10);
        VIEW_IDS.put(jp.co.lorrovia.android.R.id.labelDAccountSubject, 11);
        VIEW_IDS.put(jp.co.lorrovia.android.R.id.imgEmail, 12);
        VIEW_IDS.put(jp.co.lorrovia.android.R.id.labelEmailTitle, 13);
    }
    // listeners
    @Nullable
    public final ClickListener mCallback1;
    @Nullable
    public final ClickListener mCallback2;
    @Nullable
    public final ClickListener mCallback3;

    public RegisterMenuBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, VIEW_IDS));
    }

    private RegisterMenuBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The arguments follow the order of the superclass constructor, not slot order: slot 2,
        // then 3, then 1.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[1]
            );
        this.menuLayout.setTag(null);
        this.menuBody.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.menuFooter.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        // invalidateAll comes last so that the pass it requests finds all three listeners already
        // created.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit that attaches the listeners; a view model change alone (0x1) does
                // not attach them again.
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
            // Only id 54 is accepted, and a value of another type fails the cast.
            if (54 == variableId) {
                setMenuViewModel((RegisterMenuViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setMenuViewModel(@Nullable RegisterMenuViewModel MenuViewModel) {
        this.mMenuViewModel = MenuViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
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
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock means flags raised during this pass survive for the next
            // pass.
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // Source ids follow the attachment: menuFooter uses 1, menuLayout 2 and menuBody 3.
            // The handler treats all three alike.
            this.menuLayout.setOnClickListener(mCallback2);
            this.menuBody.setOnClickListener(mCallback3);
            this.menuFooter.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // only the three menu item callbacks are handled
        if (sourceId != 1 && sourceId != 2 && sourceId != 3) {
            return;
        }
        // The field is read once so the null check and the call use the same reference.
        RegisterMenuViewModel menuViewModel = this.mMenuViewModel;
        // localize variables for thread safety
        boolean menuViewModelJavaLangObjectNull = false;

        menuViewModelJavaLangObjectNull = (menuViewModel) != (null);
        // The method is chosen from the id of the View passed in, not from sourceId. A null view
        // or a missing view model drops the click. Example: a click delivered with menuBody calls
        // selectMethodByCode with menuBody's id.
        if (menuViewModelJavaLangObjectNull && callbackArg_0 != null) {
            menuViewModel.selectMethodByCode(callbackArg_0.getId());
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): menuViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
