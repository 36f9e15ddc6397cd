/*
 * Adds an X-App-Agent header to each outgoing OkHttp request, built fresh per call from
 * LogHeaderModel, after logging the request URL as a Crashlytics breadcrumb.
 */
package app.device2

import javax.inject.Inject
import com.google.firebase.crashlytics.FirebaseCrashlytics
import jp.co.lorrovia.domain.scenes.logmonitoring.LogHeaderModel
import okhttp3.Interceptor
import okhttp3.Response

class LogMonitoringHeaderInterceptor @Inject constructor(
    private val logMonitoringHeaderModel: LogHeaderModel
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        FirebaseCrashlytics.getInstance().log("request:${chain.request().url}")
        val buildHeader = logMonitoringHeaderModel.buildHeader()
        // header replaces any existing X-App-Agent value rather than adding a second one, and the
        // method and body are copied unchanged.
        val newRequest = chain.request().newBuilder()
            .header("X-App-Agent", buildHeader.toString())
            .method(chain.request().method, chain.request().body)
            .build()
        val requestJson = buildHeader.toJson()
        return chain.proceed(newRequest)
    }
}
