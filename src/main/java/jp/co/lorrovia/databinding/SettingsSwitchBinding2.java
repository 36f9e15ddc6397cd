/*
 * Binds a SettingsFragment.SwitchItem to a settings row with a title and a switch, and keeps the
 * switch in step with the item's checked StateFlow. setSetting sets dirty bit 0x2 and
 * invalidateAll sets 0x4. An emission from the observed flow arrives through onFieldChange and
 * onChangeSettingChecked as bit 0x1. executeBindings consumes the bits under the lock: any bit
 * re-reads the item, re-registers the flow and refreshes the switch state, but the title and
 * listener are reapplied only for 0x2 or 0x4.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import jp.co.lorrovia.android.R;

public class SettingsSwitchBinding2 extends SettingsSwitchBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Only the divider is found by id, in slot 3. It is not passed to the superclass.
        viewIdMap =  new SparseIntArray();
        viewIdMap.put(R.id.divider, 3);
    }

    public SettingsSwitchBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private SettingsSwitchBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root
                , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[1]
                , (jp.co.evtevan.jetpack.ui.widget.LDISwitch) bindings[2]
                );
        this.title.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.toggle.setTag(null);
        setRootTag(root);
        // Replaces the -1 with 0x4, which passes both the 0x7 and 0x6 masks on the first pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String settingTitle = null;
        boolean settingCheckedGetValue = false;
        jp.co.lorrovia.presentation.scenes.settings.SwitchCheckListener settingListener = null;
        jp.co.lorrovia.presentation.scenes.settings.SettingsFragment.SwitchItem setting = mSetting;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> settingChecked = null;

        // Example: a flow emission leaves the flags at 0x1. Since 0x1 & 0x7 is nonzero, this block
        // runs and re-reads the value, while 0x1 & 0x6 is 0, so the title and listener block below
        // is skipped.
        if ((dirtyFlags & 0x7L) != 0) {



                if (setting != null) {
                    // read setting.title
                    settingTitle = setting.getTitle();
                    // read setting.listener
                    settingListener = setting.getListener();
                    // read setting.checked
                    settingChecked = setting.getChecked();
                }
                // observe setting.checked so that changes of its value trigger a rebind
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, settingChecked);


                // read setting.checked.getValue()
                settingCheckedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(settingChecked != null ? settingChecked.getValue() : null);
        }
        // The title and listener depend only on the item object itself, so a change in just the
        // checked value, bit 0x1, leaves them as they are.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, settingTitle);
            // No inverse listener is passed, so the switch's checked changes go to
            // settingListener, and this binding writes nothing back into setting.checked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.toggle, (android.widget.CompoundButton.OnCheckedChangeListener)settingListener, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null setting or flow gives false through safeUnbox, which leaves the switch
            // unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggle, settingCheckedGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 22 is the id for setting. Other ids return false.
            if (22 == variableId) {
                setSetting((jp.co.lorrovia.presentation.scenes.settings.SettingsFragment.SwitchItem) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setSetting(@Nullable jp.co.lorrovia.presentation.scenes.settings.SettingsFragment.SwitchItem Setting) {
        this.mSetting = Setting;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the slot under which executeBindings registers setting.checked. No
        // other slot is registered.
        switch (localFieldId) {
            case 0 :
                return onChangeSettingChecked((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettingChecked(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> Setting, int fieldId) {
        // fieldId 0 is the all-properties id. Setting bit 0x1 and returning true asks the base
        // binding for a rebind, and any other fieldId is ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}
