package app.dialog2

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResult
import app.dialog4.LdiDialogBuilder
import jp.co.lorrovia.android.R

class BluetoothDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val builder = LdiDialogBuilder(requireActivity(), 0)

        // ダイアログのタイトル、メッセージをセット
        arguments?.getString(PARAM_TITLE)?.let { builder.setTitle(it) }
        // Title and message are optional; a missing argument leaves that part of the dialog unset.
        arguments?.getString(PARAM_MESSAGE)?.let { builder.setMessage(it) }

        // 閉じるボタン押下時の処理
        builder.setNegativeButton(R.string.dialog_btn_close) { dialog, _ -> dialog.dismiss() }

        // 設定ボタン押下時の処理
        builder.setPositiveButton(R.string.dialog_btn_setting) { _, _ ->
            setFragmentResult(REQUEST_BLUETOOTH, bundleOf())
        }

        // AlertDialog 生成
        return builder.create()
    }

    companion object Launcher {
        private const val REQUEST_BLUETOOTH = "REQUEST_BLUETOOTH"
        private const val PARAM_TITLE = "TITLE"
        private const val PARAM_MESSAGE = "MESSAGE"

        /**
         * The listener is registered before the fragment is added and is tied to the activity's
         * lifecycle, so results are delivered only while it is at least started. startActivity is
         * given the Bluetooth settings page, and the result bundle is ignored.
         */
        fun show(
            activity: FragmentActivity,
            title: String,
            message: String,
            startActivity: (data: Intent?) -> Unit
        ) {
            // ダイアログの結果を受け取る
            activity.supportFragmentManager.setFragmentResultListener(
                REQUEST_BLUETOOTH,
                activity
            ) { _, _ ->
                startActivity.invoke(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
            }

            bundleOf(
                PARAM_MESSAGE to message,
                PARAM_TITLE to title
            ).also {

                // ダイアログ表示
                activity.supportFragmentManager.beginTransaction()
                    .add(BluetoothDialogFragment().apply { arguments = it }, null)
                    .commitAllowingStateLoss()
            }
        }
    }
}
