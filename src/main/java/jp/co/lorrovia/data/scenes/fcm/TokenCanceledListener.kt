/*
 * Resumes the token fetch with null on cancellation, so refreshSession returns null rather than
 * throwing.
 */
package jp.co.lorrovia.data.scenes.fcm

import com.google.android.gms.tasks.OnCanceledListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class TokenCanceledListener(
    val continuation: Continuation<String?>
) : OnCanceledListener {

    override fun onCanceled() {
        continuation.resume(null)
    }

}
