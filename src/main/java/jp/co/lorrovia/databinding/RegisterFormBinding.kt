/*
 * Binds a RegisterViewModel to a registration form. Its isProcessing LiveData drives the
 * container's visibility, its captchaImage LiveData fills the image view, and clicks on the submit
 * button and the frame go back to the view model. setViewModel sets dirty bit 0x4, LiveData
 * changes arrive through onFieldChange as bits 0x1 and 0x2, and invalidateAll sets 0x8.
 * executeBindings takes the bits, re-registers and reads whichever LiveData a bit touches, and
 * updates only the matching views, while both ClickListener objects route into
 * _internalCallbackOnClick by source id.
 */
package jp.co.lorrovia.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import callback.ClickListener
import jp.co.lorrovia.presentation.scenes.lid.RegisterViewModel
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFilled
import jp.co.evtevan.jetpack.ui.textfields.LDITextField
import jp.co.evtevan.jetpack.ui.widget.LDIImageView
import jp.co.evtevan.jetpack.ui.widget.LDITextView

/**
 * mapBindings fills a 50-slot array: index 0 is the root, 1 to 4 are the image view, submit
 * button, frame and container, and 5 to 49 are views found by id through idToViewIndex, such as
 * txtCaptcha at 45 and txtPhone at 30 handed to the superclass.
 */
class RegisterFormBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : RegisterBinding3(
    component,
    view,
    os[5] as ConstraintLayout,
    os[2] as LDIButtonFilled,
    os[1] as LDIImageView,
    os[3] as FrameLayout,
    os[42] as LDITextView,
    os[40] as LDITextField,
    os[37] as LDITextField,
    os[34] as LDITextField,
    os[45] as LDITextField,
    os[25] as LDITextField,
    os[23] as LDITextField,
    os[10] as LDITextField,
    os[14] as LDITextField,
    os[18] as LDITextField,
    os[30] as LDITextField
), ClickListener.ClickListenerHandler {

    /**
     * Bits: 0x1 isProcessing value changed, 0x2 captchaImage value changed, 0x4 new view model,
     * 0x8 full refresh; the start value -1 sets every bit.
     */
    var dirtyFlags = -1L

    /**
     * The container at index 4 has no superclass property, so it is kept here for executeBindings
     * to show or hide.
     */
    val container: FrameLayout

    /**
     * Source id 1 goes with the submit button's listener and 2 with the frame's;
     * _internalCallbackOnClick switches on these ids.
     */
    val firstClickListener: ClickListener

    val secondClickListener: ClickListener

    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 50, null, idToViewIndex))

    init {
        submitButton.setTag(null)
        imageView.setTag(null)
        frame.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        container = os[4] as FrameLayout
        container.setTag(null)
        setRootTag(view)
        // listeners
        firstClickListener = ClickListener(this, 1)
        secondClickListener = ClickListener(this, 2)
        // invalidate all pending bindings
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Only 0x8 is set, yet masks 0xd and 0xe both include it. A full refresh therefore
            // re-reads both LiveData, and it also reattaches the click listeners, which no other
            // bit does.
            dirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        // Id 54 is the one setViewModel passes to notifyPropertyChanged; any other id returns
        // false and changes nothing.
        if (54 == variableId) {
            setViewModel(variable as RegisterViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(ViewModel: RegisterViewModel?) {
        this.viewModel = ViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(54)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Local field ids 0 and 1 are the slots passed to updateLiveDataRegistration for
        // isProcessing and captchaImage. Returning true tells the base binding that a rebind is
        // needed, and any other slot returns false.
        when (localFieldId) {
            0 -> {
                return onChangeViewModelIsProcessing(`object` as LiveData<Boolean>?, fieldId)
            }
            1 -> {
                return onChangeViewModelCaptchaImage(`object` as LiveData<Drawable>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelIsProcessing(ViewModelIsProcessing: LiveData<Boolean>?, fieldId: Int): Boolean {
        // Only field id 0 sets the bit; any other id leaves the flags as they are and reports no
        // change.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelCaptchaImage(ViewModelCaptchaImage: LiveData<Drawable>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        // Taking and clearing the flags under the lock lets a LiveData update that lands during
        // this pass set a new bit for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        var ViewModelIsProcessingViewVISIBLEViewVISIBLEINVISIBLE = 0
        var ViewModelCaptchaImage: Drawable? = null
        var ViewModelIsProcessing: Boolean = false
        var ViewModelIsProcessingLiveData: LiveData<Boolean>? = null
        val ViewModelCaptchaImageLiveData: LiveData<Drawable>?
        val ViewModel = viewModel

        if ((dirtyFlags and 0xfL) != 0L) {
            // Mask 0xd is an isProcessing change, a new view model or a full refresh. Registering
            // slot 0 here follows the current view model's LiveData, and with a null view model
            // the registration gets null.
            if ((dirtyFlags and 0xdL) != 0L) {

                if (ViewModel != null) {
                    // read ViewModel.isProcessing
                    ViewModelIsProcessingLiveData = ViewModel.isProcessing
                }
                updateLiveDataRegistration(0, ViewModelIsProcessingLiveData)


                // A null LiveData or a null value unboxes to false, which makes the container
                // INVISIBLE. Example: isProcessing posts true, bit 0x1 is set, this branch makes
                // the container VISIBLE, and because 0x1 and 0xe is 0 the captcha image is left
                // alone.
                ViewModelIsProcessing = ViewDataBinding.safeUnbox(ViewModelIsProcessingLiveData?.getValue())
                if (ViewModelIsProcessing) {
                        dirtyFlags = dirtyFlags or 0x20L
                }
                else {
                        dirtyFlags = dirtyFlags or 0x10L
                }


                // read ViewModel.isProcessing ? View.VISIBLE : View.INVISIBLE
                ViewModelIsProcessingViewVISIBLEViewVISIBLEINVISIBLE = if (ViewModelIsProcessing) android.view.View.VISIBLE else android.view.View.INVISIBLE
            }
                // Mask 0xe is a captchaImage change, a new view model or a full refresh; a null
                // view model or null value sets a null drawable on the image view.
                if ((dirtyFlags and 0xeL) != 0L) {
                    if (ViewModel != null) {
                        // read ViewModel.captchaImage
                        ViewModelCaptchaImageLiveData = ViewModel.captchaImage
                    }
                    else {
                        ViewModelCaptchaImageLiveData = null
                    }
                    updateLiveDataRegistration(1, ViewModelCaptchaImageLiveData)


                    ViewModelCaptchaImage = ViewModelCaptchaImageLiveData?.getValue()
                }
        }
        // batch finished
        if ((dirtyFlags and 0x8L) != 0L) {
            // Listeners are attached only under the full-refresh bit, so a new view model does not
            // reattach them; the callbacks read viewModel at click time instead.
            this.submitButton.setOnClickListener(firstClickListener)
            this.frame.setOnClickListener(secondClickListener)
        }
        if ((dirtyFlags and 0xeL) != 0L) {
            this.imageView.setImageDrawable(ViewModelCaptchaImage)
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            this.container.setVisibility(ViewModelIsProcessingViewVISIBLEViewVISIBLEINVISIBLE)
        }
    }
    // callback impls
    public override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        // Source 1 is the submit button and 2 is the frame; both branches call showError with the
        // clicked view's id, and they do nothing if viewModel or the view is null.
        when(sourceId) {
            2 -> {
                // localize variables for thread safety
                // viewModel
                val viewModel = viewModel
                // viewModel.showError(callbackArg_0.getId())
                val viewModelShowErrorCallbackArg_0Id: Int

                // Because viewModel is read once into a local, a concurrent setViewModel cannot
                // swap it between the null check and the call.
                if (viewModel != null && callbackArg_0 != null) {



                    // callbackArg_0.getId()
                    viewModelShowErrorCallbackArg_0Id = callbackArg_0.getId()


                    viewModel.showError(viewModelShowErrorCallbackArg_0Id)
                }
            }
            1 -> {
                // localize variables for thread safety
                // viewModel
                val viewModel = viewModel
                // viewModel.showError(callbackArg_0.getId())
                val viewModelShowErrorCallbackArg_0Id: Int

                if (viewModel != null && callbackArg_0 != null) {



                    // callbackArg_0.getId()
                    viewModelShowErrorCallbackArg_0Id = callbackArg_0.getId()


                    viewModel.showError(viewModelShowErrorCallbackArg_0Id)
                }
            }
        }
    }
    companion object {
        /**
         * Maps view ids to slots 5 to 49; the root at 0 and slots 1 to 4 are not in this table,
         * and every index must stay below the count of 50.
         */
        val idToViewIndex = SparseIntArray()
        init {
            idToViewIndex.put(jp.co.lorrovia.android.R.id.background, 5)
            idToViewIndex.put(jp.bravovel.calbeza.R.id.spacer, 6)
            idToViewIndex.put(jp.co.lorrovia.android.R.id.labelMailAddress, 7)
            idToViewIndex.put(jp.co.lorrovia.android.R.id.labelMailAddressSymbol, 8)
            idToViewIndex.put(jp.co.lorrovia.android.R.id.frameTxtMailAddress, 9)
            idToViewIndex.put(jp.co.lorrovia.android.R.id.txtMailAddress, 10)
            idToViewIndex.put(jp.co.lorrovia.android.R.id.labelPassword, 11)
            idToViewIndex.put(jp.co.lorrovia.android.R.id.labelPasswordSymbol, 12)
            idToViewIndex.put(jp.co.lorrovia.android.R.id.frameTxtPassword, 13)
            idToViewIndex.put(jp.co.lorrovia.android.R.id.txtPassword, 14)
            idToViewIndex.put(jp.co.lorrovia.android.R.id.labelPasswordRetype, 15)
            idToViewIndex.put(jp.co.lorrovia.android.R.id.labelPasswordRetypeSymbol, 16)
            idToViewIndex.put(jp.co.lorrovia.android.R.id.frameTxtPasswordRetype, 17)
            idToViewIndex.put(jp.co.lorrovia.android.R.id.txtPasswordRetype, 18)
            idToViewIndex.put(jp.co.lorrovia.android.R.id.labelPasswordInformation, 19)
            idToViewIndex.put(jp.co.lorrovia.android.R.id.labelName, 20)
            idToViewIndex.put(jp.co.lorrovia.android.R.id.labelNameSymbol, 21)
            idToViewIndex.put(jp.co.lorrovia.android.R.id.frameTxtLastName, 22)
            idToViewIndex.put(jp.co.lorrovia.android.R.id.txtLastName, 23)
            idToViewIndex.put(jp.co.lorrovia.android.R.id.frameTxtFirstName, 24)
            idToViewIndex.put(jp.co.lorrovia.android.R.id.txtFirstName, 25)
            idToViewIndex.put(jp.co.lorrovia.android.R.id.barrierNameBottom, 26)
            idToViewIndex.put(jp.co.lorrovia.android.R.id.labelPersonalDataCaption, 27)
            idToViewIndex.put(jp.co.lorrovia.android.R.id.labelPhone, 28)
            idToViewIndex.put(jp.co.lorrovia.android.R.id.frameTxtPhone, 29)
            idToViewIndex.put(jp.co.lorrovia.android.R.id.txtPhone, 30)
            idToViewIndex.put(jp.co.lorrovia.android.R.id.labelBirthday, 31)
            idToViewIndex.put(jp.co.lorrovia.android.R.id.labelBirthdayCaption, 32)
            idToViewIndex.put(jp.co.lorrovia.android.R.id.frameTxtBirthdayYear, 33)
            idToViewIndex.put(jp.co.lorrovia.android.R.id.txtBirthdayYear, 34)
            idToViewIndex.put(jp.co.lorrovia.android.R.id.labelBirthdayYear, 35)
            idToViewIndex.put(jp.co.lorrovia.android.R.id.frameTxtBirthdayMonth, 36)
            idToViewIndex.put(jp.co.lorrovia.android.R.id.txtBirthdayMonth, 37)
            idToViewIndex.put(jp.co.lorrovia.android.R.id.labelBirthdayMonth, 38)
            idToViewIndex.put(jp.co.lorrovia.android.R.id.frameTxtBirthdayDay, 39)
            idToViewIndex.put(jp.co.lorrovia.android.R.id.txtBirthdayDay, 40)
            idToViewIndex.put(jp.co.lorrovia.android.R.id.labelBirthdayDay, 41)
            idToViewIndex.put(jp.co.lorrovia.android.R.id.labelBirthdayError, 42)
            idToViewIndex.put(jp.co.lorrovia.android.R.id.labelCaptcha, 43)
            idToViewIndex.put(jp.co.lorrovia.android.R.id.frameTxtCaptcha, 44)
            idToViewIndex.put(jp.co.lorrovia.android.R.id.txtCaptcha, 45)
            idToViewIndex.put(jp.co.lorrovia.android.R.id.labelRegisterCaption, 46)
            idToViewIndex.put(jp.co.lorrovia.android.R.id.guidelineLeft, 47)
            idToViewIndex.put(jp.co.lorrovia.android.R.id.guidelineRight, 48)
            idToViewIndex.put(jp.co.lorrovia.android.R.id.progressBar, 49)
        }
    }
}
