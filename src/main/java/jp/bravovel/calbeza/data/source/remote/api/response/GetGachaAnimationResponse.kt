/*
 * Holds a response's creation date and an optional animation whose url may also be null.
 */
package jp.bravovel.calbeza.data.source.remote.api.response

data class GetGachaAnimationResponse(
    val createDate: String,
    val animationif: AnimationIf?
) {
    data class AnimationIf(
        val url: String?
    )
}
