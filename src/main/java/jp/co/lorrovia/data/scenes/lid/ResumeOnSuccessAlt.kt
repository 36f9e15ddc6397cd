/*
 * Resumes a suspended call awaiting a ContactSummary with the received UserCodeInfo as its
 * successful value, ending the wait.
 */
package jp.co.lorrovia.data.scenes.lid

import app.captcha.base.ContactSummary
import kotlin.Result
import kotlin.coroutines.Continuation
import member.registration.UserCodeInfo

class ResumeOnSuccessAlt(private val continuation: Continuation<ContactSummary>) : Function1<UserCodeInfo, Unit> {
    override fun invoke(info: UserCodeInfo) {
        continuation.resumeWith(Result.success(info))
    }
}
