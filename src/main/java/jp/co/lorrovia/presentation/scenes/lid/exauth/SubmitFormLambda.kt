/*
 * Launches submitRegisterForm with the current form data in the view model's coroutine scope,
 * skipping it when the data is null, and logs both send-tap analytics events on every call.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

import jp.co.lorrovia.presentation.scenes.logScreenEvent
import kotlinx.coroutines.launch

internal class SubmitFormLambda : Function1<Unit, Unit> {

    constructor(fragment: RegisterFormWithExternalAuthFragment) {
        this.fragment = fragment
    }

    private val fragment: RegisterFormWithExternalAuthFragment

    override fun invoke(p1: Unit) {
        fragment.getViewModel().let {
            it._formData.value?.let { formData ->
                it.launch { submitRegisterForm(it, formData) }
            }
        }
        fragment.logFirebaseEvent("select_content", "item_id", "regist_fillin_send")
        fragment.logScreenEvent("regist_fillin_send_tap")
    }
}
