/*
 * Binds a layout that exposes no child views; the 0 passed to ViewDataBinding means it tracks no
 * observed fields.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * ビュー参照を持たないレイアウトに対応するバインディングクラスです (Data Binding で自動生成されます)。
 */
public abstract class BareBinding2 extends ViewDataBinding {

    public BareBinding2(final Object bindingComponent, final View root) {
        super(bindingComponent, root, 0);
    }
}
