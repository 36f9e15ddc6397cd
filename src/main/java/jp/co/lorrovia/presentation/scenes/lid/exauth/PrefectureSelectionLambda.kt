package jp.co.lorrovia.presentation.scenes.lid.exauth

import jp.co.lorrovia.domain.scenes.lid.entity.value.Prefecture as PrefectureCode
import jp.co.lorrovia.utils.Event2

class PrefectureSelectionLambda(private val viewModel: RegisterFormWithExternalAuthViewModel) : Function1<String, Unit> {
    override fun invoke(selectedPrefectureName: String) {
        val prefectureNames = PrefectureCode.prefectureMap.values.map {
            it as String
        }
        // A name not found gives -1, so the dialog then opens at the first entry.
        val defaultPositionInDialog = prefectureNames.indexOf(selectedPrefectureName)
        viewModel.prefectureSelection.value = Event2(
            Pair(
                prefectureNames,
                if (defaultPositionInDialog == -1) 0 else defaultPositionInDialog,
            ),
        )
    }
}
