/*
 * Holds the image URI of a single appeal card on the top screen.
 */
package jp.co.lorrovia.presentation.scenes.velralix.top

data class VelraLixTopAppealUiModel(
        val imgUri: String
) {
    companion object
}
