/*
 * Carries the failing ScanState, FAIL_OTHER by default, and shows it in toString.
 */
package app.error

class BleScanErrorException(val scanState: ScanState = ScanState.FAIL_OTHER) : AppException() {
  override fun toString(): String {
    return BleScanErrorException::class.java.simpleName +
        " (scanState=${scanState})"
  }
}
