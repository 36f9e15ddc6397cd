/*
 * Contract for a supplier whose single get() returns a BooleanFlag.
 */
package app.provider

import app.flag.BooleanFlag

interface TextProvider {
    fun get(): BooleanFlag
}
