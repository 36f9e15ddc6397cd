/*
 * Holds three views of one layout (an image, a content ConstraintLayout and a FrameLayout) in
 * final fields assigned once by the constructor. No model is bound, so callers work on the views
 * directly.
 */
package jp.co.lorrovia.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.co.evtevan.jetpack.ui.widget.LDIImageView;

public abstract class ImageFrameBinding extends ViewDataBinding {

    @NonNull
    public final LDIImageView imageView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FrameLayout frameLayout;

    public ImageFrameBinding(Object bindingComponent, View root, LDIImageView imageView, ConstraintLayout contentLayout, FrameLayout frameLayout) {
        // No local observable fields.
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.frameLayout = frameLayout;
    }
}
