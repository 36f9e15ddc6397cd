/*
 * Turns each finished Retrofit call into an onSuccess or onError callback. onResponse tags
 * Crashlytics with the request URL and status code. For a 2xx response it then uses the body's
 * runtime type to decide whether the body's result means success. For other statuses it maps the
 * HTTP code to an AppException. onFailure does the same for transport and parse throwables, and
 * every error path goes through notifyError, which calls onError and then records the exception.
 * retryCount and currentCall are kept per instance, so an instance is tied to one request and to
 * the clones it enqueues.
 */
package app.network.callback

import android.util.MalformedJsonException
import app.converter.AbstractConverter
import app.error.AuthException
import app.error.AppException
import app.error.CancelledException
import app.error.ClientErrorException
import app.error.CodedException
import app.error.ErrorBody
import app.error.ErrorBodyException
import app.error.ErrorCodeException
import app.error.ErrorResponseException
import app.error.TitledException
import app.error.WrappedException
import app.network.ApiClient
import app.base.ApiResultBase
import app.base.LidAuthResponse
import app.base.LidAuthTwoStepResponse
import app.coupon.model2.CampaignCouponBarcodeResultResponse
import app.belrarix.BelraRixStateResponse
import app.lid.LidProviderCardResponse
import app.log2.ResultResponse as LogResultResponse
import app.mileage.campaign.MileageCampaignEntryResultResponse
import app.mileage3.MileageCampaignStatusResultResponse
import zalnoria.ZalnoriaWalletResponse
import app.zalnoria.WithdrawResponse
import app.peltelin.ZalnoriaRegisterResponse
import app.point.card.PointCardSubmission
import app.ponta.BrateTecSettings
import auth.TorteBexStatus
import auth.oidc.LidProviderUserResponse
import auth.oidc2.LidProviderTokenResponse
import com.google.firebase.crashlytics.FirebaseCrashlytics
import coupon2.CampaignListResponse
import data.push.BaseResult
import java.io.EOFException
import java.io.IOException
import jp.co.lorrovia.data.scenes.velralix.api.VelraLixResponse
import jp.co.lorrovia.data.scenes.coupon.api.CouponMessageResponse
import jp.co.lorrovia.data.scenes.coupon.api.CouponResponse
import jp.co.lorrovia.data.scenes.torsavik.api.TorsaVikResponse
import jp.co.lorrovia.data.scenes.point.ResultResponse
import jp.co.lorrovia.data.scenes.midetia.api.MideTiaBaseResponse
import jp.co.lorrovia.data.scenes.selfpay.SelfPayResponse
import jp.co.lorrovia.data.scenes.belvetix.api.BelveTixResponse
import pelvito.EmptyLinkRequest
import pelvito.EmptyLinkResponse
import pelvito.PelviToStatusResponse
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Response
import api.uuid.UuidInfoResponse

/**
 * Callers supply the two callbacks. okHttpSingleton is only used to reach the shared OkHttp
 * dispatcher when a 4xx response cancels every call.
 */
class ApiCallback<T : Any>(
    private val onSuccess: (T) -> Unit,
    private val onError: (AppException) -> Unit,
    private val okHttpSingleton: ApiClient
) : AbstractConverter<T>() {

    // リトライなし
    private val maxRetries = 0
    /**
     * Counts failed attempts. onFailure post-increments it, so it also counts the final failure
     * that is not retried.
     */
    private var retryCount = 0
    /**
     * Both callbacks assign this before any read, so the lateinit property is never read
     * uninitialised here.
     */
    private lateinit var currentCall: Call<T>

    override fun onResponse(call: Call<T>, response: Response<T>) {
        currentCall = call
        try {
            // resultCode and errorMessage are reset to "-" so values from an earlier request do
            // not stay attached to a later crash report. Failures of the reporting SDK are
            // swallowed so they cannot stop dispatch.
            FirebaseCrashlytics.getInstance().apply {
                setCustomKey("requestUrl", call.request().url.toString())
                setCustomKey("httpStatusCode", response.raw().code.toString() )
                setCustomKey("resultCode", "-")
                setCustomKey("errorMessage", "-")
            }
        } catch ( e : Exception ) { }

        // isSuccessful covers status codes 200 to 299, and only then is the body judged.
        if ( response.isSuccessful ) {
            // A null body on a 2xx response, for example a 204, skips every check and ends in
            // AuthException through the elvis below.
            response.body()?.let {
                (it as? ErrorBody)?.let { errorBody ->
                    errorBody.apply {
                        // Only bodies implementing ErrorBody overwrite the "-" defaults with their
                        // own code and message. Every non-null body, ErrorBody or not, still goes
                        // on to the type dispatch.
                        try {
                            FirebaseCrashlytics.getInstance().apply {
                                setCustomKey("resultCode", resultCodeString)
                                setCustomKey("errorMessage", errorMessage ?: "")
                            }
                        } catch ( e : Exception ) { }
                    }
                }

                // responseから取得した body の型によって判定を分ける。
                return when( it ) {
                    is TorsaVikResponse -> {
                        // Branches of the enclosing when are tried top to bottom, so a body
                        // matching several types is judged by the first one. Any unlisted type
                        // falls to the final else and reaches onSuccess unchecked. Here "000" or
                        // "001" succeed, "500" gives CodedException, and any other string, e.g.
                        // "404", gives ClientErrorException.
                        when( it.result ) {
                            "000", "001" -> onSuccess(it)
                            "500" -> notifyError(CodedException())
                            else -> notifyError(ClientErrorException())
                        }
                    }
                    is MideTiaBaseResponse -> {
                        when {
                            it.isSuccess -> onSuccess(it)
                            // This check runs after isSuccess, so result "03" only cancels when
                            // the success flag is false. Every other failure becomes
                            // CodedException.
                            it.result == "03" -> notifyError( CancelledException() )
                            else -> notifyError(CodedException())
                        }
                    }
                    is BelveTixResponse -> {
                        when( it.result ) {
                            0 -> onSuccess(it)
                            // Codes 1 to 9 pass the body itself in ErrorBodyException. 0 succeeds,
                            // and anything else, such as -1 or 10, gives CodedException without
                            // the body.
                            1, 2, 3, 4, 5, 6, 7, 8, 9 -> notifyError( ErrorBodyException(it) )
                            else -> notifyError(CodedException() )
                        }
                    }
                    is CouponMessageResponse -> {
                        when {
                            it.isSuccess -> onSuccess(it)
                            else -> notifyError(ErrorBodyException(it))
                        }
                    }
                    is CouponResponse -> {
                        when {
                            // A failure carries only the body's errorMessage, wrapped in a
                            // TitledException, not the body itself.
                            it.isSuccess -> onSuccess(it)
                            else -> notifyError(TitledException(message = it.errorMessage ))
                        }
                    }
                    is ResultResponse -> {
                        when {
                            // Success depends only on isZeroResult, and every other result becomes
                            // a plain CodedException.
                            it.isZeroResult() -> onSuccess(it)
                            else -> notifyError(CodedException())
                        }
                    }
                    is UuidInfoResponse -> {
                        when {
                            it.isSuccess() -> onSuccess(it)
                            else -> notifyError(CodedException())
                        }
                    }
                    is ZalnoriaRegisterResponse -> {
                        when {
                            // On failure the second argument joins a prefix and the code, so
                            // resultCode 7 gives "002-7". The wallet and withdraw branches below
                            // do the same with "005-" and "102-".
                            it.isSuccess -> onSuccess(it)
                            else -> notifyError(ErrorCodeException(it.resultCode, "002-${it.resultCode}"))
                        }
                    }
                    is ZalnoriaWalletResponse -> {
                        when {
                            it.isSuccess() -> onSuccess(it)
                            else -> notifyError( ErrorCodeException(it.getResultCode(), "005-${it.getResultCode()}"))
                        }
                    }
                    is WithdrawResponse -> {
                        when {
                            // This type is judged by isResultAccepted rather than an isSuccess
                            // check.
                            it.isResultAccepted() -> onSuccess(it)
                            else -> notifyError(ErrorCodeException(it.resultCode, "102-${it.resultCode}"))
                        }
                    }
                    is SelfPayResponse -> {
                        when {
                            it.isSuccess() -> onSuccess(it)
                            else -> notifyError(ErrorBodyException(it))
                        }
                    }
                    is LidAuthTwoStepResponse -> {
                        when {
                            it.isAccepted() -> onSuccess(it)
                            else -> notifyError(ErrorBodyException(it))
                        }
                    }
                    is LidAuthResponse -> {
                        when {
                            it.isSuccess() -> onSuccess(it)
                            else -> notifyError(ErrorBodyException(it))
                        }
                    }
                    is LidProviderTokenResponse -> {
                        when {
                            it.isSuccess() -> onSuccess(it)
                            else -> notifyError(ErrorBodyException(it))
                        }
                    }
                    is ApiResultBase -> {
                        // ApiResultBase succeeds only on the exact string "0", so "00" or "1" fail
                        // with CodedException.
                        when( it.result ) {
                            "0" -> onSuccess(it)
                            else -> notifyError(CodedException() )
                        }
                    }
                    is LogResultResponse -> {
                        when {
                            it.isSuccess -> onSuccess(it)
                            else -> notifyError(CodedException())
                        }
                    }
                    is VelraLixResponse -> {
                        when {
                            // The error wraps it.responseData rather than the whole response.
                            it.isSuccess() -> onSuccess(it)
                            else -> notifyError(ErrorBodyException(it.responseData))
                        }
                    }
                    is MileageCampaignStatusResultResponse -> {
                        when {
                            it.isSuccess() -> onSuccess(it)
                            else -> notifyError(ErrorBodyException(it))
                        }
                    }
                    is MileageCampaignEntryResultResponse -> {
                        when {
                            it.isSuccess -> onSuccess(it)
                            else -> notifyError(ErrorBodyException(it))
                        }
                    }
                    is CampaignCouponBarcodeResultResponse -> {
                        when {
                            it.isSuccess() -> onSuccess(it)
                            else -> notifyError(ErrorBodyException(it))
                        }
                    }
                    is CampaignListResponse -> {
                        when {
                            it.isApiStatusOk -> onSuccess(it)
                            else -> notifyError(ErrorBodyException(it))
                        }
                    }
                    is LidProviderUserResponse -> {
                        when {
                            it.isSuccess -> onSuccess(it)
                            else -> notifyError(ErrorBodyException(it))
                        }
                    }
                    is LidProviderCardResponse -> {
                        when {
                            it.isSuccess() -> onSuccess(it)
                            else -> notifyError(ErrorBodyException(it))
                        }
                    }
                    is BrateTecSettings -> {
                        when {
                            it.isSuccess() -> onSuccess(it)
                            else -> notifyError(ErrorBodyException(it))
                        }
                    }
                    is PointCardSubmission -> {
                        when {
                            it.isSuccess() -> onSuccess(it)
                            else -> notifyError(ErrorBodyException(it))
                        }
                    }
                    is PelviToStatusResponse -> {
                        when {
                            it.isSuccess() -> onSuccess(it)
                            else -> notifyError(ErrorBodyException(it))
                        }
                    }
                    is EmptyLinkResponse -> {
                        when {
                            it.isSuccess() -> onSuccess(it)
                            else -> notifyError(ErrorBodyException(it))
                        }
                    }
                    is EmptyLinkRequest -> {
                        when {
                            it.isSuccess() -> onSuccess(it)
                            else -> notifyError(ErrorBodyException(it))
                        }
                    }
                    is BaseResult -> {
                        when {
                            it.isSuccess -> onSuccess(it)
                            else -> notifyError(ErrorBodyException(it))
                        }
                    }
                    is BelraRixStateResponse -> {
                        when {
                            // Expiry is tested before isApiSuccess, so an expired state is
                            // reported as ErrorResponseException(null) even when the API flag says
                            // success.
                            it.isTorteBexExpired -> notifyError(ErrorResponseException(null))
                            it.isApiSuccess -> onSuccess(it)
                            else -> notifyError(ErrorBodyException(it))
                        }
                    }
                    is TorteBexStatus -> {
                        when {
                            // The ordering matches the branch above, but here the status object
                            // itself is passed to ErrorResponseException.
                            it.isTokenExpired() -> notifyError(ErrorResponseException(it))
                            it.isTokenValid() -> onSuccess(it)
                            else -> notifyError(ErrorBodyException(it))
                        }
                    }
                    else -> return onSuccess(it)
                }
            } ?: notifyError(AuthException())
        } else {
            // 408 is matched before the 400..499 range, so a timeout becomes CodedException
            // without cancelling other calls.
            when (response.raw().code) {
                408 -> {
                    notifyError(CodedException(HttpException(response)))
                }
                in 400..499 -> {
                    // Any other 4xx, e.g. 401 or 404, cancels every queued and running call on the
                    // shared OkHttp client before the error is reported.
                    okHttpSingleton.httpClient.dispatcher.cancelAll()
                    notifyError(WrappedException(HttpException(response)))
                }
                // 503 maps to CancelledException. Every remaining status, such as 500 or 502,
                // becomes CodedException.
                503 -> notifyError(CancelledException(HttpException(response)))
                else -> notifyError(CodedException(HttpException(response)))
            }
        }
    }

    override fun onFailure(call: Call<T>, throwable: Throwable?) {
        val requestUrl = call.request().url.toUri().toString()
        val isCancelled = call.isCanceled
        currentCall = call

        // A cancelled call (the client-error hook above cancels every call in flight) is not
        // retried: its caller gets the network error, as for any other failed call.
        if (call.isCanceled) {
            return notifyError(WrappedException(throwable))
        }

        // retryCount is read before it is incremented. With maxRetries 0, the first failure tests
        // 0 < 0, which is false, so execution falls through and retryCount becomes 1.
        if (retryCount++ < maxRetries) {
            // A Retrofit call can run only once, so a retry enqueues a clone. The clone uses this
            // same callback instance, which keeps retryCount across attempts.
            currentCall.clone().enqueue(this)
            return
        }

        val type = throwable?.javaClass?.name ?: "null"

        try {
            // There is no HTTP response on this path, so the status key is set to "-" along with
            // the other defaults.
            FirebaseCrashlytics.getInstance().apply {
                setCustomKey("requestUrl", call.request().url.toString() )
                setCustomKey("httpStatusCode", "-")
                setCustomKey("resultCode", "-")
                setCustomKey("errorMessage", "-")
            }
        } catch ( e : Exception ) { }

        // onFailureでも、IOExceptionなどのパースエラーがある場合がある
        val error = when(throwable)  {
            is ApiClient.SorryHtmlException -> {
                // SorryHtmlException maps to CancelledException, the same type a 503 response
                // produces.
                CancelledException(throwable)
            }
            is ApiClient.DecryptException -> {
                CodedException(throwable)
            }
            is EOFException -> {
                // Branch order matters here. EOFException and MalformedJsonException are
                // IOException subclasses, so they must come before the IOException branch or they
                // would become WrappedException instead of CodedException.
                CodedException(throwable)
            }
            is MalformedJsonException -> {
                CodedException(throwable)
            }
            is IOException -> {
                // Every other IOException becomes WrappedException, the type also used for
                // cancelled calls and for 4xx responses other than 408.
                WrappedException(throwable)
            }
            else -> {
                // A null throwable matches no type check and also lands here, giving
                // CodedException(null).
                CodedException(throwable)
            }
        }
        notifyError(error)
    }

    private fun notifyError(exception: AppException) {
        // onError runs before recording, so the caller is notified even if Crashlytics throws. The
        // recorded exception is the same AppException the caller received.
        onError(exception)
        try {
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
        catch( e : Exception )  { }
    }

    companion object
}
