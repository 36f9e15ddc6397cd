/*
 * Immutable value holding one provider point card, with its type, number and availability;
 * equality covers all three fields.
 */
package app.captcha.base

class LidProviderCardData(
    val type: PointType,
    val number: String,
    @JvmField val availableStatus: AvailableStatus,
) {
    enum class PointType {
        Ponta,
        DPoint,
        Undefined;

        companion object
    }

    enum class AvailableStatus {
        Unavailable,
        Available,
        Undefined,
        ;

        companion object
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LidProviderCardData) return false
        if (type != other.type) return false
        if (number != other.number) return false
        if (availableStatus != other.availableStatus) return false
        return true
    }

    /**
     * Combines type, number and status with multiplier 31 over the same fields equals checks, so
     * equal cards hash alike.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = result * 31 + number.hashCode()
        result = result * 31 + availableStatus.hashCode()
        return result
    }

    override fun toString(): String {
        return "LidProviderCardData(" +
                "type=$type, " +
                "number=$number, " +
                "availableStatus=$availableStatus" +
                ")"
    }
}
