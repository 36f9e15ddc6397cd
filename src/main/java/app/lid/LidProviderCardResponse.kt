/*
 * Models a card-list API response that Gson parses, where a nullable entity wraps a nullable list
 * of cards. Each card carries its type, its number (JSON key "no") and an availability status, all
 * as strings. The response also extends ApiErrorResponse, so callers must null-check both the
 * entity and its card list before they read any card.
 */
package app.lid

import app.base.ApiErrorResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LidProviderCardResponse(
    @Expose
    @SerializedName("entity")
    private var entity: CardEntity?
    ):ApiErrorResponse() {

    fun getEntity(): CardEntity? {
        return entity
    }

    data class CardEntity(
        @Expose
        @SerializedName("cards")
        private var cards: List<CardInfo>?) {

        fun getCards(): List<CardInfo>? {
            return cards
        }

        override fun toString(): String {
            return "Entity(cards=$cards)"
        }
    }

    /**
     * These fields are declared non-null, but Gson fills them by reflection, so an absent JSON key
     * can still leave one null behind a non-null getter.
     */
    data class CardInfo(
        @Expose
        @SerializedName("type")
        private var type: String,
        @Expose
        @SerializedName("no")
        private var number: String,
        @Expose
        @SerializedName("available_status")
        private var availableStatus: String) {

        fun getAvailableStatus(): String {
            return availableStatus
        }

        fun getNumber(): String {
            return number
        }

        fun getType(): String {
            return type
        }

        override fun toString(): String {
            return StringBuilder().append(
                "Card(type=${type}, number=${number}, availableStatus=$availableStatus)")
                .toString()
        }
    }

}
