/*
 * Exposes a ConstraintLayout and an AppCompat Toolbar from one layout, both fixed at construction;
 * there are no bindable variables and no observed fields.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * ツールバーを持つレイアウトに対応するバインディングクラスです (Data Binding で自動生成されます)。
 */
public abstract class ToolbarLayoutBinding7 extends ViewDataBinding {

    /**
     * ツールバーを含むレイアウトです。
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * ツールバーです。
     */
    @NonNull
    public final Toolbar toolbar;

    public ToolbarLayoutBinding7(final Object bindingComponent, final View root,
            final ConstraintLayout rootLayout, final Toolbar toolbar) {
        // Zero observed-field slots: nothing here is watched for changes.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
    }
}
