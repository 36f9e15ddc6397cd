/*
 * Pair of prefecture and address strings, both non-null and exposed to Java as public fields,
 * compared by value.
 */
package app.captcha.base

class LidSearchAddressData(
    @JvmField val prefecture: String,
    @JvmField val address: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LidSearchAddressData) return false
        if (prefecture != other.prefecture) return false
        if (address != other.address) return false
        return true
    }

    /**
     * Example: prefecture "a" and address "b" give 97 * 31 + 98 = 3105.
     */
    override fun hashCode(): Int {
        var result = prefecture.hashCode()
        result = result * 31 + address.hashCode()
        return result
    }

    override fun toString(): String {
        return "LidSearchAddressData(" +
                "prefecture=$prefecture, " +
                "address=$address" +
                ")"
    }
}
