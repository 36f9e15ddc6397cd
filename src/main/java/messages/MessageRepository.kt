package messages

import app.location.Location2

interface MessageRepository {
    /**
     * Both results are nullable, and personal messages need a customer id.
     */
    suspend fun getAllMessages(): List<Location2>?
    suspend fun getPersonalMessages(customerId: String): List<Location2>?
}
