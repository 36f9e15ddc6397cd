package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.evtevan.jetpack.ui.tagslabels.LDIBigCircleIcon;

/**
 * Exposes one icon view, with no observed-field slots (0).
 */
public abstract class BigCircleIconBinding extends ViewDataBinding {

    public static final int NO_VALUE = 0;
    @NonNull
    public final LDIBigCircleIcon bigCircleIcon;

    public BigCircleIconBinding(Object bindingComponent, View root_
        , LDIBigCircleIcon bigCircleIcon
        ) {
        super(bindingComponent, root_, 0);
        this.bigCircleIcon = bigCircleIcon;
    }
}
