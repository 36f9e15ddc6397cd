package app.lid

import app.base.ApiErrorResponse
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c

/**
 * Both entity and its cards list may be null, so check each before reading cards.
 */
data class LidProviderCardResponse(
    @a_2
    @c("entity")
    private var entity: CardEntity?
    ):ApiErrorResponse() {

    fun getEntity(): CardEntity? {
        return entity
    }

    data class CardEntity(
        @a_2
        @c("cards")
        private var cards: List<CardInfo>?) {

        fun getCards(): List<CardInfo>? {
            return cards
        }

        /**
         * Prints only cards; a null list shows as cards=null.
         */
        override fun toString(): String {
            return "Entity(cards=$cards)"
        }
    }

    data class CardInfo(
        @a_2
        @c("type")
        private var type: String,
        @a_2
        @c("no")
        private var number: String,
        @a_2
        @c("available_status")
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

        /**
         * The output contains the full, unmasked card number.
         */
        override fun toString(): String {
            return StringBuilder().append(
                "Card(type=${type}, number=${number}, availableStatus=$availableStatus)")
                .toString()
        }
    }

}
