package app.zalnoria

import app.auth.model.JsonBean
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jp.co.lorrovia.utils.AesCrypto

class BrateTecRequest(
    @SerializedName("pontaId")
    @Expose
    private val pontaId: String,
    @SerializedName("cardKind")
    @Expose
    private val cardKind: String
) : JsonBean() {

    // The request body: this object's JSON encrypted with the first key, or "" on failure.
    override fun toString(): String {
        // This uses the first key, while LoginRequest uses the second. The receiver must decrypt
        // with the matching key.
        return try {
            AesCrypto.encryptAes(
                toJson(),
                AesCrypto.getFirstKey()
            )
        } catch (e: Exception) {
            ""
        }
    }
}
