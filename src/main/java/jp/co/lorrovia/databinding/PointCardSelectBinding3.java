/*
 * Binds a point-card selection layout whose two tappable ConstraintLayouts each report a card
 * choice to a PointCardSelectViewModel. Both ClickListeners use this class as handler and differ
 * only in their source id, 1 or 2. _internalCallbackOnClick uses that id to pick the card type
 * passed to selectPointCard. No view here depends on view model data: executeBindings only
 * attaches the listeners on a full invalidation (bit 0x2). Setting the view model (bit 0x1) just
 * stores it for the next click.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;
import jp.co.lorrovia.android.R;

public class PointCardSelectBinding3 extends PointCardSelectBinding2 implements ClickListener.ClickListenerHandler {

    //region binding class members
    @Nullable
    public static final android.util.SparseIntArray sViewIdMap = new android.util.SparseIntArray();



    static {
        // These ids fill slots 3 to 17. Slots 0 to 2, the root and the two clickable layouts, are
        // not listed, and those views have their tags cleared in the constructor.
        sViewIdMap.put(R.id.txtPointCardPageTitle, 3);
        sViewIdMap.put(R.id.imgPontaLogo, 4);
        sViewIdMap.put(R.id.labelCardNamePonta, 5);
        sViewIdMap.put(R.id.guidelinePonta, 6);
        sViewIdMap.put(R.id.guidelinePonta2, 7);
        sViewIdMap.put(R.id.labelPontaUnregistered, 8);
        sViewIdMap.put(R.id.imgDPointLogo, 9);
        sViewIdMap.put(R.id.labelCardNameDPoint, 10);
        sViewIdMap.put(R.id.guidelineDpoint, 11);
        sViewIdMap.put(R.id.guidelineDPoint, 12);
        sViewIdMap.put(R.id.labelDPointUnregistered, 13);
        sViewIdMap.put(R.id.labelPointCardPageCaptionTitle, 14);
        sViewIdMap.put(R.id.labelPointCardPageCaptionSubject, 15);
        sViewIdMap.put(R.id.guidelineLeft, 16);
        sViewIdMap.put(R.id.guidelineRight, 17);
    }


    // listeners
    @Nullable
    public final ClickListener mPontaClickListener;
    @Nullable
    public final ClickListener mDPointClickListener;
    //endregion


    //region class initialization
    public PointCardSelectBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 18 covers the highest index used, 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewIdMap));
    }

    private PointCardSelectBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[13]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[15]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[14]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[8]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[3]
        );
        // mapped by the layout but not kept by this binding
        androidx.constraintlayout.widget.Guideline guidelineDPoint = (androidx.constraintlayout.widget.Guideline) bindings[12];
        androidx.constraintlayout.widget.Guideline guidelineDpoint = (androidx.constraintlayout.widget.Guideline) bindings[11];
        androidx.constraintlayout.widget.Guideline guidelineLeft = (androidx.constraintlayout.widget.Guideline) bindings[16];
        androidx.constraintlayout.widget.Guideline guidelinePonta = (androidx.constraintlayout.widget.Guideline) bindings[6];
        androidx.constraintlayout.widget.Guideline guidelinePonta2 = (androidx.constraintlayout.widget.Guideline) bindings[7];
        androidx.constraintlayout.widget.Guideline guidelineRight = (androidx.constraintlayout.widget.Guideline) bindings[17];
        jp.co.evtevan.jetpack.ui.widget.LDIImageView imgDPointLogo = (jp.co.evtevan.jetpack.ui.widget.LDIImageView) bindings[9];
        jp.co.evtevan.jetpack.ui.widget.LDIImageView imgPontaLogo = (jp.co.evtevan.jetpack.ui.widget.LDIImageView) bindings[4];
        jp.co.evtevan.jetpack.ui.widget.LDITextView labelCardNameDPoint = (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[10];
        jp.co.evtevan.jetpack.ui.widget.LDITextView labelCardNamePonta = (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[5];
        this.cardLayout.setTag(null);
        this.selectLayout.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        mPontaClickListener = new ClickListener(this, 1);
        mDPointClickListener = new ClickListener(this, 2);
        // Bit 0x2 from invalidateAll is the only bit that makes executeBindings attach the two
        // listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        // Only id 54 is accepted, and its value must be a PointCardSelectViewModel or null, or the
        // cast throws. Other ids return false.
        if (54 == variableId) {
            setPointCardSelectViewModel((jp.co.lorrovia.presentation.scenes.lid.PointCardSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setPointCardSelectViewModel(@Nullable jp.co.lorrovia.presentation.scenes.lid.PointCardSelectViewModel viewModel) {
        this.mPointCardSelectViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, so the rebind requested here updates no
            // view. The click handler reads the field at click time instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    //endregion


    //region class processing
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable field is registered, so there is nothing to react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // For example, after setPointCardSelectViewModel the word is 0x1, and 0x1 & 0x2 is 0, so
        // this block is skipped and the listeners stay as they were.
        if ((dirtyFlags & 0x2L) != 0) {

            // cardLayout gets the listener with source id 2 and selectLayout the one with id 1.
            // This pairing decides which card type each layout reports.
            this.cardLayout.setOnClickListener(mDPointClickListener);
            this.selectLayout.setOnClickListener(mPontaClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        jp.co.lorrovia.presentation.scenes.lid.PointCardSelectViewModel viewModel = this.mPointCardSelectViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // callbackArg_0
        android.view.View callbackArg_01 = callbackArg_0;
        // view
        android.view.View view = callbackArg_01;
        // callbackArg_0 != null
        boolean callbackArg_0JavaLangObjectNull = false;
        // id
        int id = 0;



        // Source ids 1 and 2 each pass a different PointCardType constant together with the
        // clicked view's id. Any other id matches no case.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // selectPointCard sits inside this check, so it runs only when both the view
                    // model and the clicked view are non-null. The view id is read just before the
                    // call.
                    callbackArg_0JavaLangObjectNull = (view) != (null);
                    if (callbackArg_0JavaLangObjectNull) {


                            // callbackArg_0.getId()
                            id = view.getId();
                        // viewModel.selectPointCard(id, PointCardType.PONTA)
                        viewModel.selectPointCard(id, jp.co.lorrovia.domain.entity.PointCardType.PONTA);
                    }
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Same rule as case 1, passing the other card type.
                    callbackArg_0JavaLangObjectNull = (view) != (null);
                    if (callbackArg_0JavaLangObjectNull) {


                            // callbackArg_0.getId()
                            id = view.getId();
                        // viewModel.selectPointCard(id, PointCardType.D_POINT)
                        viewModel.selectPointCard(id, jp.co.lorrovia.domain.entity.PointCardType.D_POINT);
                    }
                }
                break;
            }
        }
    }
    //endregion


    //region total binding variables
    public long mDirtyFlags = -1L;
    //endregion


}
