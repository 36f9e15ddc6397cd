/*
 * Holds the parsed reply of the access-token call: result, message and an optional entity with
 * sid, sid2 and access_token, keyed for Gson by @SerializedName and read-only outside the class.
 * EldaRioTokenDataSource.fetchAccessToken builds an EldaRioToken only when isSuccess holds and
 * entity is non-null, and otherwise raises EldaRioError with message. equals, hashCode and
 * toString cover every field at both levels.
 */
package jp.co.lorrovia.data.scenes.lidaccesstoken.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * アクセス権限トークン応答
 *
 * @property entity エンティティ
 * @property message メッセージ
 * @see Object#toString
 */
@Suppress("EqualsOrHashCode", "EqualsWithHashCodeExist")
class EldaRioTokenResponse {

    @Expose @SerializedName("entity") var entity: EldaRioTokenEntity? = null
        private set
    @Expose @SerializedName("message") var message: String? = null
        private set
    /**
     * Kept private and read only through isSuccess, so a missing result (null) and any value other
     * than "0", such as "1", both count as failure.
     */
    @Expose @SerializedName("result") private var result: String? = null

    // 処理結果が "0" なら成功
    val isSuccess: Boolean
        get() = result == "0"

    companion object

    /**
     * エンティティ
     *
     * @property sid SID
     * @property sid2 SID2
     * @property accessToken APIアクセス権限トークン
     */
    class EldaRioTokenEntity() {
        /**
         * Gson can build this class through its no-argument constructor, so a key absent from the
         * JSON keeps its initial value rather than becoming null.
         */
        @Expose @SerializedName("sid") var sid: String = ""
            private set
        @Expose @SerializedName("sid2") var sid2: String = ""
            private set
        @Expose @SerializedName("access_token") var accessToken: String = ""
            private set

        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                other !is EldaRioTokenEntity -> false
                sid != other.sid -> false
                sid2 != other.sid2 -> false
                accessToken != other.accessToken -> false
                else -> true
            }	// when
        }	// equals(Any?)

        /**
         * Folds the fields in the same order that equals checks them, so equal entities hash
         * alike, which the outer hashCode depends on.
         */
        override fun hashCode(): Int {
            return  sid.hashCode().let { result ->
                (31 * result + sid2.hashCode())
            }.let { result ->
                result * 31 + accessToken.hashCode()
            }
        }	// hashCode()

        override fun toString(): String {
            return StringBuilder("Entity(")
                    .append("sid=").append(sid).append(", ")
                    .append("sid2=").append(sid2).append(", ")
                    .append("accessToken=").append(accessToken)
                    .append(')').toString()
        }	// toString()
    }	// EldaRioTokenEntity

    /**
     * entity is compared through EldaRioTokenEntity.equals, so separate entities with equal
     * fields still match.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is EldaRioTokenResponse -> false
            // These fields are nullable, so != is Kotlin's null-aware check: two nulls match, but
            // null and a value do not.
            result != other.result -> false
            message != other.message -> false
            entity != other.entity -> false
            else -> true
        }	// when
    }	// equals(Any?)

    override fun hashCode(): Int {
        // A null field adds 0, so with all three fields null the result is (0*31+0)*31+0 = 0.
        return  (result?.hashCode() ?: 0).let { result ->
            (31 * result + (message?.hashCode() ?: 0))
        }.let { result ->
            result * 31 + (entity?.hashCode() ?: 0)
        }
    }	// hashCode()

    override fun toString(): String {
        return "EldaRioTokenResponse(result=$result, message=$message, entity=$entity)"
    }	// toString()
}
