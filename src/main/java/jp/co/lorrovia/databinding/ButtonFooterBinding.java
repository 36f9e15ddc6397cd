/*
 * Exposes the single footer button of its layout as a final field set once in the constructor;
 * with no bindable variables it passes 0 observed fields to ViewDataBinding.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFooter;

/**
 * フッターボタンを持つレイアウトに対して生成されるバインディングクラスです (Data Binding で自動生成されます)。
 */
public abstract class ButtonFooterBinding extends ViewDataBinding {

    /**
     * フッターにあるボタンです。
     */
    @NonNull
    public final LDIButtonFooter footerButton;

    public ButtonFooterBinding(final Object bindingComponent, final View root,
                                  final LDIButtonFooter footerButton) {
        super(bindingComponent, root, 0);
        this.footerButton = footerButton;
    }
}
