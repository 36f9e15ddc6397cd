/*
 * Binds a password and captcha form layout to a RegisterFormSecurityInfoUiModel, using the model
 * only to put its captcha drawable into the logo image view. Nothing is observed: onFieldChange
 * always returns false. The image changes only when setExAuthModel is called again or the binding
 * is invalidated.
 */
package jp.co.lorrovia.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.ui.binding.BindingAdapters
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.lid.exauth.RegisterFormSecurityInfoUiModel
import jp.co.evtevan.jetpack.ui.textfields.LDITextField
import jp.co.evtevan.jetpack.ui.widget.LDIImageView

class PasswordCaptchaViewBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    os: Array<Any?>
) : ExAuthBinding2(
    component, root, os[1] as LDIImageView?, os[12] as FrameLayout?, os[14] as LDITextField?,
    os[5] as LDITextField?, os[9] as LDITextField?
) {
    /**
     * Bits: 1 means the model was replaced and 2 means a full invalidation. invalidateAll in init
     * overwrites the -1 start value with 2.
     */
    var dirtyFlags: Long = -1

    /**
     * Builds a 17-slot array: views whose ids are in sViewsWithIds fill slots 2 to 16, slot 0 is
     * the root ConstraintLayout and slot 1 is the logo.
     */
    constructor(component: DataBindingComponent?, root: View) : this(
        component, root,
        ViewDataBinding.mapBindings(component, root, 17, null, sViewsWithIds)
    )

    init {
        logo.tag = null
        (os[0] as ConstraintLayout).tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return if (dirtyFlags != 0L) true else false }
    }

    /**
     * Mask 3 matches either bit. A null model leaves captcha null, so setImageDrawable clears the
     * image. A new captcha inside the same model object is not shown until the model is set again.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long
        var captcha: Drawable? = null
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        if (dirtyFlags and 3L != 0L) {
            val exAuthModel1 = exAuthModel
            if (exAuthModel1 != null) {
                captcha = exAuthModel1.captcha
            }
        }
        if (dirtyFlags and 3L != 0L) {
            val javaLangObjectRawTypeDevelopBindingAdapters =
                BindingAdapters.DEFAULT_VALUE
            logo.setImageDrawable(captcha)
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2
        }
        requestRebind()
    }

    /**
     * No LiveData or observable field is registered, so there is nothing to route and every
     * notification is declined.
     */
    public override fun onFieldChange(
        localFieldId: Int, `object`: Any?,
        fieldId: Int
    ): Boolean {
        return false
    }

    /**
     * Only id 52 maps to setExAuthModel; any other id returns false.
     */
    override fun setVariable(variableId: Int, vaule: Any?): Boolean {
        var isVaule: Boolean
        when (variableId) {
            52 -> {
                setExAuthModel(vaule as RegisterFormSecurityInfoUiModel?)
                isVaule = true
            }
            else -> isVaule = false
        }
        return isVaule
    }

    /**
     * Sets bit 1 and requests a rebind, so the next pass reloads the captcha drawable.
     */
    override fun setExAuthModel(exAuthModel: RegisterFormSecurityInfoUiModel?) {
        this.mExAuthModel = exAuthModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1
        }
        notifyPropertyChanged(52)
        super.requestRebind()
    }

    companion object {
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.labelPassword, 2)
            put(R.id.labelPasswordSymbol, 3)
            put(R.id.frameTxtPassword, 4)
            put(R.id.txtPassword, 5)
            put(R.id.labelPasswordRetype, 6)
            put(R.id.labelPasswordRetypeSymbol, 7)
            put(R.id.frameTxtPasswordRetype, 8)
            put(R.id.txtPasswordRetype, 9)
            put(R.id.labelPasswordInformation, 10)
            put(R.id.labelCaptcha, 11)
            put(R.id.imgCaptchaReload, 12)
            put(R.id.frameTxtCaptcha, 13)
            put(R.id.txtCaptcha, 14)
            put(R.id.guidelineStart, 15)
            put(R.id.guidelineEnd, 16)
        }
    }
}
