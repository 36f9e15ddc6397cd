/*
 * Immutable profile value with names in kanji and kana, address, phone, sex, birthday and mail
 * magazine subscriptions, all nullable. equals and hashCode walk every field in the same order, so
 * the LidProviderMailMagazine list is compared element by element through that class's own equals.
 * toString prints every field, including the personal ones.
 */
package app.captcha.base

import java.time.OffsetDateTime

class LidProviderUserData(
    val email: String?,
    val lastNameKanji: String?,
    val firstNameKanji: String?,
    val lastNameKana: String?,
    val firstNameKana: String?,
    val postCode: String?,
    val prefectureCode: String?,
    val address: String?,
    val address2: String?,
    val phoneNumber: String?,
    val sex: Sex?,
    val birthday: OffsetDateTime?,
    val mailMagazines: List<LidProviderMailMagazine>?,
) {
    /**
     * code pairs each sex with a number: 0, 1, 2, or -1 for Undefined.
     */
    enum class Sex(val code: Int) {
        Unknown(0),
        Man(1),
        Woman(2),
        Undefined(-1);

        /**
         * Replaces the default enum name with a Japanese label, so string templates such as this
         * class's toString print the label, not the constant name.
         */
        override fun toString(): String {
            return when (this) {
                Unknown -> "不明"
                Man -> "男性"
                Woman -> "女性"
                // Undefined renders as nothing, so toString shows "sex=, " for it.
                Undefined -> ""
            }
        }

        companion object
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LidProviderUserData) return false
        if (email != other.email) return false
        if (lastNameKanji != other.lastNameKanji) return false
        if (firstNameKanji != other.firstNameKanji) return false
        if (lastNameKana != other.lastNameKana) return false
        if (firstNameKana != other.firstNameKana) return false
        if (postCode != other.postCode) return false
        if (prefectureCode != other.prefectureCode) return false
        if (address != other.address) return false
        if (address2 != other.address2) return false
        if (phoneNumber != other.phoneNumber) return false
        if (sex != other.sex) return false
        // OffsetDateTime equality also compares the offset, so the same instant given in two
        // offsets makes two records unequal.
        if (birthday != other.birthday) return false
        if (mailMagazines != other.mailMagazines) return false
        return true
    }

    override fun hashCode(): Int {
        var result = email?.hashCode() ?: 0
        result = result * 31 + (lastNameKanji?.hashCode() ?: 0)
        result = result * 31 + (firstNameKanji?.hashCode() ?: 0)
        result = result * 31 + (lastNameKana?.hashCode() ?: 0)
        result = result * 31 + (firstNameKana?.hashCode() ?: 0)
        result = result * 31 + (postCode?.hashCode() ?: 0)
        result = result * 31 + (prefectureCode?.hashCode() ?: 0)
        result = result * 31 + (address?.hashCode() ?: 0)
        result = result * 31 + (address2?.hashCode() ?: 0)
        result = result * 31 + (phoneNumber?.hashCode() ?: 0)
        // Enum hashCode is identity based, so it can differ between runs but stays consistent
        // within one.
        result = result * 31 + (sex?.hashCode() ?: 0)
        result = result * 31 + (birthday?.hashCode() ?: 0)
        // List hashCode is built from each element's hashCode, matching the element-wise list
        // comparison in equals.
        result = result * 31 + (mailMagazines?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LidProviderUserData(" +
                "email=$email, " +
                "lastNameKanji=$lastNameKanji, " +
                "firstNameKanji=$firstNameKanji, " +
                "lastNameKana=$lastNameKana, " +
                "firstNameKana=$firstNameKana, " +
                "postCode=$postCode, " +
                "prefectureCode=$prefectureCode, " +
                "address=$address, " +
                "address2=$address2, " +
                "phoneNumber=$phoneNumber, " +
                "sex=$sex, " +
                "birthday=$birthday, " +
                "mailMagazines=$mailMagazines" +
                ")"
    }
}
