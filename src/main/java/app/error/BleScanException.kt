/*
 * AppException holding a ScanState that defaults to FAIL_OTHER, and toString prints the class name
 * and state.
 */
package app.error

class BleScanException(val scanState: ScanState = ScanState.FAIL_OTHER) : AppException() {
  override fun toString(): String {
    return BleScanException::class.java.simpleName +
      " (scanState=${scanState})"
  }
}
