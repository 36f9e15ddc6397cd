/*
 * Wires the app bar, toolbar, bottom navigation and header views of one layout into the
 * MainScreenBinding fields. It binds no variables and no expressions. The only dirty bit is the
 * one invalidateAll sets, and executeBindings just clears it. The constructor locates ten views,
 * hands seven of them to the superclass and calls invalidateAll, so the binding starts with one
 * pending pass.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.co.lorrovia.android.R;

public class MainNavigationBinding extends MainScreenBinding  {


    /**
     * Gives slots 1 to 9 of the ten-entry bindings array. Slot 0, the ConstraintLayout passed on
     * to the superclass, is not in this table.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewIds;
    static {
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(R.id.appBar, 1);
        sViewIds.put(R.id.toolbar, 2);
        sViewIds.put(R.id.notificationBell, 3);
        sViewIds.put(R.id.imgHeaderLogo, 4);
        sViewIds.put(R.id.bottomNavigation, 5);
        sViewIds.put(R.id.myBoxButtonBorder, 6);
        sViewIds.put(R.id.myBoxButtonContainer, 7);
        sViewIds.put(R.id.imgMyBoxButton, 8);
        sViewIds.put(R.id.labelMyBoxButton, 9);
    }

    public MainNavigationBinding(@Nullable  DataBindingComponent bindingComponent, @NonNull  View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewIds));
    }
    private MainNavigationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6, 8 and 9 are located through the id table but are not passed to the superclass.
        super(bindingComponent, root, ((com.google.android.material.appbar.AppBarLayout) bindings[1])
            , ((com.google.android.material.bottomnavigation.BottomNavigationView) bindings[5])
            , ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0])
            , ((jp.co.evtevan.jetpack.ui.widget.LDIImageView) bindings[4])
            , ((androidx.constraintlayout.widget.ConstraintLayout) bindings[7])
            , ((jp.co.evtevan.jetpack.ui.widget.LDIImageView) bindings[3])
            , ((androidx.appcompat.widget.Toolbar) bindings[2])
            );
        // Clears the tag that mapBindings used to locate this view.
        this.contentLayout.setTag(null);
        
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // With no bound values there is nothing to compute. Clearing the bits under the lock is
        // what makes hasPendingBindings report false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
