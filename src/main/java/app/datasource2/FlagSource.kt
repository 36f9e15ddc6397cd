/*
 * Suspending read and write access to a single Boolean flag.
 */
package app.datasource2

interface FlagSource {
    suspend fun getFlag(): Boolean

    suspend fun setFlag(flag: Boolean)
}
