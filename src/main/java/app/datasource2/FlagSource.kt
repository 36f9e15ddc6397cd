package app.datasource2

/**
 * Both calls return nullable results, so callers must handle null.
 */
interface FlagSource {
    fun getFlag(): Boolean?

    fun setFlag(flag: Boolean): Unit?
}
