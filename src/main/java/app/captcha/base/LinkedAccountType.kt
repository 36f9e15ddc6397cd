/*
 * Enumerates three linked account kinds; order fixes each ordinal.
 */
package app.captcha.base

enum class LinkedAccountType {
    Ponta,
    DAccount,
    Email,
}
