/*
 * Response model whose encrypted token Gson fills from the ENCRYPT_TOKEN key.
 */
package app.cytanix.model

import app.selfpay.EncryptTokenProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jp.co.lorrovia.data.scenes.selfpay.SelfPayResponse

class UnstaffedTokenResponse : SelfPayResponse(), EncryptTokenProvider {

    @Expose
    @SerializedName("ENCRYPT_TOKEN")
    var encryptToken: String? = null
        /**
         * Gson sets the field by reflection, so the private setter only blocks writes from code.
         */
        private set
}
