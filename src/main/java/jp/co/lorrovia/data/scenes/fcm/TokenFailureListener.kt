/*
 * Resumes the token fetch with null on failure and drops the exception, so refreshSession does not
 * throw.
 */
package jp.co.lorrovia.data.scenes.fcm

import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class TokenFailureListener(
    val continuation: Continuation<String?>
) : OnFailureListener {

    override fun onFailure(e: Exception) {
        continuation.resume(null)
    }

}
