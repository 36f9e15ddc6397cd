/*
 * Binds one text view and a bindable int value. The value is written by a subclass's setValue and
 * read by getValue; the static inflate overloads build the binding from a layout resource, the
 * shorter one with no parent and no attachment.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.evtevan.jetpack.ui.widget.LDITextView;

/**
 * 数値を表示するテキストのバインディングクラス
 */
public abstract class TextValueBinding extends ViewDataBinding {

    @Bindable
    public int value;

    /**
     * Public constant of 0, the same value an int field holds before anything is set.
     */
    public static final int defaultValue = 0;

    /**
     * テキスト表示ビュー
     */
    @NonNull
    public final LDITextView textView;

    public TextValueBinding(Object bindingComponent, View root, LDITextView textView) {
        super(bindingComponent, root, 0);
        this.textView = textView;
    }

    /**
     * TextView に設定する Int 値を設定する
     * @param value セットする Int 値
     */
    public abstract void setValue(int value);

    @androidx.annotation.Nullable
    public int getValue() {
        return value;
    }

    @androidx.annotation.NonNull
    public static TextValueBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // inflateInternal returns a ViewDataBinding, so the result is cast; the default component
        // is passed explicitly.
        return (TextValueBinding) ViewDataBinding.inflateInternal(inflater, jp.co.lorrovia.android.R.layout.dialog_coupon_issue_confirmation, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static TextValueBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Delegates with a null parent and attachToRoot false, so the returned view is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }
}
