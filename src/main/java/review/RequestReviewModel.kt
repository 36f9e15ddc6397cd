package review

/**
 * レビュー依頼モデル
 *
 * Implemented by app.ratingprompt.RatingPromptImpl. The splash counts each finished start with
 * incrementCount.
 */
interface RequestReviewModel {

    fun isEnabled(): Boolean

    fun setEnabled(value: Boolean)

    /**
     * true marks the prompt as shown.
     */
    fun setVisible(value: Boolean)

    fun setAutoRenew(value: Boolean)

    /**
     * Why the prompt should show now, or NONE.
     */
    fun getPromptReason(): Reason

    /**
     * Adds one to the launch count.
     */
    fun incrementCount()

    /**
     * true records points won in the lottery (double chance), which makes the reason BY_POINT_GET.
     */
    fun setLotteryFlag(value: Boolean)

    enum class Reason {
        NONE,
        BY_POINT_GET,
        BY_LAUNCH_COUNT
    }
}
