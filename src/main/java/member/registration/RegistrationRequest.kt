package member.registration

import app.auth.model.JsonBean
import app.captcha.base.LidProviderMailMagazine
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c
import jp.co.lorrovia.utils.AesCrypto

/**
 * Both password fields are sent as given. Mail, passwords, captcha and romanized names are
 * required; the rest may be null.
 */
class RegistrationRequest(
    @c("MAIL_ADDRESS")
    @a_2
    private val mailAddress: String,
    @c("PASSWORD")
    @a_2
    private val password: String,
    @c("PASSWORD2")
    @a_2
    private val password2: String,
    @c("CAPTCHA_STR")
    @a_2
    private val captchaStr: String,
    @c("CAPTCHA_CODE")
    @a_2
    private val captchaCode: String,
    @c("LAST_NAME_KANJI")
    @a_2
    private val lastNameKanji: String?,
    @c("FIRST_NAME_KANJI")
    @a_2
    private val firstNameKanji: String?,
    @c("LAST_NAME")
    @a_2
    private val lastName: String,
    @c("FIRST_NAME")
    @a_2
    private val firstName: String,
    @c("BIRTHDAY")
    @a_2
    private val birthday: String?,
    @c("SEX")
    @a_2
    private var sex: Int?,
    @c("PHONE_NUMBER")
    @a_2
    private var phoneNumber: String?,
    @c("POST_CODE")
    @a_2
    private val postCode: String?,
    @c("PREFECTURE_CODE")
    @a_2
    private val prefectureCode: Int?,
    @c("ADDRESS")
    @a_2
    private val address: String?,
    @c("ADDRESS2")
    @a_2
    private val address2: String?,
    mailMagazines: ArrayList<MailMagazineItem>?,
    oidcType: String?
    ) : JsonBean() {

    @c("MAIL_MAGAZINES")
    @a_2
    private val mailMagazines: List<MailMagazineItem>? = mailMagazines

    @c("OIDC_TYPE")
    @a_2
    private val oidcType: String? = oidcType

    /**
     * Always "2" on every request, and callers cannot set it.
     */
    @c("OS_CATEGORY")
    @a_2
    private val osCategory: String = "2"

    /**
     * Returns AES-encrypted JSON, not readable text. Any failure yields an empty string.
     */
    override fun toString(): String {
        return try {
            val json = toJson()
            AesCrypto.encryptAes(json, AesCrypto.firstKey)
        } catch (ignore: Exception) {
            ""
        }
    }

    /**
     * Id and format are read from the source magazine once, at construction.
     */
    class MailMagazineItem(mailMagazine: LidProviderMailMagazine) {
        @c("ID")
        @a_2
        private val id: String? = mailMagazine.id

        @c("TYPE")
        @a_2
        private val type: Int? = if (mailMagazine.isHtml) 1 else 0
    }
}
