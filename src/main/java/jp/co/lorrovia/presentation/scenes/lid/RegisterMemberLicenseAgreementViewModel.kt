package jp.co.lorrovia.presentation.scenes.lid

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import jp.co.lorrovia.utils.Event2
import terms.TermsRepository
import app.terms.TermsType
import jp.co.lorrovia.utils.triggerEvent

/**
 * 会員規約の内容に同意
 */
@HiltViewModel
class RegisterMemberLicenseAgreementViewModel @Inject constructor(
    val termsRevisionModel: TermsRepository
): ViewModel() {

    val agreementEvent = MutableLiveData<Event2<Unit>>()
    /**
     * Read-only view for observers; agreementEvent stays public so values are posted through it.
     */
    val agreement: LiveData<Event2<Unit>> = agreementEvent

    /**
     * Fetches the LID terms and the LID privacy policy, then fires agreementEvent. It fires after
     * both fetches return; if either fetch throws, it never fires.
     */
    suspend fun doLicenseTerms() {
        termsRevisionModel.recordAgreement(TermsType.LidTerms)
        termsRevisionModel.recordAgreement(TermsType.LidPrivacyPolicy)
        agreementEvent.triggerEvent()
    }
}
