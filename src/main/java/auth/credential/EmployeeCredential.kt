/*
 * Turns an employee's four exposed fields into a JSON object keyed EMP_CODE, LID_SYS, ID_TYPE and
 * UID, then encrypts it with AesCrypto's first key in toString. Any exception along the way yields
 * an empty string.
 */
package auth.credential

import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jp.co.lorrovia.utils.AesCrypto

class EmployeeCredential(
    @SerializedName("EMP_CODE")
    @field:Expose
    private val empCode: String,
    @SerializedName("LID_SYS")
    @field:Expose
    private val cytaNix: String,
    @SerializedName("ID_TYPE")
    @field:Expose
    private val idType: String,
    @SerializedName("UID")
    @field:Expose
    private val uid: String
) {
    override fun toString(): String {
        return try {
            AesCrypto.encryptAes(
                GsonBuilder().apply {
                    // Only @Expose fields are written, so just the four annotated properties reach
                    // the JSON.
                    excludeFieldsWithoutExposeAnnotation()
                }.create().toJson(this),
                AesCrypto.getFirstKey()
            )
        } catch (e: Exception) {
            ""
        }
    }
}
