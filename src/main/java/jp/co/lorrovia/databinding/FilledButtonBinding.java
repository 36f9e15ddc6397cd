/*
 * Exposes one filled button from its layout as a final field assigned in the constructor; no
 * bindable variables exist, so ViewDataBinding is told to observe zero fields.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFilled;

/**
 * ボタンを持つレイアウトに対応するバインディングクラスです (Data Binding で自動生成されます)。
 */
public abstract class FilledButtonBinding extends ViewDataBinding {

    /**
     * ボタンです。
     */
    @NonNull
    public final LDIButtonFilled button;

    public FilledButtonBinding(final Object bindingComponent, final View root,
                                  final LDIButtonFilled button) {
        super(bindingComponent, root, 0);
        this.button = button;
    }
}
