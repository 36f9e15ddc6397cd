/*
 * Wraps a layout whose only view field is a nested ValuesBinding.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContentPanelBinding extends ViewDataBinding {

    @NonNull
    public final ValuesBinding contentPanel;

    public ContentPanelBinding(Object bindingComponent, View root, ValuesBinding contentPanel) {
        // Passes 1 as the local field count, one for each nested binding.
        super(bindingComponent, root, 1);
        this.contentPanel = contentPanel;
    }
}
