/*
 * Binds a layout with no referenced child views; the 0 given to ViewDataBinding means no observed
 * fields.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * ビュー参照を持たないレイアウトに対応するバインディングクラスです (Data Binding で自動生成されます)。
 */
public abstract class BlankBinding extends ViewDataBinding {
    public BlankBinding(final Object bindingComponent, final View root) {
        super(bindingComponent, root, 0);
    }
}
