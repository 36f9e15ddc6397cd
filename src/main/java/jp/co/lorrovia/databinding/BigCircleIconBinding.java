/*
 * Holds a typed reference to one LDIBigCircleIcon view inside an inflated layout and offers static
 * inflate helpers that return it cast to this binding type.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.evtevan.jetpack.ui.tagslabels.LDIBigCircleIcon;

public abstract class BigCircleIconBinding extends ViewDataBinding {

    public static final int NO_VALUE = 0;
    @NonNull
    public final LDIBigCircleIcon bigCircleIcon;

    public BigCircleIconBinding(Object bindingComponent, View root_
        , LDIBigCircleIcon bigCircleIcon
        ) {
        // Passes 0 as the count of observable local fields, so the binding tracks no observable
        // objects.
        super(bindingComponent, root_, 0);
        this.bigCircleIcon = bigCircleIcon;
    }

    @androidx.annotation.NonNull
    public static BigCircleIconBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates R.layout.dialog_coupon_issue_completion through the library with the default
        // binding component, then casts the result to this type; the cast throws if that layout's
        // binding is of another class.
        return (BigCircleIconBinding) ViewDataBinding.inflateInternal(inflater, jp.co.lorrovia.android.R.layout.dialog_coupon_issue_completion, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static BigCircleIconBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates detached from any parent, so layout params come from the layout file alone.
        return inflate(inflater, null, false);
    }
}
