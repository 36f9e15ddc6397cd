/*
 * Holds an image view, a ConstraintLayout container and a FrameLayout frame from one layout, each
 * stored once in the constructor. There are no bindable variables, so ViewDataBinding observes
 * nothing.
 */
package jp.co.lorrovia.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.co.evtevan.jetpack.ui.widget.LDIImageView;

/**
 * 画像とフレームを持つレイアウトのバインディングクラス
 */
public abstract class ImageFrameBinding2 extends ViewDataBinding {

    /**
     * 画像表示を担うビューです。
     */
    @NonNull
    public final LDIImageView imageView;

    /**
     * コンテナビューです。
     */
    @NonNull
    public final ConstraintLayout container;

    /**
     * フレームのコンテナビューです。
     */
    @NonNull
    public final FrameLayout frameLayout;

    public ImageFrameBinding2(Object bindingComponent, View root, LDIImageView imageView, ConstraintLayout container,
                                FrameLayout frameLayout) {
        // Zero tells ViewDataBinding that no observed objects need slots.
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.container = container;
        this.frameLayout = frameLayout;
    }
}
