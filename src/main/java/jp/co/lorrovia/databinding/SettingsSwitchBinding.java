/*
 * Holds a settings row's title text and switch, plus a bindable SettingsFragment.SwitchItem.
 * Unlike the other abstract bindings, it passes 1 to ViewDataBinding as the local field count,
 * which reserves one observer slot. Concrete subclasses implement setSetting, and getSetting
 * returns the stored field.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.settings.SettingsFragment;
import jp.co.evtevan.jetpack.ui.widget.LDISwitch;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class SettingsSwitchBinding extends ViewDataBinding {
  @NonNull
  public final LDITextView title;

  @NonNull
  public final LDISwitch toggle;

  /**
   * Read back as is by getSetting; null until assigned.
   */
  @Bindable
  public SettingsFragment.SwitchItem mSetting;

  public SettingsSwitchBinding(Object _bindingComponent, View _root,
      LDITextView title, LDISwitch toggle) {
    // The count of 1 reserves one observable slot for the concrete binding to register.
    super(_bindingComponent, _root, 1);
    this.title = title;
    this.toggle = toggle;
  }

  public abstract void setSetting(@Nullable SettingsFragment.SwitchItem setting);

  @Nullable
  public SettingsFragment.SwitchItem getSetting() {
      return mSetting;
  }
}
