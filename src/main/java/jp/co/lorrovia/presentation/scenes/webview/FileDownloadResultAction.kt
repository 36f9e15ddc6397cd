/*
 * Turns the outcome of a storage write into a message dialog on the fragment. Success shows an
 * information dialog. A storage error and any other failure each show an error dialog with its own
 * text.
 */
package jp.co.lorrovia.presentation.scenes.webview

import android.os.Build
import jp.co.lorrovia.android.R
import app.storage.StorageWriter

internal class FileDownloadResultAction(
    private val fragment: WebViewFragment
) : (StorageWriter.WriteResult) -> Unit {

    override fun invoke(fileDownLoadResult: StorageWriter.WriteResult) {
        when (fileDownLoadResult) {
            StorageWriter.WriteResult.Success -> {
                fragment.showMessageDialog(
                    title = fragment.getString(R.string.dialog_system_information_title),
                    message =
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        fragment.getString(R.string.dialog_download_success_message)
                    } else {
                        fragment.getString(R.string.dialog_download_success_message_scoped_storage)
                    }
                )
            }
            StorageWriter.WriteResult.StorageError -> {
                fragment.showMessageDialog(
                    title = fragment.getString(R.string.dialog_error_title),
                    message = fragment.getString(R.string.dialog_download_storage_error_message)
                )
            }
            // Any other failure gets the generic download error text, under the same error title
            // as a storage error.
            StorageWriter.WriteResult.OtherError -> {
                fragment.showMessageDialog(
                    title = fragment.getString(R.string.dialog_error_title),
                    message = fragment.getString(R.string.dialog_download_error_message)
                )
            }
        }
    }
}
