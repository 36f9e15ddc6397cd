/*
 * Wraps two booleans as a StatusFlagsSource: enabled reads enabledFlag and locked reads
 * verifiedFlag.
 */
package app.session

class StatusFlags(
    val enabledFlag: Boolean,
    val verifiedFlag: Boolean
) : StatusFlagsSource {
    override val enabled: Boolean
        get() = enabledFlag

    override val locked: Boolean
        get() = verifiedFlag
}
