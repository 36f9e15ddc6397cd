/*
 * Debounces taps across the whole app with one shared timestamp.
 */
package jp.bravovel.calbeza.util.helper

object UiEventHelper {
    private var lastClickTime: Long = 0

    /**
     * Only an accepted call updates lastClickTime. Example: calls at 1000, 1500 and 1900 ms return
     * false, true, false, because 1900 is measured against 1000.
     */
    fun isFastDoubleClick(): Boolean {
        val time = System.currentTimeMillis()
        val timeInterval = time - lastClickTime
        // ダブルクリック誤検知対応(前回クリックから800ms未満はダブルクリックとみなす)
        if (timeInterval in 1L until 800L) {
            return true
        }
        lastClickTime = time
        return false
    }
}
