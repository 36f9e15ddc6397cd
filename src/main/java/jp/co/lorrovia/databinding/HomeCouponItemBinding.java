/*
 * Binds one coupon card in a list to a HomeAppCouponItemUiModel. The constructor maps the inflated
 * views into slots and hands them to the parent class. setAppCouponViewModel stores the model and
 * marks it dirty. executeBindings later copies the coupon name, the expiry tag text and several
 * visibility values onto those views. State is shared through mDirtyFlags: setters and
 * invalidateAll raise bits in it under the object's lock, and executeBindings reads and clears it
 * in one step. With no model set, every visibility written is 0 (View.VISIBLE) and the coupon name
 * is null.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HomeCouponItemBinding extends AppCouponBinding{

    /**
     * Maps the layout ids of views that have an id but no binding expression to their slot in the
     * bindings array. Slots 0 to 5 are absent here; they are the views the constructor treats as
     * bound.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.thumbnailContainer, 6);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.imgThumbnail, 7);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.tagContainer, 8);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.expirationDateAnchor, 9);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.divider, 10);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.txtDiscountPrice, 11);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.labelDiscount, 12);
    }

    public HomeCouponItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count, one past the highest index used (12 for labelDiscount), so every
        // index read in the private constructor is in range.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    /**
     * Takes each slot by index and casts it to the type the parent expects, so the layout's view
     * types must match these casts or construction throws ClassCastException. For example, slot 7
     * is imgThumbnail from the map above and slot 11 is txtDiscountPrice.
     */
    private HomeCouponItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (jp.co.evtevan.jetpack.ui.widget.LDIImageView) bindings[7]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[4]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[2]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[11]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[1]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[3]
            );
        // Clears the tag on each bound view and on the slot 0 card, so none of them keeps the
        // marker used while mapping.
        this.rootLayout.setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        ((jp.co.evtevan.jetpack.ui.cards.LDICardView) bindings[0]).setTag(null);
        this.textFour.setTag(null);
        this.textFive.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first full pass; hasPendingBindings stays true until it runs.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x2, the full-rebind bit, instead of OR-ing. This is enough
     * because the 0x3 mask in executeBindings treats 0x2 the same as a model change.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, for example right after construction (0x2) or after
     * a model is set (0x1), until executeBindings clears them.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 52; any other id leaves state alone and returns false, so the
     * caller can tell the value was not applied. The value must be a HomeAppCouponItemUiModel or
     * null, otherwise the cast throws.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (52 == variableId) {
            setAppCouponViewModel((jp.co.lorrovia.presentation.scenes.home.appcoupon.HomeAppCouponItemUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setAppCouponViewModel(@Nullable jp.co.lorrovia.presentation.scenes.home.appcoupon.HomeAppCouponItemUiModel AppCouponViewModel) {
        // The field is written before the dirty bit is raised, so a pass that sees bit 0x1 also
        // reads the new model.
        this.mAppCouponViewModel = AppCouponViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 52 that setVariable matches, so listeners of this property are told of
        // the change.
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so a field change never marks anything dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works from one model even if the field is
        // replaced meanwhile.
        jp.co.lorrovia.presentation.scenes.home.appcoupon.HomeAppCouponItemUiModel appCouponViewModel = mAppCouponViewModel;
        java.lang.String appCouponViewModelCouponName = null;
        int appCouponViewModelAppCouponUiModelLabelFreeVisibility = 0;
        int appCouponViewModelAppCouponUiModelNewTagVisibility = 0;
        jp.co.lorrovia.presentation.view.TextUiModel appCouponViewModelAppCouponUiModelExpirationDateTagText = null;
        int appCouponViewModelAppCouponUiModelExpirationDateTagVisibility = 0;
        jp.co.lorrovia.presentation.scenes.coupon.list.AppCouponUiModel appCouponViewModelAppCouponUiModel = null;
        int appCouponViewModelAppCouponUiModelDiscountContainerVisibility = 0;


        // Bit 0x1 (new model) or 0x2 (full rebind) triggers both reading and writing; if neither
        // bit is set, all views keep what they show.
        if ((dirtyFlags & 0x3L) != 0) {



                if (appCouponViewModel != null) {
                    // read appCouponViewModel.couponName
                    appCouponViewModelCouponName = appCouponViewModel.getCouponName();
                    // read appCouponViewModel.appCouponUiModel
                    appCouponViewModelAppCouponUiModel = appCouponViewModel.getAppCouponUiModel();
                }


                // A null model or a null appCouponUiModel leaves these values at 0, which Android
                // reads as View.VISIBLE. The free label, new tag, expiry tag and root layout then
                // all become visible.
                if (appCouponViewModelAppCouponUiModel != null) {
                    // read appCouponViewModel.appCouponUiModel.labelFreeVisibility
                    appCouponViewModelAppCouponUiModelLabelFreeVisibility = appCouponViewModelAppCouponUiModel.getLabelFreeVisibility();
                    // read appCouponViewModel.appCouponUiModel.newTagVisibility
                    appCouponViewModelAppCouponUiModelNewTagVisibility = appCouponViewModelAppCouponUiModel.getNewTagVisibility();
                    // read appCouponViewModel.appCouponUiModel.expirationDateTagText
                    appCouponViewModelAppCouponUiModelExpirationDateTagText = appCouponViewModelAppCouponUiModel.getExpirationDateTagText();
                    // read appCouponViewModel.appCouponUiModel.expirationDateTagVisibility
                    appCouponViewModelAppCouponUiModelExpirationDateTagVisibility = appCouponViewModelAppCouponUiModel.getExpirationDateTagVisibility();
                    // read appCouponViewModel.appCouponUiModel.discountContainerVisibility
                    appCouponViewModelAppCouponUiModelDiscountContainerVisibility = appCouponViewModelAppCouponUiModel.getDiscountContainerVisibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The root layout's visibility follows discountContainerVisibility, not a flag of its
            // own.
            this.rootLayout.setVisibility(appCouponViewModelAppCouponUiModelDiscountContainerVisibility);
            this.textOne.setVisibility(appCouponViewModelAppCouponUiModelLabelFreeVisibility);
            this.textTwo.setVisibility(appCouponViewModelAppCouponUiModelNewTagVisibility);
            // The expiry text goes through the TextUiModel adapter, while the coupon name below is
            // a plain String set with TextViewBindingAdapter.
            jp.co.lorrovia.presentation.view.TextUiModel.TextUiModelBindingAdapters.bindText(this.textFour, appCouponViewModelAppCouponUiModelExpirationDateTagText);
            this.textFour.setVisibility(appCouponViewModelAppCouponUiModelExpirationDateTagVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFive, appCouponViewModelCouponName);
        }
    }
    // bits: 0x1 view model, 0x2 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
