/*
 * Holds final references to two ConstraintLayouts, an image and title and body texts, each
 * assigned once in the constructor. No bindable fields or setters are declared, so the views are
 * reached only through these fields.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

/**
 * 画像とテキストを持つレイアウトのバインディングクラス
 */
public abstract class DualLayoutBinding extends ViewDataBinding {

    /**
     * 1つ目のレイアウトです
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * 2つ目のレイアウトです
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * 画像です。
     */
    @NonNull
    public final LDIImageView imageView;

    /**
     * タイトルです。
     */
    @NonNull
    public final LDITextView titleText;

    /**
     * 本文です。
     */
    @NonNull
    public final LDITextView bodyText;

    public DualLayoutBinding(Object bindingComponent, View root, ConstraintLayout rootLayout,
                                ConstraintLayout contentLayout, LDIImageView imageView, LDITextView titleText,
                                LDITextView bodyText) {
        // Zero observed fields: nothing in this binding is watched for changes.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }
}
