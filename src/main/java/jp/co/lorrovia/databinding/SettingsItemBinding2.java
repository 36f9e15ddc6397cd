/*
 * Declares the four views of a settings row and a bindable menu item, leaving the binding of the
 * item to those views to a concrete subclass. The item is set through setSettingsItem and read
 * back through getSettingsItem.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.settings.SettingsFragment;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class SettingsItemBinding2 extends ViewDataBinding {

    /**
     * Stores the last item passed to setSettingsItem. It stays null until then.
     */
    @Bindable
    public SettingsFragment.MenuItem mSettingsItem;
    @NonNull
    public final LDIImageView iconLeft;
    @NonNull
    public final LDITextView textTitle;
    @NonNull
    public final LDITextView textSubtitle;
    @NonNull
    public final LDIImageView iconRight;

    public SettingsItemBinding2(Object _bindingComponent, View _root,
                                LDIImageView iconLeft, LDITextView textTitle,
                                LDITextView textSubtitle, LDIImageView iconRight) {
        // No observable slots are reserved here. The view fields are assigned in the same order as
        // the parameters, which subclasses must follow.
        super(_bindingComponent, _root, 0);
        this.iconLeft = iconLeft;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.iconRight = iconRight;
    }

    /**
     * Implementations are expected to store the item in mSettingsItem and request a rebind. Null
     * is allowed.
     */
    public abstract void setSettingsItem(@Nullable SettingsFragment.MenuItem settingsItem);

    @Nullable
    public SettingsFragment.MenuItem getSettingsItem() {
        return mSettingsItem;
    }

}
