/*
 * Shows a MaintenanceInfo entity in a title and a message text view. Besides the setter and getter
 * for the model, it offers static inflate methods that build the binding from the
 * dialog_app_coupon_maintenance layout. Callers therefore get the views and the binding from one
 * call.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.domain.scenes.coupon.entity.MaintenanceInfo;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class MaintenanceInfoBinding extends ViewDataBinding {

    public static final int noneId = 0;

    @NonNull
    public final LDITextView titleView;

    @NonNull
    public final LDITextView messageView;

    @Bindable
    public MaintenanceInfo mMaintenanceInfo;

    public abstract void setMaintenanceInfo(@Nullable MaintenanceInfo maintenanceInfo);

    @Nullable
    public MaintenanceInfo getMaintenanceInfo() {
        return mMaintenanceInfo;
    }

    public MaintenanceInfoBinding(Object bindingComponent, View root, LDITextView titleView, LDITextView messageView) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.messageView = messageView;
    }

    @androidx.annotation.NonNull
    public static MaintenanceInfoBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout with the default binding component and returns the
        // base type, hence the cast. With attachToRoot false the new view is not added to root.
        return (MaintenanceInfoBinding) ViewDataBinding.inflateInternal(inflater, jp.co.lorrovia.android.R.layout.dialog_app_coupon_maintenance, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static MaintenanceInfoBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }
}
