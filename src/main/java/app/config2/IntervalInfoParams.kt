/*
 * Describes one interval by its name, a period in milliseconds and an offset written as HHmm, so
 * 400 means 04:00; toString prints the period before the offset.
 */
package app.config2

/** インターバル設定のパラメータ */
data class IntervalInfoParams(
    /** インターバル識別名 */
    val intervalName: String,
    /** インターバルのオフセット(HHmm) */
    val intervalOffsetHHmm: Int,
    /** インターバル(ミリ秒) */
    val intervalTimeMillis: Long,
) {
    override fun toString(): String {
        return StringBuilder("IntervalInfoParams(intervalName=$intervalName, intervalTimeMillis=").append(
            intervalTimeMillis
        ).append(", intervalOffsetHHmm=").append(intervalOffsetHHmm).append(")").toString()
    }
}
