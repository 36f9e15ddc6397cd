/*
 * Single-value enum whose only constant is LOGIN_STATUS.
 */
package app.login.status

enum class LoginStatus {
    LOGIN_STATUS
}
