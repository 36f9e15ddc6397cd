/*
 * Resumes the unsubscribe coroutine with false when the task is cancelled, so loadProfile returns
 * false.
 */
package jp.co.lorrovia.data.scenes.fcm

import com.google.android.gms.tasks.OnCanceledListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class UnsubscribeCanceledListener(
    val continuation: Continuation<Boolean?>
) : OnCanceledListener {

    override fun onCanceled() {
        continuation.resume(false)
    }

}
