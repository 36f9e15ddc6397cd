/*
 * Binds a member-card settings layout to two variables. A MemberCardSettingUiModel supplies the
 * button label, the notice text and three visibility values. A MemberCardSettingViewModel only
 * handles the button's click. Setters record what changed in mDirtyFlags (0x1 for the UI model,
 * 0x2 for the view model, 0x4 for a full invalidation) and request a rebind. executeBindings
 * applies the UI model when 0x1 or 0x4 is set. Nothing here is observed, so views change only when
 * a UI model object is set, not when values inside the current one change.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;
import jp.co.lorrovia.android.R;

public class MemberCardSettingBinding2 extends MemberCardSettingBinding implements ClickListener.ClickListenerHandler {

    //region binding class members
    @Nullable
    public static final android.util.SparseIntArray sViewIdMap = new android.util.SparseIntArray();



    static {
        // These ids fill slots 6 to 22. Slots 0 to 5 (the ScrollView, the inner ConstraintLayout,
        // the two groups, the button and the message text) are not listed, and those views have
        // their tags cleared in the constructor.
        sViewIdMap.put(R.id.guidelineStart, 6);
        sViewIdMap.put(R.id.guidelineEnd, 7);
        sViewIdMap.put(R.id.labelSection, 8);
        sViewIdMap.put(R.id.containerStatus, 9);
        sViewIdMap.put(R.id.imgPontaMemberCardDisabled, 10);
        sViewIdMap.put(R.id.labelDisabled, 11);
        sViewIdMap.put(R.id.dividerAboveImgPontaMemberCardDisabled, 12);
        sViewIdMap.put(R.id.imgSetCardPonta, 13);
        sViewIdMap.put(R.id.imgPontaMemberCardEnabled, 14);
        sViewIdMap.put(R.id.labelEnabled, 15);
        sViewIdMap.put(R.id.dividerAboveImgPontaMemberCardEnabled, 16);
        sViewIdMap.put(R.id.labelSectionHowToUse, 17);
        sViewIdMap.put(R.id.LDIImageView2, 18);
        sViewIdMap.put(R.id.labelHowToUseMemberCard1, 19);
        sViewIdMap.put(R.id.labelHowToUseMemberCard2, 20);
        sViewIdMap.put(R.id.barrierStatus, 21);
        sViewIdMap.put(R.id.labelPontaMemberCardCaption, 22);
    }


    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    // listeners
    @Nullable
    public final ClickListener mClickListener;
    //endregion


    //region class initialization
    public MemberCardSettingBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 23 covers the highest index used in sViewIdMap, 22.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, sViewIdMap));
    }

    private MemberCardSettingBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root
            , (jp.co.evtevan.jetpack.ui.buttons.LDIButtonLiner) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[5]
        );
        // mapped by the layout but not kept by this binding
        jp.co.evtevan.jetpack.ui.widget.LDIImageView ldiImageView2 = (jp.co.evtevan.jetpack.ui.widget.LDIImageView) bindings[18];
        androidx.constraintlayout.widget.Barrier barrierStatus = (androidx.constraintlayout.widget.Barrier) bindings[21];
        androidx.constraintlayout.widget.ConstraintLayout containerStatus = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
        jp.co.evtevan.jetpack.ui.widget.LDIDivider dividerAboveImgPontaMemberCardDisabled = (jp.co.evtevan.jetpack.ui.widget.LDIDivider) bindings[12];
        jp.co.evtevan.jetpack.ui.widget.LDIDivider dividerAboveImgPontaMemberCardEnabled = (jp.co.evtevan.jetpack.ui.widget.LDIDivider) bindings[16];
        androidx.constraintlayout.widget.Guideline guidelineEnd = (androidx.constraintlayout.widget.Guideline) bindings[7];
        androidx.constraintlayout.widget.Guideline guidelineStart = (androidx.constraintlayout.widget.Guideline) bindings[6];
        jp.co.evtevan.jetpack.ui.widget.LDIImageView imgPontaMemberCardDisabled = (jp.co.evtevan.jetpack.ui.widget.LDIImageView) bindings[10];
        jp.co.evtevan.jetpack.ui.widget.LDIImageView imgPontaMemberCardEnabled = (jp.co.evtevan.jetpack.ui.widget.LDIImageView) bindings[14];
        jp.co.evtevan.jetpack.ui.widget.LDIImageView imgSetCardPonta = (jp.co.evtevan.jetpack.ui.widget.LDIImageView) bindings[13];
        jp.co.evtevan.jetpack.ui.widget.LDITextView labelDisabled = (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[11];
        jp.co.evtevan.jetpack.ui.widget.LDITextView labelEnabled = (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[15];
        jp.co.evtevan.jetpack.ui.widget.LDITextView labelHowToUseMemberCard1 = (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[19];
        jp.co.evtevan.jetpack.ui.widget.LDITextView labelHowToUseMemberCard2 = (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[20];
        jp.co.evtevan.jetpack.ui.widget.LDITextView labelPontaMemberCardCaption = (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[22];
        jp.co.evtevan.jetpack.ui.widget.LDITextView labelSection = (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[8];
        jp.co.evtevan.jetpack.ui.widget.LDITextView labelSectionHowToUse = (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[17];
        this.button.setTag(null);
        this.primaryGroup.setTag(null);
        this.secondaryGroup.setTag(null);
        this.messageText.setTag(null);
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        // The inner ConstraintLayout in slot 1 is kept as a field because executeBindings sets its
        // visibility. The ScrollView in slot 0 only has its tag cleared and is not kept.
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new ClickListener(this, 1);
        // Starting with bit 0x4 makes the first pass attach the click listener and apply the UI
        // model, even while that model is still null.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll call until executeBindings resets the
            // word to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 52 takes the UI model and id 54 the view model. Each value must be of that type or
        // null, or the cast throws. Any other id returns false.
        if (52 == variableId) {
            setMemberCardDetail((jp.co.lorrovia.presentation.scenes.settings.membercard.MemberCardSettingUiModel) variable);
        }
        else if (54 == variableId) {
            setMemberCardSettingViewModel((jp.co.lorrovia.presentation.scenes.settings.membercard.MemberCardSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setMemberCardDetail(@Nullable jp.co.lorrovia.presentation.scenes.settings.membercard.MemberCardSettingUiModel memberCardDetail) {
        this.mMemberCardDetail = memberCardDetail;
        synchronized(this) {
            // Bit 0x1 is inside mask 0x5, so setting a new UI model, or null, re-applies all five
            // values from it on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public final void setMemberCardSettingViewModel(@Nullable jp.co.lorrovia.presentation.scenes.settings.membercard.MemberCardSettingViewModel viewModel) {
        this.mMemberCardSettingViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 lies outside every mask in executeBindings, so a new view model changes no
            // view. It takes effect only when the click handler next reads the field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    //endregion


    //region class processing
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable field is registered in this binding, so there is never a
        // change to react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under one lock, so a setter running during the pass leaves
        // its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.lorrovia.presentation.view.TextUiModel memberCardDetailNotice = null;
        int memberCardDetailBrateTecEnabledVisibility = 0;
        jp.co.lorrovia.presentation.view.TextUiModel memberCardDetailSettingButtonLabel = null;
        int memberCardDetailBrateTecDisabledVisibility = 0;
        int memberCardDetailWholeVisibility = 0;
        jp.co.lorrovia.presentation.scenes.settings.membercard.MemberCardSettingUiModel memberCardDetail = this.mMemberCardDetail;

        // For example, after only setMemberCardSettingViewModel the word is 0x2. Since 0x2 & 0x5
        // is 0, no value is read and no view changes.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null UI model, the three visibilities stay 0, which is View.VISIBLE, and
                // both text models stay null when handed to bindText.
                if (memberCardDetail != null) {
                    // read memberCardDetail.notice
                    memberCardDetailNotice = memberCardDetail.getNotice();
                    // read memberCardDetail.brateTecEnabledVisibility
                    memberCardDetailBrateTecEnabledVisibility = memberCardDetail.getBrateTecEnabledVisibility();
                    // read memberCardDetail.settingButtonLabel
                    memberCardDetailSettingButtonLabel = memberCardDetail.getSettingButtonLabel();
                    // read memberCardDetail.brateTecDisabledVisibility
                    memberCardDetailBrateTecDisabledVisibility = memberCardDetail.getBrateTecDisabledVisibility();
                    // read memberCardDetail.wholeVisibility
                    memberCardDetailWholeVisibility = memberCardDetail.getWholeVisibility();
                }


        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached only on the full-invalidation bit, that is, after
            // construction or invalidateAll.
            this.button.setOnClickListener(mClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            jp.co.lorrovia.presentation.view.TextUiModel.TextUiModelBindingAdapters.bindText(this.button, memberCardDetailSettingButtonLabel);
            // The disabled visibility drives primaryGroup and the enabled visibility drives
            // secondaryGroup. Keep this pairing when editing either line.
            this.primaryGroup.setVisibility(memberCardDetailBrateTecDisabledVisibility);
            this.secondaryGroup.setVisibility(memberCardDetailBrateTecEnabledVisibility);
            jp.co.lorrovia.presentation.view.TextUiModel.TextUiModelBindingAdapters.bindText(this.messageText, memberCardDetailNotice);
            // getWholeVisibility controls the inner ConstraintLayout, so it shows or hides
            // everything in it at once.
            this.mRootLayout.setVisibility(memberCardDetailWholeVisibility);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        jp.co.lorrovia.presentation.scenes.settings.membercard.MemberCardSettingViewModel viewModel = this.mMemberCardSettingViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The view model is read into a local first, so the check and the call use the same
        // object. Both sourceId and the clicked view are ignored, and a click with no view model
        // does nothing.
        if (viewModelJavaLangObjectNull) {




            viewModel.fetchTorteBex();
        }
    }
    //endregion


    //region total binding variables
    public long mDirtyFlags = -1L;
    //endregion


}
