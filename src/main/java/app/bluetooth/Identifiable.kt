package app.bluetooth

/**
 * Interface for objects that have an identifier and a name.
 */
interface Identifiable {
    /**
     * Both values are nullable, so an implementer may leave either unset.
     */
    val id: String?
    val name: String?
}
