/*
 * Shows a non-cancelable dialog asking the user to log in, with the title and message switched by
 * a point-card flag passed in the arguments. Callers go through LAUNCHER.show, which registers an
 * OkResultListener on the activity's fragment manager under a fixed request key. It then shows at
 * most one instance, found by tag. OkResultListener turns a result bundle with OK set into an
 * onOkResult call.
 */
package jp.co.lorrovia.presentation.scenes.lid

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentResultListener
import app.dialog4.LdiDialogBuilder
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.MainActivity

/**
 * LIDへのログインを求めるダイアログを表示する。
 */
class RequestLidDialogFragment : DialogFragment() {

    /**
     * ダイアログ生成。
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // ダイアログ外のタップや戻る操作で閉じないようにする
        isCancelable = false

        // パラメータを取得する。
        val args =
            arguments ?: Bundle()
        // Missing arguments give an empty Bundle, so the flag falls back to false and the
        // login-only texts are used.
        val needsPointCardRegistration =
            args.getBoolean(KEY_NEEDS_POINT_CARD_REGISTRATION, false)

        // ダイアログを構築する。
        val builder = LdiDialogBuilder(requireActivity(), 0)
        builder.setTitle(
            when (needsPointCardRegistration) {
                true -> R.string.lid_login_confirmation_dialog_login_and_point_card_title
                false -> R.string.lid_login_confirmation_dialog_login_title
            }
        )
        builder.setMessage(
            when (needsPointCardRegistration) {
                true -> R.string.lid_login_confirmation_dialog_login_and_point_card_message
                false -> R.string.lid_login_confirmation_dialog_login_message
            }
        )
        // The positive button's listener gets 0 and the negative button's listener gets 1.
        builder.setPositiveButton(
            R.string.lid_login_confirmation_dialog_login_button,
            DialogResultClickListener(this, 0),
        )
        builder.setNegativeButton(
            R.string.dialog_btn_cancel,
            DialogResultClickListener(this, 1),
        )
        return builder.create()
    }

    /**
     * ダイアログのファクトリメソッド集。
     */
    companion object LAUNCHER {

        private const val KEY_NEEDS_POINT_CARD_REGISTRATION = "needs_point_card_registration"

        private const val REQUEST_LID = "jp.co.lorrovia.presentation.scenes.lid.REQUEST_LID"

        /**
         * LIDへのログインを求めるダイアログを表示する。
         * 結果はリスナー（[listener]）にコールバックされる。
         *
         * @param activity FragmentActivity
         * @param listener ダイアログ結果リスナー
         * @param needsPointCardRegistration ポイントカードの登録も必要かどうか（ダイアログ文言の切り替えに使う）
         */
        fun show(
            activity: FragmentActivity,
            listener: OkResultListener,
            needsPointCardRegistration: Boolean,
        ) {

            // 結果リスナーを接続する。
            val fragmentManager = activity.supportFragmentManager
            // Registered before the duplicate check, so a second call still replaces the previous
            // listener for this key even while the dialog is showing. Results are delivered only
            // while the activity is at least started.
            fragmentManager.setFragmentResultListener(REQUEST_LID, activity, listener)

            // すでにこのダイアログを表示している場合は何もしない。
            val tag = "RequestLidDialogFragment"
            if (fragmentManager.findFragmentByTag(tag) != null) {
                return
            }

            // ダイアログを表示する。
            val dialog = RequestLidDialogFragment()
            dialog.arguments = bundleOf(
                KEY_NEEDS_POINT_CARD_REGISTRATION to needsPointCardRegistration
            )
            // showNow commits at once, so a call made right after this one finds the tag and
            // returns early.
            dialog.showNow(fragmentManager, tag)
        }
    }

    /**
     * OKが選択された場合に呼び出されるリスナ。
     */
    abstract class OkResultListener : FragmentResultListener {

        /**
         * OKが選択された場合に呼び出される。
         */
        abstract fun onOkResult()

        final override fun onFragmentResult(requestKey: String, result: Bundle) {
            // A bundle without the OK key reads as false, so only an explicit true calls
            // onOkResult.
            if (result.getBoolean("OK")) {
                onOkResult()
            }
        }
    }
}
