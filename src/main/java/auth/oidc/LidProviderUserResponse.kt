/*
 * Holds the decoded JSON body of a user-lookup reply: Gson fills a top-level result code and
 * message plus a nested Entity of profile fields, and the Entity carries a list of MailMagazine
 * entries. Every property is either private or has a private setter, so values arrive only through
 * deserialization and callers can only read them. Callers use isSuccess or the ErrorBody members
 * resultCode, resultCodeString and errorMessage to tell success from failure before reading
 * entity. Equality of the whole response rests on entity alone, while Entity and MailMagazine
 * compare every one of their fields.
 */
package auth.oidc

import app.error.ErrorBody
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The class has a no-argument constructor, so Gson runs the property initializers, and any key
 * missing from the JSON keeps its default value: null, or "" for result.
 */
class LidProviderUserResponse : ErrorBody {
    /**
     * Stays null when the JSON has no "entity" key or the key is null, so callers must handle null
     * even when the result code reads as success.
     */
    @SerializedName("entity")
    @Expose
    var entity: Entity? = null
        private set

    /**
     * Reachable from outside only through errorMessage.
     */
    @SerializedName("message")
    @Expose
    private var message: String? = null

    /**
     * Raw code string behind isSuccess, resultCodeString and resultCode; the "" default means a
     * reply without this key reads as not successful.
     */
    @SerializedName("result")
    @Expose
    private var result: String = ""

    /**
     * Profile record nested under "entity"; every field is nullable and is null whenever its key
     * is absent.
     */
    class Entity {
        @SerializedName("mail")
        @Expose
        var mail: String? = null
            private set

        @SerializedName("last_name_kanji")
        @Expose
        var lastNameKanji: String? = null
            private set

        @SerializedName("first_name_kanji")
        @Expose
        var firstNameKanji: String? = null
            private set

        @SerializedName("last_name")
        @Expose
        var lastName: String? = null
            private set

        @SerializedName("first_name")
        @Expose
        var firstName: String? = null
            private set

        @SerializedName("post_code")
        @Expose
        var postCode: String? = null
            private set

        @SerializedName("prefecture_code")
        @Expose
        var prefectureCode: String? = null
            private set

        @SerializedName("address")
        @Expose
        var address: String? = null
            private set

        @SerializedName("address2")
        @Expose
        var address2: String? = null
            private set

        @SerializedName("tel")
        @Expose
        var tel: String? = null
            private set

        /**
         * Private, with no getter, as are occupationCode and spouse; these values show up only in
         * equals, hashCode and toString.
         */
        @SerializedName("tel2")
        @Expose
        private var tel2: String? = null

        /**
         * Kept as the Int the JSON supplies, with no mapping applied here.
         */
        @SerializedName("sex")
        @Expose
        var sex: Int? = null
            private set

        @SerializedName("birthday")
        @Expose
        var birthday: String? = null
            private set

        @SerializedName("occupation_code")
        @Expose
        private var occupationCode: String? = null

        @SerializedName("spouse")
        @Expose
        private var spouse: String? = null

        /**
         * Keeps the JSON array order; list equality in equals is element by element and
         * order-sensitive, using MailMagazine.equals.
         */
        @SerializedName("mail_magazines")
        @Expose
        var mailMagazines: List<MailMagazine>? = null
            private set

        /**
         * Compares all 16 fields, private ones included, so two entities differing only in tel2
         * are unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Entity) return false

            if (mail != other.mail) return false
            if (lastNameKanji != other.lastNameKanji) return false
            if (firstNameKanji != other.firstNameKanji) return false
            if (lastName != other.lastName) return false
            if (firstName != other.firstName) return false
            if (postCode != other.postCode) return false
            if (prefectureCode != other.prefectureCode) return false
            if (address != other.address) return false
            if (address2 != other.address2) return false
            if (tel != other.tel) return false
            if (tel2 != other.tel2) return false
            if (sex != other.sex) return false
            if (birthday != other.birthday) return false
            if (occupationCode != other.occupationCode) return false
            if (spouse != other.spouse) return false
            return mailMagazines == other.mailMagazines
        }

        /**
         * Follows the 31-multiplier pattern over the same 16 fields in the same order as equals,
         * with null adding 0; for example, an Entity whose only set field is sex = 1 hashes to 1 ×
         * 31^4 = 923521, because four more fields follow sex.
         */
        override fun hashCode(): Int {
            var result = mail?.hashCode() ?: 0
            result = 31 * result + (lastNameKanji?.hashCode() ?: 0)
            result = 31 * result + (firstNameKanji?.hashCode() ?: 0)
            result = 31 * result + (lastName?.hashCode() ?: 0)
            result = 31 * result + (firstName?.hashCode() ?: 0)
            result = 31 * result + (postCode?.hashCode() ?: 0)
            result = 31 * result + (prefectureCode?.hashCode() ?: 0)
            result = 31 * result + (address?.hashCode() ?: 0)
            result = 31 * result + (address2?.hashCode() ?: 0)
            result = 31 * result + (tel?.hashCode() ?: 0)
            result = 31 * result + (tel2?.hashCode() ?: 0)
            result = 31 * result + (sex?.hashCode() ?: 0)
            result = 31 * result + (birthday?.hashCode() ?: 0)
            result = 31 * result + (occupationCode?.hashCode() ?: 0)
            result = 31 * result + (spouse?.hashCode() ?: 0)
            result = 31 * result + (mailMagazines?.hashCode() ?: 0)
            return result
        }

        /**
         * Prints every field, including the private ones and the full mailMagazines list.
         */
        override fun toString(): String {
            return "Entity(mail=$mail, lastNameKanji=$lastNameKanji, firstNameKanji=$firstNameKanji, lastName=$lastName, firstName=$firstName, postCode=$postCode, prefectureCode=$prefectureCode, address=$address, address2=$address2, tel=$tel, tel2=$tel2, sex=$sex, birthday=$birthday, occupationCode=$occupationCode, spouse=$spouse, mailMagazines=$mailMagazines)"
        }
    }

    /**
     * One entry of the entity's mail_magazines array; like Entity, it is filled only by Gson.
     */
    class MailMagazine {
        @SerializedName("id")
        @Expose
        var id: String? = null
            private set

        @SerializedName("default_check_type")
        @Expose
        var defaultCheckType: Int? = null
            private set

        /**
         * This and the other Int flags (isHtml, isText, isForce) are kept as raw integers and are
         * not turned into Booleans, so callers compare against the numbers themselves; null means
         * the key was absent.
         */
        @SerializedName("is_display")
        @Expose
        var isDisplay: Int? = null
            private set

        /**
         * Private, with no getter; readable only through equals, hashCode and toString, as are the
         * other private fields of this class.
         */
        @SerializedName("term")
        @Expose
        private var term: String? = null

        @SerializedName("name")
        @Expose
        var name: String? = null
            private set

        @SerializedName("latest_link_url")
        @Expose
        var latestLinkUrl: String? = null
            private set

        @SerializedName("mail_magazine_description")
        @Expose
        private var mailMagazineDescription: String? = null

        @SerializedName("management_type")
        @Expose
        private var managementType: Int? = null

        @SerializedName("group_id")
        @Expose
        private var groupId: String? = null

        @SerializedName("group_description")
        @Expose
        var groupDescription: String? = null
            private set

        @SerializedName("group_icon_url")
        @Expose
        private var groupIconUrl: String? = null

        @SerializedName("group_name")
        @Expose
        private var groupName: String? = null

        @SerializedName("group_attribute_1")
        @Expose
        private var groupAttribute1: String? = null

        @SerializedName("group_attribute_2")
        @Expose
        private var groupAttribute2: String? = null

        @SerializedName("description")
        @Expose
        private var description: String? = null

        @SerializedName("is_html")
        @Expose
        var isHtml: Int? = null
            private set

        @SerializedName("is_text")
        @Expose
        var isText: Int? = null
            private set

        @SerializedName("is_force")
        @Expose
        private var isForce: Int? = null

        /**
         * Checks all 18 fields, the private ones included, so entries that differ only in a hidden
         * field such as groupName are unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MailMagazine) return false

            if (id != other.id) return false
            if (defaultCheckType != other.defaultCheckType) return false
            if (isDisplay != other.isDisplay) return false
            if (term != other.term) return false
            if (name != other.name) return false
            if (latestLinkUrl != other.latestLinkUrl) return false
            if (mailMagazineDescription != other.mailMagazineDescription) return false
            if (managementType != other.managementType) return false
            if (groupId != other.groupId) return false
            if (groupDescription != other.groupDescription) return false
            if (groupIconUrl != other.groupIconUrl) return false
            if (groupName != other.groupName) return false
            if (groupAttribute1 != other.groupAttribute1) return false
            if (groupAttribute2 != other.groupAttribute2) return false
            if (description != other.description) return false
            if (isHtml != other.isHtml) return false
            if (isText != other.isText) return false
            return isForce == other.isForce
        }

        /**
         * Uses the same field order as equals with a multiplier of 31 and 0 for null; an entry
         * with every field null hashes to 0.
         */
        override fun hashCode(): Int {
            var result = id?.hashCode() ?: 0
            result = 31 * result + (defaultCheckType?.hashCode() ?: 0)
            result = 31 * result + (isDisplay?.hashCode() ?: 0)
            result = 31 * result + (term?.hashCode() ?: 0)
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (latestLinkUrl?.hashCode() ?: 0)
            result = 31 * result + (mailMagazineDescription?.hashCode() ?: 0)
            result = 31 * result + (managementType?.hashCode() ?: 0)
            result = 31 * result + (groupId?.hashCode() ?: 0)
            result = 31 * result + (groupDescription?.hashCode() ?: 0)
            result = 31 * result + (groupIconUrl?.hashCode() ?: 0)
            result = 31 * result + (groupName?.hashCode() ?: 0)
            result = 31 * result + (groupAttribute1?.hashCode() ?: 0)
            result = 31 * result + (groupAttribute2?.hashCode() ?: 0)
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + (isHtml?.hashCode() ?: 0)
            result = 31 * result + (isText?.hashCode() ?: 0)
            result = 31 * result + (isForce?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "MailMagazine(id=$id, defaultCheckType=$defaultCheckType, isDisplay=$isDisplay, term=$term, name=$name, latestLinkUrl=$latestLinkUrl, mailMagazineDescription=$mailMagazineDescription, managementType=$managementType, groupId=$groupId, groupDescription=$groupDescription, groupIconUrl=$groupIconUrl, groupName=$groupName, groupAttribute1=$groupAttribute1, groupAttribute2=$groupAttribute2, description=$description, isHtml=$isHtml, isText=$isText, isForce=$isForce)"
        }
    }

    /**
     * Exact string match, so "00" or " 0" is not a success even though resultCode would return 0
     * for "00".
     */
    val isSuccess: Boolean
        get() = result == "0"

    /**
     * Returns result untouched; this is the read that cannot throw when the code is empty or
     * non-numeric.
     */
    override val resultCodeString: String
        get() = result

    /**
     * String.toInt throws NumberFormatException when result is "" (its default) or not an integer,
     * for example "E01" or " 0", so check resultCodeString or isSuccess first when the code may
     * not be numeric.
     */
    override val resultCode: Int
        get() = result.toInt()

    /**
     * Returns message as is, whether or not the call succeeded, and null when the key is absent.
     */
    override val errorMessage: String?
        get() = message

    /**
     * Ignores result and message: two responses with different codes but equal entities, or both
     * with null entities, count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LidProviderUserResponse) return false

        if (entity != other.entity) return false

        return true
    }

    /**
     * Hashes only entity, which keeps it consistent with equals; a response with a null entity
     * hashes to 0.
     */
    override fun hashCode(): Int {
        return entity?.hashCode() ?: 0
    }

    /**
     * Shows only entity, so logs made with this string never include the result code or message.
     */
    override fun toString(): String {
        return "LidProviderUserResponse(entity=$entity)"
    }

    companion object
}
