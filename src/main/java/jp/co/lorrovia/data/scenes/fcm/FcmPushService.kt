/*
 * Implements SessionStore with two backends: Firebase Messaging tasks and a SecurePrefs store
 * holding string and boolean values. Each Firebase task is turned into a suspend result through
 * listener objects that each resume the coroutine once. Failures and cancellations of these tasks
 * never throw here: a token fetch yields null, an unsubscribe yields false and a topic subscribe
 * yields TopicTargetAll. Methods share stored values by key; for example, setSessionKey writes
 * "a", getUserId reads it and clearCache removes it, while setUserId and getDeviceId share "b".
 */
package jp.co.lorrovia.data.scenes.fcm

import android.content.Context
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.messaging.FirebaseMessaging
import javax.inject.Inject
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import app.prefs2.SecurePrefs
import dagger.hilt.android.qualifiers.ApplicationContext
import app.session2.SessionStore
import topics.TopicTarget

class FcmPushService @Inject constructor(
    @ApplicationContext context: Context,
) : SessionStore {

    /**
     * Taken once per instance from the default Firebase app.
     */
    private val firebaseMessaging: FirebaseMessaging =
        FirebaseMessaging.getInstance()

    /**
     * Every preference method of this class reads and writes this one named store.
     */
    private val preferenceStore: SecurePrefs =
        SecurePrefs(context, "55FBE6AF-1F28-4F76-B670-583A8D9C92CA")

    override suspend fun getUserId(): String? = preferenceStore.getString("a")

    /**
     * A missing value reads as false.
     */
    override suspend fun isLoggedIn(): Boolean =
        preferenceStore.getBoolean("c") ?: false

    /**
     * Resolves to the current registration token, or to null when the task fails or is cancelled.
     * Any exception is dropped.
     */
    override suspend fun refreshSession(): String? =
        suspendCoroutine { continuation ->
            firebaseMessaging.token
                .addOnSuccessListener(TokenSuccessCallback(continuation))
                .addOnFailureListener(TokenFailureListener(continuation))
                .addOnCanceledListener(TokenCanceledListener(continuation))
        }

    /**
     * Removes only the flag that isLoggedIn reads, so isLoggedIn then returns false.
     */
    override suspend fun clearSession() {
        preferenceStore.remove("c")
    }

    override suspend fun setToken(token: String) {
        preferenceStore.putString("C3CD0F52-6A49-48DE-81FF-376EA4C95303", token)
    }

    /**
     * logout writes true under this key, and a missing value reads as false.
     */
    override suspend fun isRegistered(): Boolean =
        preferenceStore.getBoolean("99D2588E-80D3-4DCD-A51D-054335A3972A")
            ?: false

    override suspend fun clearCache() {
        preferenceStore.remove("a")
    }

    override suspend fun setUserId(userId: String) {
        preferenceStore.putString("b", userId)
    }

    override suspend fun setSessionKey(newKey: String) {
        preferenceStore.putString("a", newKey)
    }

    override suspend fun logout() {
        preferenceStore.putBoolean("99D2588E-80D3-4DCD-A51D-054335A3972A", true)
    }

    /**
     * Unsubscribes from one fixed topic and returns true on success and false on failure or
     * cancellation. The continuation is typed Boolean? to match the shared listener classes, and
     * the elvis operator turns a null result into false.
     */
    override suspend fun loadProfile(): Boolean =
        suspendCoroutine<Boolean?> { continuation ->
            firebaseMessaging.unsubscribeFromTopic("Lawson_all")
                .addOnSuccessListener(
                    UnsubscribeSuccessCallback(continuation)
                )
                .addOnFailureListener(UnsubscribeFailureListener(continuation))
                .addOnCanceledListener(UnsubscribeCanceledListener(continuation))
        } ?: false

    /**
     * Failure and cancellation both map to TopicTarget.TopicTargetAll (success is TopicTargetNone), and the exception is dropped.
     */
    override suspend fun fetchProfile(topic: String): TopicTarget =
        suspendCoroutine { continuation ->
            firebaseMessaging.subscribeToTopic(topic)
                .addOnSuccessListener(TopicSubscribeSuccessCallback(continuation))
                .addOnFailureListener(TopicSubscribeFailureListener(continuation))
                .addOnCanceledListener(TopicSubscribeCanceledListener(continuation))
        }

    override suspend fun getDeviceId(): String? = preferenceStore.getString("b")

    private class TopicSubscribeSuccessCallback(
        val continuation: Continuation<TopicTarget>
    ) : OnSuccessListener<Void> {

        override fun onSuccess(void: Void?) {
            continuation.resume(TopicTarget.TopicTargetNone)
        }

    }

    private class TopicSubscribeFailureListener(
        val continuation: Continuation<TopicTarget>
    ) : OnFailureListener {

        override fun onFailure(it: Exception) {
            continuation.resume(TopicTarget.TopicTargetAll)
        }

    }

    private class TopicSubscribeCanceledListener(
        val continuation: Continuation<TopicTarget>
    ) : OnCanceledListener {

        override fun onCanceled() {
            continuation.resume(TopicTarget.TopicTargetAll)
        }

    }

    companion object
}
