/*
 * Shows a confirmation dialog that opens a fixed link with an ACTION_VIEW intent. The positive and
 * negative buttons both start the same intent, and the negative button also calls clearSession on
 * the repository exposed by the view model. The neutral button only dismisses. The dialog is
 * non-cancelable, so one of the three buttons has to close it.
 */
package jp.co.lorrovia.presentation.scenes.mybox.dpoint

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.dialog4.LdiDialogBuilder
import jp.co.lorrovia.android.R

/**
 * D POINT カードアプリ遷移確認ダイアログ
 */
@AndroidEntryPoint
class DPointAppConfirmDialog : DPointAppConfirmFragmentBase() {

    /**
     * Obtained through viewModels(), so the repository is scoped to this dialog fragment's own
     * view model store.
     */
    private val viewModel: DPointAppConfirmViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return LdiDialogBuilder(requireActivity(), 0)
            .setMessage(R.string.my_box_d_point_card_app_launch_confirm_message)
            .setPositiveButton(R.string.my_box_d_point_card_app_launch_confirm_show) { _, _ ->
                val uri = "https://dpoint.docomo.ne.jp/app/applink/toStore.html?launch=dpointcard&storeid=100010".toUri()
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }
            .setNegativeButton(R.string.my_box_d_point_card_app_launch_confirm_show_and_do_not_show_again) { _, _ ->
                val uri = "https://dpoint.docomo.ne.jp/app/applink/toStore.html?launch=dpointcard&storeid=100010".toUri()
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
                // This call runs only after startActivity returns normally; if startActivity
                // throws, the session is not cleared.
                viewModel.memberCardSettingModel.clearSession()
            }
            .setNeutralButton(R.string.dialog_btn_cancel) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .create()
            .also {
                // Set on the fragment rather than on the built Dialog, so back presses and outside
                // touches do not dismiss it.
                isCancelable = false
            }
    }

    companion object
}
