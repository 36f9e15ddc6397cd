/*
 * Response wrapper holding an optional entity whose linked flag Gson reads from JSON. Both classes
 * define value equality over their own fields. Two responses are equal when their entities are
 * equal, and a null entity equals only another null entity. Fields inherited from
 * StringResultResponse take no part in equals or hashCode.
 */
package pelvito

import app.base.StringResultResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PelviToStatusResponse : StringResultResponse() {

    @Expose
    @SerializedName("entity")
    private var entity: Entity2? = null

    fun getEntity(): Entity2? = entity

    class Entity2 {

        @Expose
        @SerializedName("linked")
        private var linked: Boolean = false

        fun isLinked(): Boolean = linked

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Entity2) {
                return false
            }
            val that = other
            if (linked != that.linked) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // Gives 1 when linked and 0 otherwise, which agrees with equals comparing only linked.
            return if (linked) 1 else 0
        }

        override fun toString(): String {
            return "Entity(linked=" + linked + ')'
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PelviToStatusResponse) {
            return false
        }
        val that = other
        // Kotlin != calls Entity2.equals here, so the entities are compared by their linked value.
        if (entity != that.entity) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val entity = this.entity
        // A null entity hashes to 0, which matches equals treating two null entities as equal.
        return entity?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "PelviToStatusResponse(entity=" + entity + ')'
    }
}
