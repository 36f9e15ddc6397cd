/*
 * Passes the token from a successful fetch straight to the waiting coroutine, and refreshSession
 * returns it.
 */
package jp.co.lorrovia.data.scenes.fcm

import com.google.android.gms.tasks.OnSuccessListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class TokenSuccessCallback(
    val continuation: Continuation<String?>
) : OnSuccessListener<String> {

    override fun onSuccess(token: String?) {
        continuation.resume(token)
    }

}
