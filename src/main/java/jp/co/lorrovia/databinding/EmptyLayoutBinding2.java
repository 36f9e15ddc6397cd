package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * 空のレイアウトのビューバインディングクラスです。
 */
public abstract class EmptyLayoutBinding2 extends ViewDataBinding {

    /**
     * コンストラクタです。
     *
     * @param bindingComponent Binding Component
     * @param view 対象のView
     */
    public EmptyLayoutBinding2(Object bindingComponent, View view) {
        // Zero local fields: this layout binds no variables and holds no view references.
        super(bindingComponent, view, 0);
    }
}
