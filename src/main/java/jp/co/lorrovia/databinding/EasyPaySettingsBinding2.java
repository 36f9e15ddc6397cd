/*
 * Binds one easy-pay status model onto an icon, a status text and two guide texts whose
 * visibilities are always opposite. setViewModel and invalidateAll only set a dirty bit and
 * request a rebind. executeBindings later takes and clears those bits under the lock, reads the
 * model once and pushes the values to the views. The dirty bits are the only state shared between
 * the setters and the binding pass, and every change to them is made while synchronized on this
 * binding.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.settings.easypay.EasyPaySettingStatusUiModel;
import jp.co.lorrovia.presentation.view.TextUiModel;

public class EasyPaySettingsBinding2 extends EasyPaySettingsBinding   {

    /**
     * Bit 0x1 marks a new view model and bit 0x2 marks a full refresh. Starting at -1 keeps every
     * bit set until invalidateAll in the constructor narrows it to 0x2.
     */
    public long dirtyFlags = -1;
    @Nullable
    public static final SparseIntArray viewIdsByIndex;

    /**
     * Views without a binding expression take slots after the tagged ones. Root, icon and three
     * texts use indices 0 to 4, so the two guidelines take 5 and 6 of the seven-slot array.
     */
    static
    {
        viewIdsByIndex = new SparseIntArray();
        viewIdsByIndex.put(R.id.guidelineIcon, 5);
        viewIdsByIndex.put(R.id.guidelineButton, 6);
    }

    public EasyPaySettingsBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and fills a 7-slot array, which the private
        // constructor then casts slot by slot into the parent's view fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdsByIndex));
    }
    private EasyPaySettingsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (jp.co.evtevan.jetpack.ui.widget.LDIImageView) bindings[1]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[3]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[2]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[4]
            );
        // Clearing the tags drops the markers mapBindings used to find these views. setRootTag
        // then links the root view back to this binding.
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        this.textThird.setTag(null);
        setRootTag(root);
        // The first pass is scheduled here, so the views are filled even if no model is ever set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This is plain assignment rather than OR, but mask 0x3 covers both bits, so any
                // pending model change is still handled by the same pass.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 52 is handled, and any other id returns false so the caller can tell it
        // was not taken. A value of another class fails the cast with ClassCastException.
        if (52 == variableId) {
            setViewModel((jp.co.lorrovia.presentation.scenes.settings.easypay.EasyPaySettingStatusUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable jp.co.lorrovia.presentation.scenes.settings.easypay.EasyPaySettingStatusUiModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged(52) informs observers of this binding, and requestRebind schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is ever registered here, so no change callback marks a dirty bit.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed inside the lock. A setter that runs during this pass
            // therefore sets fresh bits and schedules another pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelPaymentIconResId = 0;
        int viewModelRegisteredGuideVisibility = 0;
        EasyPaySettingStatusUiModel viewModel = mViewModel;
        TextUiModel viewModelStatusText = null;
        boolean viewModelIsEasyPayConfigured = false;
        int viewModelRegisteredGuideVisibility1 = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every value keeps its default: icon resource 0, null status
                // text and configured false.
                if (viewModel != null) {
                    viewModelIsEasyPayConfigured = viewModel.isEasyPayConfigured();
                    viewModelPaymentIconResId = viewModel.getPaymentIconResId();
                    viewModelStatusText = viewModel.getPaymentLabel();
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(viewModelIsEasyPayConfigured) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }


                // For example, configured true gives textFirst VISIBLE and textThird GONE. False,
                // or no model, gives textFirst GONE and textThird VISIBLE, so exactly one guide
                // shows.
                viewModelRegisteredGuideVisibility = ((viewModelIsEasyPayConfigured) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                viewModelRegisteredGuideVisibility1 = ((viewModelIsEasyPayConfigured) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The icon resource and the status text go through binding adapters, which decide how
            // a 0 id or a null text is shown.
            app.ui.binding.BindingAdapters.setSrcCompat(this.imageView, viewModelPaymentIconResId);
            this.textFirst.setVisibility(viewModelRegisteredGuideVisibility);
            jp.co.lorrovia.presentation.view.TextUiModel.TextUiModelBindingAdapters.bindText(this.textSecond, viewModelStatusText);
            this.textThird.setVisibility(viewModelRegisteredGuideVisibility1);
        }
    }
}
