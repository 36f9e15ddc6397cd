/*
 * Serializable value for one mail magazine entry, holding its subscription state and display flags
 * and compared field by field in equals and hashCode. isActive is derived from the flags at
 * construction and is not itself compared.
 */
package app.captcha.base

import java.io.Serializable

class LidProviderMailMagazine(
    val id: String?,
    val subscriptionState: SubscriptionState?,
    val name: String?,
    val latestLinkUrl: String?,
    val description: String?,
    val isDisplay: Boolean,
    val isHtml: Boolean,
    val isText: Boolean,
) : Serializable {
    /**
     * Computed once in the constructor. It is true only when the entry is displayed and offers
     * text or HTML: isDisplay=true, isText=false, isHtml=true gives true, while isDisplay=false
     * gives false whatever the format flags.
     */
    val isActive = isDisplay && (isText || isHtml)

    /**
     * The property is nullable, so null and Undefined are separate states and compare unequal in
     * equals.
     */
    enum class SubscriptionState {
        Text, // テキスト
        Html, // HTML
        Unchecked, // 未選択
        Undefined, // 未定義
        ;

        companion object
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LidProviderMailMagazine) return false
        if (id != other.id) return false
        if (subscriptionState != other.subscriptionState) return false
        if (name != other.name) return false
        if (latestLinkUrl != other.latestLinkUrl) return false
        if (description != other.description) return false
        if (isDisplay != other.isDisplay) return false
        if (isHtml != other.isHtml) return false
        if (isText != other.isText) return false
        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0 and each Boolean adds 1 or 0 before the next multiply by 31.
        var result = id?.hashCode() ?: 0
        result = result * 31 + (subscriptionState?.hashCode() ?: 0)
        result = result * 31 + (name?.hashCode() ?: 0)
        result = result * 31 + (latestLinkUrl?.hashCode() ?: 0)
        result = result * 31 + (description?.hashCode() ?: 0)
        result = result * 31 + (if (isDisplay) 1 else 0)
        result = result * 31 + (if (isHtml) 1 else 0)
        result = result * 31 + (if (isText) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "LidProviderMailMagazine(" +
                "id=$id, " +
                "subscriptionState=$subscriptionState, " +
                "name=$name, " +
                "latestLinkUrl=$latestLinkUrl, " +
                "description=$description, " +
                "isDisplay=$isDisplay, " +
                "isHtml=$isHtml, " +
                "isText=$isText" +
                ")"
    }
}
