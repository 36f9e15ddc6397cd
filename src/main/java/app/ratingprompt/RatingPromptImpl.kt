/*
 * Implements RequestReviewModel by passing each setting to a PreferenceStore. The stored expiry
 * time serves as a counter that incrementCount raises by one.
 */
package app.ratingprompt

import javax.inject.Inject
import app.prefs.PreferenceStore
import review.RequestReviewModel
import review.RequestReviewModel.Reason

class RatingPromptImpl @Inject constructor(
    private val local: PreferenceStore
) : RequestReviewModel {
    override fun isEnabled(): Boolean {
        return local.isEnabled()
    }

    override fun setEnabled(value: Boolean) {
        local.setEnabled(value)
    }

    /**
     * Showing the prompt resets the counter to 0 and clears auto-renew and enabled first. Hiding
     * it only stores the flag.
     */
    override fun setVisible(value: Boolean) {
        if (value) {
            local.setExpiryTime(0)
            setAutoRenew(false)
            setEnabled(false)
        }
        local.setVisible(value)
    }

    override fun setAutoRenew(value: Boolean) {
        return local.setAutoRenew(value)
    }

    /**
     * The checks run in order: registered gives NONE, then premium gives BY_POINT_GET, then a
     * count of exactly 15 gives BY_LAUNCH_COUNT. A count of 14 or 16 gives NONE.
     */
    override fun getPromptReason(): Reason {
        return when {
            local.isRegistered() -> Reason.NONE
            local.isPremium() -> Reason.BY_POINT_GET
            local.getExpiryTime() == 15.toLong() -> Reason.BY_LAUNCH_COUNT
            else -> Reason.NONE
        }
    }

    override fun setLotteryFlag(value: Boolean) {
        local.setPremium(value)
    }

    override fun incrementCount() {
        local.setExpiryTime(local.getExpiryTime() + 1)
    }
}
