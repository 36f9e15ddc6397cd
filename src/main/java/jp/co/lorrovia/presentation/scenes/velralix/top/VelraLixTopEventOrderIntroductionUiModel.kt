/*
 * Holds the image URL, title and caption shown by an event introduction row; its equality also
 * fixes that row's id.
 */
package jp.co.lorrovia.presentation.scenes.velralix.top

data class VelraLixTopEventOrderIntroductionUiModel(
    val imageUrl: String,
    val title: String,
    val caption: String
) {
    companion object
}
