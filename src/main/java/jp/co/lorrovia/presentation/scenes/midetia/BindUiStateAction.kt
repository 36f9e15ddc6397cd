/*
 * Binds one UI state to the fragment's views: the buttons get listeners built from it, the binding
 * gets the model, Glide loads the sheet image into the top container, and the stamp slots are
 * filled before the progress state changes.
 */
package jp.co.lorrovia.presentation.scenes.midetia

import com.bumptech.glide.Glide

internal class BindUiStateAction(
    private val fragment: MideTiaFragment
): (LotteryCampaignUiModel) -> Unit {

    override fun invoke(uiState: LotteryCampaignUiModel) = fragment.binding.apply {
        secondaryButton.setOnClickListener(DetailButtonClickListener(fragment, uiState))
        primaryButton.setOnClickListener(ApplyButtonClickListener(fragment))
        viewModel = uiState
        Glide.with(fragment)
            .asDrawable()
            .load(uiState.sheetImage)
            .into(ConstraintLayoutDrawableTarget(topContainer))
        // Index 0 maps to stampImage10 and index 9 to stampImage1, so with visibleStampCount 3,
        // stampImage10 through stampImage8 get the stamp image and the other seven get null.
        repeat(10) {
            val stampImageUri = when (it) {
                in 0 until uiState.visibleStampCount -> uiState.stampImage
                else -> null
            }
            when (it) {
                0 -> stampImage10
                1 -> stampImage9
                2 -> stampImage8
                3 -> stampImage7
                4 -> stampImage6
                5 -> stampImage5
                6 -> stampImage4
                7 -> stampImage3
                8 -> stampImage2
                9 -> stampImage1
                else -> null
            }?.setImageURI(stampImageUri)
        }
        Unit
    }.run {
        when (uiState.isLoading) {
            true -> fragment.dismissProgress()
            else -> fragment.onActionDone()
        }
    }
}
