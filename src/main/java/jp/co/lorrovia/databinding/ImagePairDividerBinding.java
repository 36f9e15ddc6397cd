/*
 * Holds two image views and two divider views from one layout; the constructor stores all four
 * references and registers no observable local fields with ViewDataBinding.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.evtevan.jetpack.ui.widget.LDIImageView;

public abstract class ImagePairDividerBinding extends ViewDataBinding {
    @NonNull
    public final LDIImageView imageFirst;
    @NonNull
    public final LDIImageView imageSecond;
    @NonNull
    public final View firstDivider;
    @NonNull
    public final View secondDivider;

    public ImagePairDividerBinding(Object _bindingComponent, View _root, LDIImageView imageFirst, LDIImageView imageSecond, View firstDivider, View secondDivider) {
        super(_bindingComponent, _root, 0);
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }
}
