/*
 * Holds the one image view of a layout with no variables. The constructor takes the view before
 * the component object and passes both to super in the library's order.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.evtevan.jetpack.ui.widget.LDIImageView;

public abstract class SingleImageBinding extends ViewDataBinding {

    @NonNull
    public final LDIImageView imageView;

    public SingleImageBinding(View view, Object obj, LDIImageView imageView) {
        super(obj, view, 0);
        this.imageView = imageView;
    }
}
