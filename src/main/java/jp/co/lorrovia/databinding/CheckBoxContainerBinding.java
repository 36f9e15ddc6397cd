/*
 * Abstract binding base that holds the layout's LDICheckBox. The 0 passed to ViewDataBinding means
 * no observed local fields are registered.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.evtevan.jetpack.ui.widget.LDICheckBox;

public abstract class CheckBoxContainerBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    @NonNull
    public final LDICheckBox checkBox;

    static {
        // DEFAULT_VALUE is fixed at 0 once, when the class loads.
        DEFAULT_VALUE = 0;
    }

    public CheckBoxContainerBinding(Object _bindingComponent, View _root, LDICheckBox checkBox) {
        super(_bindingComponent, _root, 0);
        this.checkBox = checkBox;
    }
}
