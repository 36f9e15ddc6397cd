package app.session

/**
 * Read side of the stored gate flags: whether the gate is enabled, and whether it is locked.
 */
interface StatusFlagsSource {
    val enabled: Boolean

    val locked: Boolean
}
