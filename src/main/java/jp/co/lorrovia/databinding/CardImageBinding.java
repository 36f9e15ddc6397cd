/*
 * Keeps the card container and the image inside it as final fields, for a layout that has no
 * bindable variables.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.evtevan.jetpack.ui.cards.LDICardView;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;

public abstract class CardImageBinding extends ViewDataBinding {

    @NonNull
    public final LDICardView cardView;

    @NonNull
    public final LDIImageView imageView;

    /**
     * Takes the root view before the component object, which is the reverse of the other bindings
     * here, and hands them to super in the library's order.
     */
    public CardImageBinding(View view, Object obj, LDICardView cardView, LDIImageView imageView) {
        super(obj, view, 0);
        this.cardView = cardView;
        this.imageView = imageView;
    }
}
