/*
 * Dialog that shows the deletion notice layout through LdiDialogBuilder with a single close
 * button. Pressing close starts ConfirmDeletionNotice and, if the fragment was given an
 * ARG_REQUEST_KEY argument, posts a bundle with RESULT_OK set to true under that key. Each resume
 * logs a screen_view event for mybox_operation.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.AndroidEntryPoint
import app.dialog4.LdiDialogBuilder
import jp.co.lorrovia.databinding.PlainFlagLayoutBinding
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MyBoxDeletionNoticeDialogFragment : MyBoxTopHiltFragmentBase() {

    companion object {}

    private val viewModel: MyBoxDeletionNoticeViewModel by viewModels()

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val activity = this.requireActivity()
        val builder = LdiDialogBuilder(activity, 0)
        val inflater = activity.layoutInflater
        val binding = DataBindingUtil.inflate<PlainFlagLayoutBinding>(
            inflater,
            jp.co.lorrovia.android.R.layout.dialog_my_box_deletion_notice,
            null,
            false,
            DataBindingUtil.getDefaultComponent()
        )
        builder.setContentBinding(binding)
        builder.setConfirmButton(jp.co.lorrovia.android.R.string.dialog_btn_close) { _, _, _ ->
            viewModel.viewModelScope.launch { ConfirmDeletionNotice(viewModel)() }
            val arguments = getArguments()
            // With no arguments or no request key, the close button still confirms but posts no
            // result.
            if (arguments != null) {
                val string = arguments.getString("ARG_REQUEST_KEY")
                if (string != null) {
                    setFragmentResult(
                        string,
                        bundleOf("RESULT_OK" to true)
                    )
                }
            }
        }
        // Back presses and outside touches do not dismiss the dialog, so the result can only come
        // from the close button.
        setCancelable(false)
        return builder.create()
    }

    override fun onResume() {
        super.onResume()
        this.logEvent("screen_view") {
            param("screen_name", "mybox_operation")
        }
    }
}
