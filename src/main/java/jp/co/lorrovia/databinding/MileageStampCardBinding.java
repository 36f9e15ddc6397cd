/*
 * Binds one mileage campaign model to a stamp-card layout: tag badges, an entry-required marker, a
 * tag container, a stamp-count area and four text views. setMileage stores the model, raises bit 0
 * and schedules a rebind. executeBindings copies and clears the mask under the lock, then rewrites
 * every bound view when either bit is set, because the single model feeds them all. Text arrives
 * either as a plain string or as TextUiModel values bound through that type's own adapter.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.mileage.MileageCampaignUiModel;

public class MileageStampCardBinding extends MileageBinding {

    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    // Bit 0: mileage variable changed, bit 1: full rebind requested.
    public long mDirtyFlags = -1L;

    static {
        viewIndexMap.put(R.id.guidelineStart, 12);
        viewIndexMap.put(R.id.guidelineEnd, 13);
        viewIndexMap.put(R.id.anchorNewTag, 14);
        viewIndexMap.put(R.id.anchorUnreadTag, 15);
        viewIndexMap.put(R.id.anchorEntryClosedTag, 16);
        viewIndexMap.put(R.id.imgCampaignThumbnail, 17);
        viewIndexMap.put(R.id.labelStampStockName, 18);
        viewIndexMap.put(R.id.labelStampStockUnit, 19);
        viewIndexMap.put(R.id.labelStampPeriod, 20);
        viewIndexMap.put(R.id.labelTitlePeriod, 21);
    }

    public MileageStampCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 22 views, with slots 12 to 21 found through viewIndexMap, then unpacks them in
        // the private constructor.
        this(bindingComponent, root, MileageStampCardBinding.mapBindings(bindingComponent, root, 22, null, viewIndexMap));
    }

    private MileageStampCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view at its slot, or construction throws ClassCastException.
        // Slot 0 is the card view.
        super(bindingComponent, root
            , (jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView) bindings[11]
            , (jp.co.evtevan.jetpack.ui.cards.LDICardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (jp.co.evtevan.jetpack.ui.widget.LDIImageView) bindings[17]
            , (jp.co.evtevan.jetpack.ui.tagslabels.LDIRoundedM) bindings[5]
            , (jp.co.evtevan.jetpack.ui.tagslabels.LDIRoundedM) bindings[4]
            , (jp.co.evtevan.jetpack.ui.tagslabels.LDIRoundedM) bindings[2]
            , (jp.co.evtevan.jetpack.ui.tagslabels.LDIRoundedM) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView) bindings[6]
            , (jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView) bindings[10]
            , (jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView) bindings[9]
            , (jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView) bindings[8]
            );
        // Tags are cleared on the twelve bound views. The image view from slot 17 is not among
        // them.
        this.titleText.setTag(null);
        this.card.setTag(null);
        this.root.setTag(null);
        this.badgeOne.setTag(null);
        this.badgeTwo.setTag(null);
        this.badgeThree.setTag(null);
        this.badgeFour.setTag(null);
        this.pointContainer.setTag(null);
        this.valueOne.setTag(null);
        this.valueTwo.setTag(null);
        this.valueThree.setTag(null);
        this.valueFour.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 mask with bit 1, which 0x3 matches, so the first pass writes
        // every view.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 52 is accepted. Any other id returns false and leaves the model unchanged.
        boolean variableSet = true;
        if (52 == variableId) {
            setMileage((jp.co.lorrovia.presentation.scenes.mileage.MileageCampaignUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setMileage(@Nullable jp.co.lorrovia.presentation.scenes.mileage.MileageCampaignUiModel Mileage) {
        // The model is stored before the bit is raised, so the scheduled pass reads it. Example:
        // mask 0x1 & 0x3 = 0x1, so the full view update runs.
        this.mMileage = Mileage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 1 also lies inside 0x3, so overwriting pending bits cannot cause a refresh
                // to be skipped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never leads to a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen under the lock. A setMileage call during the pass raises a
        // new bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when mileage is null. Since 0 is View.VISIBLE, every badge, the
        // container and the stamp area stay shown, and all four text views receive null.
        int badgeTwoVisibilityVal = 0;
        int badgeFourVisibilityVal = 0;
        java.lang.String textOneVal = null;
        jp.co.lorrovia.presentation.view.TextUiModel textTwoVal = null;
        jp.co.lorrovia.presentation.view.TextUiModel textFourVal = null;
        int pointVisibilityVal = 0;
        int entryRequiredVisibilityVal = 0;
        int badgeThreeVisibilityVal = 0;
        MileageCampaignUiModel mileage = mMileage;
        int rootVisibilityVal = 0;
        int badgeOneVisibilityVal = 0;
        jp.co.lorrovia.presentation.view.TextUiModel textThreeVal = null;

        // Both bits share one mask because the single model feeds every view. The getters run only
        // when the model is present.
        if ((dirtyFlags & 0x3L) != 0 && mileage != null) {
            textTwoVal = mileage.getEntryPeriod();
            pointVisibilityVal = mileage.getStampCountVisibility();
            badgeTwoVisibilityVal = mileage.getApplicationClosedTagVisibility();
            badgeFourVisibilityVal = mileage.getUnReadTagVisibility();
            badgeThreeVisibilityVal = mileage.getNewTagVisibility();
            rootVisibilityVal = mileage.getTagContainerVisibility();
            textOneVal = mileage.getName();
            textThreeVal = mileage.getApplicationPeriod();
            badgeOneVisibilityVal = mileage.getEntryClosedTagVisibility();
            textFourVal = mileage.getStampCount();
            entryRequiredVisibilityVal = mileage.getEntryRequiredVisibility();
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // titleText's visibility comes from the entry-required value. The root field, the
            // slot-7 layout, follows the tag-container visibility.
            this.titleText.setVisibility(entryRequiredVisibilityVal);
            this.root.setVisibility(rootVisibilityVal);
            this.badgeOne.setVisibility(badgeOneVisibilityVal);
            this.badgeTwo.setVisibility(badgeTwoVisibilityVal);
            this.badgeThree.setVisibility(badgeThreeVisibilityVal);
            this.badgeFour.setVisibility(badgeFourVisibilityVal);
            this.pointContainer.setVisibility(pointVisibilityVal);
                // valueOne takes a plain string through the standard adapter. valueTwo to
                // valueFour take TextUiModel values (entry period, application period and stamp
                // count) through the model's own adapter.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueOne, textOneVal);
                jp.co.lorrovia.presentation.view.TextUiModel.TextUiModelBindingAdapters.bindText(this.valueTwo, textTwoVal);
                jp.co.lorrovia.presentation.view.TextUiModel.TextUiModelBindingAdapters.bindText(this.valueThree, textThreeVal);
                jp.co.lorrovia.presentation.view.TextUiModel.TextUiModelBindingAdapters.bindText(this.valueFour, textFourVal);
        }
    }

}
