/*
 * Holds typed references to an image view, its ConstraintLayout and a FrameLayout placeholder in
 * one layout; with no variables or observed fields, callers set these views directly.
 */
package jp.co.lorrovia.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.co.evtevan.jetpack.ui.widget.LDIImageView;

public abstract class ImageLayoutBinding2 extends ViewDataBinding {

    @NonNull
    public final LDIImageView imageView;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final FrameLayout placeholderLayout;

    public ImageLayoutBinding2(Object bindingComponent, View root_
        , LDIImageView imageView
        , ConstraintLayout layout
        , FrameLayout placeholderLayout
        ) {
        // Zero observable local fields, as nothing here is bound to a variable.
        super(bindingComponent, root_, 0);
        this.imageView = imageView;
        this.layout = layout;
        this.placeholderLayout = placeholderLayout;
    }
}
