/*
 * Works like EmployeeCredential but with only LID_SYS and UID: toString serializes the exposed
 * fields to JSON, encrypts that with AesCrypto's first key and returns an empty string on any
 * exception.
 */
package auth.credential

import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jp.co.lorrovia.utils.AesCrypto

class LidCredential(
    @SerializedName("LID_SYS")
    @field:Expose
    private val cytaNix: String,
    @SerializedName("UID")
    @field:Expose
    private val uid: String
) {
    override fun toString(): String {
        return try {
            AesCrypto.encryptAes(
                GsonBuilder().apply {
                    excludeFieldsWithoutExposeAnnotation()
                }.create().toJson(this),
                AesCrypto.getFirstKey()
            )
        } catch (e: Exception) {
            ""
        }
    }
}
