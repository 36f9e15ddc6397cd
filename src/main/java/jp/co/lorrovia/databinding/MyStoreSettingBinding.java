/*
 * Renders a StoreItemUiModel into a store row. The row has two icon images, a title whose
 * visibility copies the badge visibility, a content group, the store name with its text color, and
 * a root bottom padding chosen by whether the badge is GONE. setSetting stores the model and
 * raises bit 0x1, while invalidateAll raises 0x2. executeBindings reads every model value into
 * locals once, then writes all views in one block when either bit is set. With a null model the
 * locals keep their defaults: icons 0, texts null, title and group visibility 0, and the
 * unavailable-store padding.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.extensions.VisibilityKt;
import jp.co.lorrovia.presentation.scenes.mystore.setting.StoreItemUiModel;
import jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView;
import jp.co.lorrovia.presentation.view.TextColorUiModel;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonLinerDelete;
import jp.co.evtevan.jetpack.ui.cards.LDICardView;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public class MyStoreSettingBinding extends StoreSettingBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnDetail, 6);
        sViewsWithIds.put(R.id.labelDetail, 7);
        // Only views without bound values are listed by id. mapBindings locates the rest, so this
        // table needs only slots 6 to 8, and the array size is 9.
        sViewsWithIds.put(R.id.btnUnregisterMyStore, 8);
    }
    /**
     * Kept as a field because executeBindings reads its resources and sets its bottom padding.
     */
    @NonNull
    public final ConstraintLayout mboundView0;

    public MyStoreSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private MyStoreSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LDICardView) bindings[6]
            , (LDIButtonLinerDelete) bindings[8]
            , (Group) bindings[3]
            , (LDIImageView) bindings[4]
            , (LDIImageView) bindings[5]
            , (LDITextView) bindings[2]
            , (FallbackLineSpacingNoneTextView) bindings[1]
            );
        this.contentGroup.setTag(null);
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        this.titleText.setTag(null);
        // Assigned before invalidateAll, so the scheduled pass never finds this field null.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit, and it falls inside the 0x3 mask that
                // executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 52 is the same id that setSetting passes to notifyPropertyChanged.
        if (52 == variableId) {
            setSetting((StoreItemUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setSetting(@Nullable StoreItemUiModel setting) {
        this.mSetting = setting;
        synchronized(this) {
            // 0x1 is the model bit; together with 0x2 it forms the 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int settingDrinkIconRes = 0;
        int contentGroupVisibility = 0;
        float float_bottom_padding_available_store = 0;
        int settingFfIconRes = 0;
        int settingBadgeVisibility = 0;
        TextColorUiModel settingTextColor = null;
        String settingStoreName = null;
        StoreItemUiModel setting = mSetting;

        if ((dirtyFlags & 0x3L) != 0) {

                if (setting != null) {
                    settingFfIconRes = setting.getFfIconRes();
                    settingStoreName = setting.getStoreName();
                    settingDrinkIconRes = setting.getDrinkIconRes();
                    settingBadgeVisibility = setting.getBadgeVisibility();
                    settingTextColor = setting.getTextColor();
                    // Passes whether the badge visibility differs from 0, which is View.VISIBLE.
                    // For example, a badge of GONE (8) or INVISIBLE (4) passes true, and a badge
                    // of VISIBLE passes false.
                    contentGroupVisibility = VisibilityKt.toVisibility((setting.getBadgeVisibility() != 0));
                }
                // Computed outside the null check. So a null model, whose visibility stays 0,
                // takes the not-GONE branch.
                boolean settingBadgeVisibilityGONE = settingBadgeVisibility == View.GONE;
            // Bits 0x4 and 0x8 go only into the local copy and are not read again.
            if((dirtyFlags & 0x3L) != 0) {
                if(settingBadgeVisibilityGONE) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if(settingBadgeVisibilityGONE) {
                        // A badge of GONE (8) picks bottom_padding_available_store, and any other
                        // value, such as 0, picks bottom_padding_unavailable_store. getDimension
                        // returns the size in pixels as a float, which setPaddingBottom accepts.
                        float_bottom_padding_available_store = this.mboundView0.getResources().getDimension(R.dimen.bottom_padding_available_store);
            }
            else {
                        float_bottom_padding_available_store = this.mboundView0.getResources().getDimension(R.dimen.bottom_padding_unavailable_store);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.contentGroup.setVisibility(contentGroupVisibility);
            // Icon resource ids go to the app's adapter unchanged. With a null model both are 0.
            app.ui.binding.BindingAdapters.setSrcCompat(this.leftImage, settingDrinkIconRes);
            app.ui.binding.BindingAdapters.setSrcCompat(this.rightImage, settingFfIconRes);
            // The title receives the badge visibility value itself, not a derived one.
            this.titleText.setVisibility(settingBadgeVisibility);
            ViewBindingAdapter.setPaddingBottom(this.mboundView0, float_bottom_padding_available_store);
            TextViewBindingAdapter.setText(this.descriptionText, settingStoreName);
            // Receives null for the color when the model is null.
            TextColorUiModel.TextColorBindingAdapters.bindTextColor(this.descriptionText, settingTextColor);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): setting
        flag 1 (0x2L): null
        flag 2 (0x4L): setting.getBadgeVisibility() == View.GONE ? available : unavailable padding
        flag 3 (0x8L): setting.getBadgeVisibility() == View.GONE ? available : unavailable padding
    flag mapping end*/
}
