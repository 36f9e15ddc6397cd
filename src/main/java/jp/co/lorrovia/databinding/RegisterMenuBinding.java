/*
 * Binding base for a register menu made of three ConstraintLayouts (the whole menu, its body and
 * its footer) and the menu view model in mMenuViewModel. A concrete subclass implements
 * setMenuViewModel. getMenuViewModel returns the field, or null before it is set.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RegisterMenuBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout menuLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout menuBody;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout menuFooter;
    @Bindable
    public jp.co.lorrovia.presentation.scenes.lid.RegisterMenuViewModel mMenuViewModel;

    /**
     * All three layout arguments share one type and go by position, so passing them out of order
     * still compiles.
     */
    public RegisterMenuBinding(Object _bindingComponent, View _root
        , androidx.constraintlayout.widget.ConstraintLayout menuLayout
        , androidx.constraintlayout.widget.ConstraintLayout menuBody
        , androidx.constraintlayout.widget.ConstraintLayout menuFooter
        ) {
        // No observed local fields.
        super(_bindingComponent, _root, 0);
        this.menuLayout = menuLayout;
        this.menuBody = menuBody;
        this.menuFooter = menuFooter;
    }
    public abstract void setMenuViewModel(@Nullable jp.co.lorrovia.presentation.scenes.lid.RegisterMenuViewModel menuViewModel);

    @Nullable
    public jp.co.lorrovia.presentation.scenes.lid.RegisterMenuViewModel getMenuViewModel() {
        return mMenuViewModel;
    }
}
