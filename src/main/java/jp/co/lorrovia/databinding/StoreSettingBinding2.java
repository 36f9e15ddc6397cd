/*
 * Binds one LDIButtonLiner to a RegisterButtonState kept in mStoreSetting. getStoreSetting returns
 * it as is, and the abstract setStoreSetting replaces it. The base class observes no fields.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.mystore.setting.RegisterButtonState;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonLiner;

public abstract class StoreSettingBinding2 extends ViewDataBinding {

    // Views
    @NonNull
    public final LDIButtonLiner button;

    /**
     * Null until a state is assigned, so any reader of getStoreSetting must allow for null.
     */
    @Bindable
    public RegisterButtonState mStoreSetting;

    public StoreSettingBinding2(Object bindingComponent, View root, LDIButtonLiner button) {
        super(bindingComponent, root, 0);
        this.button = button;
    }

    public abstract void setStoreSetting(@Nullable RegisterButtonState storeSetting);

    @Nullable
    public RegisterButtonState getStoreSetting() {
        return mStoreSetting;
    }
}
