/*
 * Downloads url on the IO dispatcher, raising viewModel.flag while it runs. It posts either the
 * saved path as a download event or the exception message, empty if null, as an error event.
 */
package jp.co.lorrovia.presentation.scenes.webview

import jp.co.lorrovia.utils.Event2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadPage(viewModel: WebViewViewModel, url: String) = withContext(Dispatchers.IO) {
    viewModel.flag.postValue(true)
    try {
        val path = viewModel.fileDownLoadModel.update(url)
        viewModel.downloadEvent.postValue(Event2(path))
    } catch (e: Exception) {
        viewModel.errorMessageEvent.postValue(Event2(e.message.orEmpty()))
    }
    viewModel.flag.postValue(false)
}
