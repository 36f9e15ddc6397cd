/*
 * Immutable pair of optional strings with value equality. PaymentIdentity sees tutorialBody as
 * customerId and cameraPromotion as merchantId.
 */
package promotion

import app.model.PaymentIdentity

class SelfPayPromotionPref(
    val tutorialBody: String? = null,
    val cameraPromotion: String? = null
) : PaymentIdentity {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SelfPayPromotionPref) {
            return false
        }
        val that = other
        if (tutorialBody != that.tutorialBody) {
            return false
        }
        if (cameraPromotion != that.cameraPromotion) {
            return false
        }
        return true
    }

    override val merchantId: String? get() = cameraPromotion

    override fun hashCode(): Int {
        // Hash is h(tutorialBody) * 31 + h(cameraPromotion), with 0 for a null field; for hashes 2
        // and 5 that gives 67.
        var result = (tutorialBody?.hashCode() ?: 0) * 31
        return result + (cameraPromotion?.hashCode() ?: 0)
    }

    override val customerId: String? get() = tutorialBody

    override fun toString(): String {
        // The label reads SelfPayPromotionItemPrefObject, so logs show that name rather than the
        // class name.
        return "SelfPayPromotionItemPrefObject(tutorialBody=" + tutorialBody + ", cameraPromotion=" + cameraPromotion + ')'
    }
}
