/*
 * Gson model for a config whose "selfpay" object maps to SelfPayTutorial. selfpayItem has a
 * private setter, so only deserialization fills it. SelfPayTutorial exposes camera_promotion and
 * tutorial_body through PaymentIdentity's merchantId and customerId.
 */
package app.selfpay.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.model.PaymentIdentity

class SelfPayConfig {
    @SerializedName("selfpay")
    @Expose
    var selfpayItem: SelfPayTutorial? = null
        private set

    class SelfPayTutorial : PaymentIdentity {
        @SerializedName("camera_promotion")
        @Expose
        private var cameraPromotion: String? = null

        @SerializedName("tutorial_body")
        @Expose
        private var tutorialBody: String? = null

        override val merchantId: String? get() = cameraPromotion
        override val customerId: String? get() = tutorialBody
    }
}
