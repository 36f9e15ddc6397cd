package jp.co.lorrovia.presentation.scenes.velralix.productlist

import androidx.databinding.ViewDataBinding
import app.dialog4.CustomDialogBuilder

/**
 * Sets the binding as the dialog content and hands it to [block] to fill it (setView under the
 * name the tax rate dialog calls it by).
 */
internal fun CustomDialogBuilder.withDataBinding(binding: ViewDataBinding, block: (ViewDataBinding) -> Unit) =
    setView(binding, block)
