/*
 * Keeps typed references to an image view and three FrameLayouts from one layout. The constructor
 * stores each view in its final field, and no data model is bound, so callers set content on the
 * views directly.
 */
package jp.co.lorrovia.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.evtevan.jetpack.ui.widget.LDIImageView;

public abstract class ImageFramesBinding extends ViewDataBinding {

    @NonNull
    public final LDIImageView imageView;

    @NonNull
    public final FrameLayout frameOne;

    @NonNull
    public final FrameLayout frameTwo;

    @NonNull
    public final FrameLayout frameThree;

    public ImageFramesBinding(Object bindingComponent, View root, LDIImageView imageView, FrameLayout frameOne, FrameLayout frameTwo, FrameLayout frameThree) {
        // Zero observable slots.
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
    }
}
