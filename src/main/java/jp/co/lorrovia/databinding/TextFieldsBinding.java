/*
 * Holds a root ConstraintLayout and three text fields from one layout, all fixed at construction,
 * with no bindable variables and zero observed fields.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.co.evtevan.jetpack.ui.textfields.LDITextField;

/**
 * 3つのテキストフィールドを持つレイアウトに対応するバインディングクラスです (Data Binding で自動生成されます)。
 */
public abstract class TextFieldsBinding extends ViewDataBinding {

    /**
     * フィールドを含むレイアウトです。
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * 1つ目のフィールドです。
     */
    @NonNull
    public final LDITextField fieldOne;

    /**
     * 2つ目のフィールドです。
     */
    @NonNull
    public final LDITextField fieldTwo;

    /**
     * 3つ目のフィールドです。
     */
    @NonNull
    public final LDITextField fieldThree;

    /**
     * The three fields share a type, so they are told apart only by position: the first argument
     * after rootLayout becomes fieldOne, then fieldTwo, then fieldThree.
     */
    public TextFieldsBinding(final Object bindingComponent, final View root,
            final ConstraintLayout rootLayout, final LDITextField fieldOne, final LDITextField fieldTwo,
            final LDITextField fieldThree) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.fieldOne = fieldOne;
        this.fieldTwo = fieldTwo;
        this.fieldThree = fieldThree;
    }
}
