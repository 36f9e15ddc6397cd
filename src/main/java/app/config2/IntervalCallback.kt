package app.config2

/**
 * Nothing here enforces start before stop or guards against repeated calls.
 */
interface IntervalCallback {
    /** 処理を開始する */
    fun start()

    /** 処理を終了する */
    fun stop()

    /**
     * この処理が稼働中であるか
     * @return true: 稼働中である　false: 稼働中でない
     */
    fun isActive(): Boolean
}
