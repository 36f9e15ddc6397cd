/*
 * Collects the sign-up form fields, the chosen mail magazines and the OIDC type into one JSON
 * body, and, like LoginRequest, returns it AES-encrypted from toString. Gson writes each @Expose
 * field under its SerializedName key. The last two constructor parameters carry no annotations, so
 * they are copied into annotated properties declared in the class body.
 */
package member.registration

import app.auth.model.JsonBean
import app.captcha.base.LidProviderMailMagazine
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jp.co.lorrovia.utils.AesCrypto

class RegistrationRequest(
    @SerializedName("MAIL_ADDRESS")
    @Expose
    private val mailAddress: String,
    @SerializedName("PASSWORD")
    @Expose
    private val password: String,
    @SerializedName("PASSWORD2")
    @Expose
    private val password2: String,
    @SerializedName("CAPTCHA_STR")
    @Expose
    private val captchaStr: String,
    @SerializedName("CAPTCHA_CODE")
    @Expose
    private val captchaCode: String,
    @SerializedName("LAST_NAME_KANJI")
    @Expose
    private val lastNameKanji: String?,
    @SerializedName("FIRST_NAME_KANJI")
    @Expose
    private val firstNameKanji: String?,
    @SerializedName("LAST_NAME")
    @Expose
    private val lastName: String,
    @SerializedName("FIRST_NAME")
    @Expose
    private val firstName: String,
    @SerializedName("BIRTHDAY")
    @Expose
    private val birthday: String?,
    @SerializedName("SEX")
    @Expose
    private var sex: Int?,
    @SerializedName("PHONE_NUMBER")
    @Expose
    private var phoneNumber: String?,
    @SerializedName("POST_CODE")
    @Expose
    private val postCode: String?,
    @SerializedName("PREFECTURE_CODE")
    @Expose
    private val prefectureCode: Int?,
    @SerializedName("ADDRESS")
    @Expose
    private val address: String?,
    @SerializedName("ADDRESS2")
    @Expose
    private val address2: String?,
    mailMagazines: ArrayList<MailMagazineItem>?,
    oidcType: String?
    ) : JsonBean() {

    /**
     * Keeps the caller's ArrayList under a read-only List type. The value may be null.
     */
    @SerializedName("MAIL_MAGAZINES")
    @Expose
    private val mailMagazines: List<MailMagazineItem>? = mailMagazines

    @SerializedName("OIDC_TYPE")
    @Expose
    private val oidcType: String? = oidcType

    /**
     * A fixed value sent with every registration. It is not a constructor parameter.
     */
    @SerializedName("OS_CATEGORY")
    @Expose
    private val osCategory: String = "2"

    override fun toString(): String {
        // A failure in toJson or encryptAes gives an empty string, so callers see no exception.
        return try {
            val json = toJson()
            AesCrypto.encryptAes(json, AesCrypto.firstKey)
        } catch (ignore: Exception) {
            ""
        }
    }

    /**
     * Turns one LidProviderMailMagazine into the ID and TYPE pair sent under MAIL_MAGAZINES.
     */
    class MailMagazineItem(mailMagazine: LidProviderMailMagazine) {
        @SerializedName("ID")
        @Expose
        private val id: String? = mailMagazine.id

        /**
         * TYPE is 1 when isHtml is true and 0 otherwise, so it is never null despite the Int?
         * type.
         */
        @SerializedName("TYPE")
        @Expose
        private val type: Int? = if (mailMagazine.isHtml) 1 else 0
    }
}
