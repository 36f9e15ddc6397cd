package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding of the notification image layout (ldi_notification_24): a layout with no
 * variables and no observed fields.
 */
public abstract class BaseImageBindingBase extends ViewDataBinding {

    protected BaseImageBindingBase(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
    }
}
