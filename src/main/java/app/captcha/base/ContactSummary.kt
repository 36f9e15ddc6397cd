/*
 * Read-only contact contract: nullable last name, gender and address line.
 */
package app.captcha.base

interface ContactSummary {
    val lastName: String?
    val gender: String?
    val addressLine: String?
}
