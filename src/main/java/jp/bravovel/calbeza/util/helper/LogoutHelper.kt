/*
 * Builds the logout dialog in two forms. After an error it has only an OK button; for a
 * user-chosen logout it has close and yes buttons. Either positive button dismisses the dialog and
 * runs commonLogoutLogic, then sends the app a message that differs between the two cases.
 * logoutDialog is only read here, to refuse a new dialog while a stored one is showing.
 */
package jp.bravovel.calbeza.util.helper

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import logging.AppLogger
import jp.bravovel.calbeza.R
import jp.bravovel.calbeza.util.CalbeZaFacade

object LogoutHelper {

    var logoutDialog: AlertDialog? = null

    /**
     * ログアウト共通処理
     */
    private fun commonLogoutLogic() {
        // Retry state is reset and the SDK stopped before either logout path notifies the app.
        RetryHelper.resetRetry()

        CalbeZaFacade.stopSDK()
    }

    private fun createLogoutDialogForError(context: Context, builder: AlertDialog.Builder): AlertDialog.Builder {
        builder.setMessage(context.getText(R.string.jp_bravovel_calbeza_logout_message))

        builder.setPositiveButton(context.getString(R.string.jp_bravovel_calbeza_logout_ok)) { di, i -> logoutForError(di, i) }

        return builder
    }

    /**
     * エラー発生によるログアウト
     */
    private fun logoutForError(di: DialogInterface, i: Int) {
        di.dismiss()
        commonLogoutLogic()

        CalbeZaFacade.sendMessageToApp(CalbeZaFacade.CalbeZaMessage.MSG_REQUEST_LOG_OUT)
    }

    private fun createLogoutDialogForUserAction(context: Context, builder: AlertDialog.Builder): AlertDialog.Builder {
        builder.setMessage(context.getString(R.string.jp_bravovel_calbeza_logout_message_for_user_action))

        builder.setNegativeButton(R.string.jp_bravovel_calbeza_wallet_dialog_close, null)
        builder.setPositiveButton(context.getString(R.string.jp_bravovel_calbeza_logout_yes)) { di, i -> logoutForUserAction(di, i) }

        return builder
    }

    /**
     * ユーザのボタン操作によるログアウト
     */
    private fun logoutForUserAction(di: DialogInterface, i: Int) {
        di.dismiss()
        commonLogoutLogic()

        CalbeZaFacade.sendMessageToApp(CalbeZaFacade.CalbeZaMessage.MSG_LOGOUT_BY_USER_ACTION)
    }

    /**
     * ダイアログ取得
     *
     * @return ダイアログ
     */
    fun createLogoutDialog(context: Context?, isUserAction: Boolean = false): AlertDialog? {
        // Returns null while a stored dialog is showing, so repeated calls do not stack dialogs;
        // callers also get null for a null context and must handle both.
        if (logoutDialog != null && logoutDialog?.isShowing == true) {
            return null
        }

        if (context == null) {
            return null
        }
        AppLogger.d("createLogoutDialog() isUserAction:$isUserAction\"")
        val builder = AlertDialog.Builder(context)
        // Neither form closes on back press; the error form has only the OK button, so logging out
        // is the only way to close it.
        builder.setCancelable(false)

        if (isUserAction) {
            // Both helpers fill in the same builder passed to them, so their return value is not
            // needed here.
            createLogoutDialogForUserAction(context, builder)
        } else {
            createLogoutDialogForError(context, builder)
        }
        return builder.create()
    }
}
