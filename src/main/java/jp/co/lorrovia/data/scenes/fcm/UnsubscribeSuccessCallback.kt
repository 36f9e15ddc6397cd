/*
 * Resumes the unsubscribe coroutine with true once the topic unsubscribe succeeds, so loadProfile
 * returns true.
 */
package jp.co.lorrovia.data.scenes.fcm

import com.google.android.gms.tasks.OnSuccessListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class UnsubscribeSuccessCallback(
    val continuation: Continuation<Boolean?>
) : OnSuccessListener<Void> {

    override fun onSuccess(void: Void?) {
        continuation.resume(true)
    }

}
