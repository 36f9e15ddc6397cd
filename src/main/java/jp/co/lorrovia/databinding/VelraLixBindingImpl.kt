/*
 * Binds an alcohol warning UI model to a root ConstraintLayout that includes a
 * SingleTextViewBinding as its content. The model only sets the root's top padding. The included
 * binding is executed, invalidated, checked for pending work and given the lifecycle owner
 * together with this one. Dirty bits record three causes: 1 for a change in the included binding,
 * 2 for a new item and 4 for a full invalidation.
 */
package jp.co.lorrovia.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.velralix.common.VelraLixAlcoholWarningUiModel

class VelraLixBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : VelraLixBinding(bindingComponent, root, bindings[1] as SingleTextViewBinding) {
    private var mDirtyFlags: Long = -1L

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = ViewDataBinding
                .IncludedLayouts(2)
                .apply {
                    // Slot 1 of the bindings array receives the binding of the included
                    // include_alcohol_warning_display layout, which the constructor casts to
                    // SingleTextViewBinding.
                    setIncludes(0, arrayOf("include_alcohol_warning_display"), intArrayOf(1), intArrayOf(R.layout.include_alcohol_warning_display))
                }
    }

    private val rootLayout: ConstraintLayout

    constructor(bindingComponent: DataBindingComponent?, root: View)
            : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, null))

    init {
        setContainedBinding(this.content)
        this.rootLayout = bindings[0] as ConstraintLayout
        this.rootLayout.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?)
    {
        super.setLifecycleOwner(lifecycleOwner)
        content.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Work is pending if this binding's own bits are set or the included binding has any pending
     * work of its own.
     */
    override fun hasPendingBindings(): Boolean
    {
        synchronized(this)
        {
            if(mDirtyFlags != 0L)
            {
                return true
            }
        }

        if(content.hasPendingBindings())
        {
            return true
        }

        return false
    }

    override fun invalidateAll()
    {
        synchronized(this)
        {
            mDirtyFlags = 4L
        }

        // The included binding is invalidated as well, so a full rebind refreshes both.
        content.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean
    {
        return when(localFieldId)
        {
            // Local field 0 is the included content. Field id 0 from it sets bit 1, which
            // executeBindings does not test, so such a change only leads to the content being
            // executed again.
            0 -> onChangeContent(observable as SingleTextViewBinding?, fieldId)
            else -> false
        }
    }

    private fun onChangeContent(content: SingleTextViewBinding?, fieldId: Int): Boolean
    {
        when
        {
            fieldId == 0 ->
            {
                synchronized(this)
                {
                    mDirtyFlags = mDirtyFlags or 1L
                }
                return true
            }
            else -> return false
        }
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean
    {
        return when
        {
            // 52 is the variable id for the warning model; other ids return false.
            52 == variableId ->
            {
                setItem(value as VelraLixAlcoholWarningUiModel?)
                true
            }
            else -> false
        }
    }

    override fun setItem(item: VelraLixAlcoholWarningUiModel?) {
        this.mItem = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(52)
        super.requestRebind()
    }

    override fun executeBindings()
    {
        val dirtyFlags: Long
        synchronized(this)
        {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }

        val item = this.item
        // Mask 6 matches a new item (2) or a full invalidation (4). Flags of 1 alone, or a null
        // item, leave the padding as it was. Only the top padding changes, converted from the
        // item's dimension resource to pixels.
        if(dirtyFlags and 6L != 0L && item != null)
        {
            val context = rootLayout.context
            rootLayout.setPadding(
                    rootLayout.paddingLeft,
                    context.resources.getDimensionPixelSize(item!!.paddingTopDimenResId),
                    rootLayout.paddingRight,
                    rootLayout.paddingBottom
            )
        }

        // This runs on every pass, whatever the flags, so the included layout is executed even
        // when the padding step is skipped.
        ViewDataBinding.executeBindingsOn(content)
    }
}
