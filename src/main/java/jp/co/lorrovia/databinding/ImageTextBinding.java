/*
 * Keeps an image view and a text view from one layout in final fields set by the constructor. No
 * model is bound, so content is set on the views themselves.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class ImageTextBinding extends ViewDataBinding {

    @NonNull
    public final LDIImageView imageView;

    @NonNull
    public final LDITextView textView;

    public ImageTextBinding(Object bindingComponent, View root, LDIImageView imageView, LDITextView textView) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.textView = textView;
    }
}
