/*
 * Binding base exposing an image view, its ConstraintLayout container and a FrameLayout, with no
 * variables and zero observed fields.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageLayoutBinding extends ViewDataBinding {

    @NonNull
    public final jp.co.evtevan.jetpack.ui.widget.LDIImageView imageView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.FrameLayout frame;

    public ImageLayoutBinding(Object _bindingComponent, View _root
        , jp.co.evtevan.jetpack.ui.widget.LDIImageView imageView
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.FrameLayout frame
        ) {
        // All three views are final, non-null references assigned once, and 0 means no observed
        // local fields.
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.container = container;
        this.frame = frame;
    }
}
