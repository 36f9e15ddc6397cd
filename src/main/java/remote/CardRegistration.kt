package remote

/**
 * Result of registering a point card number (RemoteApi.register): the registered card's name and
 * its registration status, both as the server sends them.
 */
interface CardRegistration {
    val name: String?
    val status: String?
}
