/*
 * Resumes the unsubscribe coroutine with false on failure and drops the exception, so loadProfile
 * returns false.
 */
package jp.co.lorrovia.data.scenes.fcm

import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class UnsubscribeFailureListener(
    val continuation: Continuation<Boolean?>
) : OnFailureListener {

    override fun onFailure(exception: Exception) {
        continuation.resume(false)
    }

}
