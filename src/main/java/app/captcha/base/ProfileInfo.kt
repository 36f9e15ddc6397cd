/*
 * Read-only profile contract: nullable names, kana name, gender and phone.
 */
package app.captcha.base

interface ProfileInfo {
    val firstName: String?
    val lastName: String?
    val kanaName: String?
    val gender: String?
    val phone: String?
}
