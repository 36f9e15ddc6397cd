/*
 * Immutable value pairing a point type with an amount, whose equality, hashing and toString all
 * use both fields.
 */
package app.lottery

class DoubleChanceResult(val type: PointType, val point: Int) {

    override fun toString(): String {
        return "DoubleChanceResult(type=$type, point=$point)"
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // This mixes the point into the type's hash as 31*hash+point, so two results with equal
        // fields always hash alike.
        result = 31 * result + point
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DoubleChanceResult) return false

        if (type != other.type) return false
        if (point != other.point) return false

        return true
    }

    enum class PointType(val prefix: String) {
        STAR("GET_STAR_"),
        DOCOMO("GET_DOCOMO_"),
        PONTA("GET_PONTA_")
    }
}
