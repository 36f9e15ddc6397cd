/*
 * AppException with no fields, no message and no cause.
 */
package app.error

class BluetoothException : AppException()
