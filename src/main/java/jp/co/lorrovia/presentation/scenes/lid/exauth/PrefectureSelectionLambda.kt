/*
 * Posts the list of prefecture names, paired with the position to preselect, as one Event on the
 * view model's prefectureEvents.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

import jp.co.lorrovia.domain.scenes.lid.entity.value.Prefecture
import jp.co.lorrovia.utils.Event

class PrefectureSelectionLambda(private val viewModel: RegisterFormWithExternalAuthViewModel) : Function1<String, Unit> {
    override fun invoke(selectedPrefectureName: String) {
        // Each map value is cast to String, and a non-String value would throw ClassCastException.
        val prefectureNames = Prefecture.prefectureMap.values.map {
            it as String
        }
        // indexOf returns -1 for a name that is not in the list, and that case falls back to
        // position 0, the first name.
        val defaultPositionInDialog = prefectureNames.indexOf(selectedPrefectureName)
        viewModel.prefectureEvents.value = Event(
            Pair(
                prefectureNames,
                if (defaultPositionInDialog == -1) 0 else defaultPositionInDialog,
            ),
        )
    }
}
