package jp.co.lorrovia.presentation.scenes.webview

/**
 * Lets the fragment's handleError be passed wherever a (Throwable) -> Unit is expected.
 */
internal class HandleExceptionReference(private val receiver: WebViewFragment) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        receiver.handleError(p1)
    }
}
