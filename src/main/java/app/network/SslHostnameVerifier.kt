package app.network

import app.error.ServerErrorException
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

/**
 * デフォルトのHostnameVerifierでホスト名を検証できない場合は通信を拒否するHostnameVerifier。
 */
class SslHostnameVerifier(private val client: ApiClient) : HostnameVerifier {
    override fun verify(hostname: String?, session: SSLSession?): Boolean {
        // Delegates to the platform default verifier. On a mismatch it calls
        // cancels every call of client.httpClient and throws ServerErrorException instead of returning false.
        if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)) {
            client.httpClient.dispatcher.cancelAll()

            throw ServerErrorException()
        }
        return true
    }
}
