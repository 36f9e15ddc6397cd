package messages

import app.location.Location2

interface MessageRepository {
    /**
     * getAllMessages: the prefectures (nullable); getMessagesByCategory: the cities under an address code.
     */
    suspend fun getAllMessages(): List<Location2>?
    suspend fun getMessagesByCategory(category: String): List<Location2>
}
