/*
 * Builds AlertDialogs: a plain builder, and a confirm dialog that tries to open another app
 * through a scheme URL. Pressing OK runs transitionDialogOkClick. It asks SchemeHelper to launch
 * the scheme; if that fails it opens the fallback URL in WebViewActivity, and if it succeeds it
 * finishes a hosting WebViewActivity. showTransitionCalbeZaAppDialog creates that dialog with no
 * fallback and makes it dismissible.
 */
package jp.bravovel.calbeza.util.helper

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import logging.AppLogger
import jp.bravovel.calbeza.R
import jp.bravovel.calbeza.ui.web.WebViewActivity

/**
 * ダイアログ系Helper
 */
object DialogHelper {

    /**
     * OKボタン押下時の処理
     */
    private fun transitionDialogOkClick(
            activity: Activity,
            canOpenSchemeUrl: String?,
            fallbackUrl: String?,
            dialog: DialogInterface,
            which: Int,
    ) {
        // A false result means the scheme could not be launched; only then is the fallback tried,
        // and a null fallbackUrl leaves nothing to do.
        if (!SchemeHelper.startActivityForScheme(activity, canOpenSchemeUrl)) {
            fallbackUrl?.let {
                val uri = Uri.parse(fallbackUrl)
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.data = uri
                activity.startActivity(intent)
            }
        } else {
            //Activityを落とす
            if (activity is WebViewActivity) {
                // Only a WebViewActivity host is finished; any other activity stays open after the
                // app launch.
                activity.finish()
            }
        }
    }

    /**
     * ダイアログ生成
     */
    fun createDialog(context: Context?): AlertDialog.Builder? {
        if (context == null) {
            return null
        }
        AppLogger.d("createDialog()")
        val alertDialog = AlertDialog.Builder(context)
        // Back press does not dismiss this dialog, so only buttons the caller adds can close it.
        alertDialog.setCancelable(false)
        return alertDialog
    }

    /**
     * calbeZa アプリへ遷移する際に表示されるダイアログを作成します。
     *
     * @param activity 表示するダイアログの親ActivityとなるView
     * @param scheme アプリ起動用のスキーマ
     * @param lp 代替のURL
     * @return 表示するダイアログ
     */
    fun createTransitionCalbeZaAppDialogBuilder(
            activity: Activity,
            scheme: String?,
            lp: String? = null,
    ): AlertDialog.Builder {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(R.string.jp_bravovel_calbeza_wallet_dialog_title)
        builder.setMessage(R.string.jp_bravovel_calbeza_wallet_dialog_message)
        // The listener captures activity, scheme and lp, so a click uses the values given when the
        // builder was made.
        builder.setPositiveButton(
                R.string.jp_bravovel_calbeza_wallet_dialog_ok,
                DialogInterface.OnClickListener { dialog, which ->
                    transitionDialogOkClick(
                            activity,
                            scheme,
                            lp,
                            dialog,
                            which
                    )
                }
        )
        // A null listener still makes the close button dismiss the dialog, with no other action.
        builder.setNegativeButton(
                R.string.jp_bravovel_calbeza_wallet_dialog_close,
                null
        )
        return builder
    }

    /**
     * calbeZa アプリへ遷移するダイアログを表示します。
     *
     * @param activity 表示するダイアログの親ActivityとなるView
     * @param scheme アプリ起動用のスキーマ
     */
    fun showTransitionCalbeZaAppDialog(
            activity: Activity,
            scheme: String?,
            onDismissListener: DialogInterface.OnDismissListener,
    ) {
        // lp keeps its default null, so if the scheme cannot be launched the OK button does
        // nothing more than close the dialog.
        val dialog = createTransitionCalbeZaAppDialogBuilder(
                activity,
                scheme
        ).create()
        dialog?.apply {
            // Unlike the createDialog builder, this dialog closes on back press or a touch
            // outside, and each of these also fires onDismissListener.
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            setOnDismissListener(onDismissListener)
            show()
            // getButton returns the button only after show(), so this change has to follow it.
            getButton(AlertDialog.BUTTON_POSITIVE)?.isAllCaps = false
        }
    }
}
