/*
 * Contract for a call outcome: a result, optional message and token.
 */
package app.captcha.base

interface ApiResult {
    val result: String
    val message: String?
    val token: String?
}
