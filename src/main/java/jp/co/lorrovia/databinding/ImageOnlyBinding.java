/*
 * Binding base exposing a single image view and leaving refreshImage to subclasses, with no
 * variables and zero observed fields.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageOnlyBinding extends ViewDataBinding {

    @NonNull
    public final jp.co.evtevan.jetpack.ui.widget.LDIImageView image;

    public ImageOnlyBinding(Object _bindingComponent, View _root
        , jp.co.evtevan.jetpack.ui.widget.LDIImageView image
        ) {
        super(_bindingComponent, _root, 0);
        this.image = image;
    }
    /**
     * Declared here with no body, so each concrete subclass supplies it.
     */
    public abstract void refreshImage();
}
