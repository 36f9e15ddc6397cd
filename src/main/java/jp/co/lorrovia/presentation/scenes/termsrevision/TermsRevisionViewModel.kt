/*
 * Turns a terms revision item into a UI model and records the user's agreement before the screen
 * closes. Assigning termsRevision publishes its title and URL through uiModels, while
 * checkRequiredTerms runs in viewModelScope, records agreements through the repository in order,
 * then posts a finish event.
 */
package jp.co.lorrovia.presentation.scenes.termsrevision

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import app.terms.TermsType
import dagger.hilt.android.lifecycle.HiltViewModel
import jp.co.lorrovia.utils.Event2
import jp.co.lorrovia.utils.triggerEvent
import terms.TermsRepository
import kotlinx.coroutines.launch
import kotlin.properties.Delegates

@HiltViewModel
class TermsRevisionViewModel @Inject constructor(
    private val termsRevisionModel: TermsRepository
) : ViewModel() {

    /**
     * Only non-null assignments publish, so setting null keeps the last UI model; a missing title
     * or url becomes an empty string.
     */
    var termsRevision: TermsRevisionItem? by Delegates.observable(null) { _, _, item ->
        if (item != null) {
            _uiModels.value = TermsRevisionUiModel(
                title = item.title.orEmpty(),
                url = item.url.orEmpty()
            )
        }
    }

    private val _uiModels = MutableLiveData<TermsRevisionUiModel>()
    val uiModels: LiveData<TermsRevisionUiModel>
        get() = _uiModels

    private val _finishEvents = MutableLiveData<Event2<Unit>>()
    val finishEvents: LiveData<Event2<Unit>>
        get() = _finishEvents

    /**
     * Records each type in array order; an exception from the repository skips the remaining types
     * and the finish event.
     */
    private suspend fun submitTerms(termsTypes: Array<TermsType>) {
        termsTypes.forEach { termsRevisionModel.recordAgreement(it) }
    }

    fun checkRequiredTerms() {
        viewModelScope.launch {
            // A null result from fromCode skips both recording and finishing.
            TermsType.fromCode(termsRevision?.type)?.let { type ->
                // The terms at ordinal 2 are submitted together with the LID privacy policy.
                when (type.ordinal) {
                    0 -> submitTerms(arrayOf(type))
                    1 -> submitTerms(arrayOf(type))
                    2 -> submitTerms(arrayOf(type, TermsType.LidPrivacyPolicy))
                    3 -> submitTerms(arrayOf(type))
                }
                _finishEvents.triggerEvent()
            }
        }
    }
}
