/*
 * Binds the login layout to a LoginViewModel: the logoImage LiveData sets the logo drawable, and
 * imageLoading shows or hides a FrameLayout. Five views also get click listeners that forward to
 * the view model. Changes only OR bits into dirtyFlags under a lock and request a rebind;
 * executeBindings then takes and clears the bits and runs the matching blocks. Clicks arrive
 * through _internalCallbackOnClick, which reads the view model at click time, so the listeners
 * need no rewiring when the model changes.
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
import app.ui.binding.BindingAdapters
import callback.ClickListener
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.lid.LoginViewModel
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFilled
import jp.co.evtevan.jetpack.ui.textfields.LDITextField
import jp.co.evtevan.jetpack.ui.widget.LDIImageView

class LoginViewBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    os: Array<Any?>,
) : LoginBinding(
    component, root,
    os[8] as ConstraintLayout?,
    os[2] as LDIButtonFilled?,
    os[1] as LDIImageView?,
    os[3] as FrameLayout?,
    os[5] as FrameLayout?,
    os[6] as FrameLayout?,
    os[4] as FrameLayout?,
    os[15] as LDITextField?,
    os[11] as LDITextField?,
    os[13] as LDITextField?
), ClickListener.ClickListenerHandler {
    /**
     * Bits: 1 is logoImage, 2 is imageLoading, 4 means the view model was replaced and 8 means a
     * full invalidation. Bit 8 is the only bit that attaches the click listeners. invalidateAll in
     * init overwrites the -1 start value with 8.
     */
    var dirtyFlags: Long = -1L
    /**
     * This is the view from slot 7, which is not among the views passed to LoginBinding and is
     * kept here. Its visibility follows imageLoading.
     */
    val frameLayout: FrameLayout
    /**
     * Each listener is built with this binding as handler and its own id from 1 to 5, which are
     * the sourceId cases handled in _internalCallbackOnClick.
     */
    val callback5: ClickListener
    val callback3: ClickListener
    val callback1: ClickListener
    val callback4: ClickListener
    val callback2: ClickListener

    init {
        this.loginButton.setTag(null)
        this.logoImage.setTag(null)
        this.frameOne.setTag(null)
        this.frameTwo.setTag(null)
        this.frameThree.setTag(null)
        this.frameFour.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        this.frameLayout = os[7] as FrameLayout
        this.frameLayout.setTag(null)
        setRootTag(root)
        // The listeners are created before invalidateAll, so they already exist when the first
        // pass, with bit 8 set, attaches them.
        callback5 = ClickListener(this, 5)
        callback3 = ClickListener(this, 3)
        callback1 = ClickListener(this, 1)
        callback4 = ClickListener(this, 4)
        callback2 = ClickListener(this, 2)
        invalidateAll()
    }

    /**
     * Builds a 19-slot array: views whose ids are in sViewsWithIds go to slots 8 to 18, and slots
     * 0 to 7 hold the rest, which the private constructor casts.
     */
    constructor(component: DataBindingComponent?, root: View) : this(
        component, root,
        ViewDataBinding.mapBindings(
            component, root, 19,
            null, sViewsWithIds
        )
    )

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (this.dirtyFlags != 0L) true else false
        }
    }

    /**
     * Mask 13 is bits 1, 4 and 8 (logo), and mask 14 is bits 2, 4 and 8 (loading frame). Bit 4
     * makes a swapped view model re-read and re-register both LiveData.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var javaLangObjectRawTypeDevelopLogoImage: Drawable? = null
        var loginViewModel1: LoginViewModel? = this.loginViewModel
        var androidDatabindingViewDataBindingbindgetViewPvisibility: Int = 0
        if (dirtyFlags and 15L != 0L) {
            if (dirtyFlags and 13L != 0L) {
                var loginViewModelGetLogoImage: LiveData<*>? = null
                if (loginViewModel1 != null) {
                    loginViewModelGetLogoImage = loginViewModel1.logoImage
                }
                updateLiveDataRegistration(0, loginViewModelGetLogoImage)
                // With a null view model or LiveData, the drawable stays null, and the later
                // setImageDrawable(null) clears the logo.
                if (loginViewModelGetLogoImage != null) {
                    javaLangObjectRawTypeDevelopLogoImage = loginViewModelGetLogoImage.getValue() as Drawable?
                }
            }
            if (dirtyFlags and 14L != 0L) {
                var loginViewModelGetImageLoading: LiveData<*>? = null
                if (loginViewModel1 != null) {
                    loginViewModelGetImageLoading = loginViewModel1.imageLoading
                }
                updateLiveDataRegistration(1, loginViewModelGetImageLoading)
                val imageLoadingBoolean: Boolean? =
                    if (loginViewModelGetImageLoading != null) loginViewModelGetImageLoading.getValue() as Boolean?
                    else null
                // safeUnbox maps a null Boolean to false. Example: true gives View.VISIBLE, while
                // false or no value gives View.INVISIBLE, which keeps the frame's space in the
                // layout.
                val imageLoading = ViewDataBinding.safeUnbox(imageLoadingBoolean)
                if (dirtyFlags and 14L != 0L) {
                    dirtyFlags =
                        if (imageLoading) dirtyFlags or 32L
                        else dirtyFlags or 16L
                }
                androidDatabindingViewDataBindingbindgetViewPvisibility =
                    if (imageLoading) View.VISIBLE
                    else View.INVISIBLE
            }
        }
        // Runs only on a full invalidation (bit 8). loginButton gets id 1, frameOne id 2, frameTwo
        // id 4, frameThree id 5 and frameFour id 3.
        if (dirtyFlags and 8L != 0L) {
            this.loginButton.setOnClickListener(this.callback1)
            this.frameOne.setOnClickListener(this.callback2)
            this.frameTwo.setOnClickListener(this.callback4)
            this.frameThree.setOnClickListener(this.callback5)
            this.frameFour.setOnClickListener(this.callback3)
        }
        if (dirtyFlags and 13L != 0L) {
            val JavaLangObjectRawTypeDevelopBindingAdapters =
                BindingAdapters.DEFAULT_VALUE
            this.logoImage.setImageDrawable(javaLangObjectRawTypeDevelopLogoImage)
        }
        if (dirtyFlags and 14L != 0L) {
            this.frameLayout.visibility = androidDatabindingViewDataBindingbindgetViewPvisibility
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 8L
        }
        this.requestRebind()
    }

    /**
     * Routes LiveData notifications by registration slot: 0 is logoImage and 1 is imageLoading,
     * and any other slot returns false.
     */
    public override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
            0 -> return onChangeLoginViewModelLogoImage(`object` as LiveData<*>?, fieldId)
            1 -> return onChangeLoginViewModelImageLoading(`object` as LiveData<*>?, fieldId)
        }
        return false
    }

    /**
     * Sets bit 1 and returns true only for fieldId 0, so a rebind is scheduled; any other field id
     * changes nothing.
     */
    private fun onChangeLoginViewModelLogoImage(
        loginViewModelLogoImage: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 1L
            }
            return true
        }
        return false
    }

    /**
     * This follows the same rule as the logo handler but sets bit 2, which feeds the loading
     * block.
     */
    private fun onChangeLoginViewModelImageLoading(
        loginViewModelImageLoading: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 2L
            }
            return true
        }
        return false
    }

    /**
     * Only id 54 is accepted, and its value is cast to LoginViewModel; any other id returns false.
     */
    override fun setVariable(variableId: Int, vaule: Any?): Boolean {
        var isVaule: Boolean
        when (variableId) {
            54 -> {
                this.setLoginViewModel(vaule as LoginViewModel?)
                isVaule = true
            }
            else -> isVaule = false
        }
        return isVaule
    }

    /**
     * Bit 4 refreshes the logo and loading state but not the listeners. They need no change
     * because each click looks up the view model when it happens.
     */
    override fun setLoginViewModel(loginViewModel: LoginViewModel?) {
        this.loginViewModel = loginViewModel
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 4L
        }
        this.notifyPropertyChanged(54)
        super.requestRebind()
    }

    /**
     * Every source id does the same thing: it calls showMessage with the clicked view's id. A
     * click before a view model is set, or one with a null view, does nothing, and unknown ids are
     * ignored.
     */
    override fun _internalCallbackOnClick(sourceId: Int, view: View?) {
        var loginViewModel: LoginViewModel?
        when (sourceId) {
            1 -> {
                loginViewModel = this.loginViewModel
                if (loginViewModel != null && view != null) {
                    loginViewModel.showMessage(view.getId())
                }
            }
            2 -> {
                loginViewModel = this.loginViewModel
                if (loginViewModel != null && view != null) {
                    loginViewModel.showMessage(view.getId())
                }
            }
            3 -> {
                loginViewModel = this.loginViewModel
                if (loginViewModel != null && view != null) {
                    loginViewModel.showMessage(view.getId())
                }
            }
            4 -> {
                loginViewModel = this.loginViewModel
                if (loginViewModel != null && view != null) {
                    loginViewModel.showMessage(view.getId())
                }
            }
            5 -> {
                loginViewModel = this.loginViewModel
                if (loginViewModel != null && view != null) {
                    loginViewModel.showMessage(view.getId())
                }
            }
        }
    }

    companion object {
        /**
         * Maps each view id to its array slot; of these slots, 8, 11, 13 and 15 are passed to the
         * base class.
         */
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.background, 8)
            put(R.id.imgLogo, 9)
            put(R.id.txtLabelMailAddress, 10)
            put(R.id.txtMailAddress, 11)
            put(R.id.txtLabelPassword, 12)
            put(R.id.txtPassword, 13)
            put(R.id.txtLabelCaptcha, 14)
            put(R.id.txtCaptcha, 15)
            put(R.id.guidelineLeft, 16)
            put(R.id.guidelineRight, 17)
            put(R.id.progressBar, 18)
        }
    }
}
