/*
 * Records whether the point app is enabled, disabled or unknown.
 */
package jp.co.lorrovia.domain.scenes.settings.membercard

enum class DPointAppState {
    UNKNOWN,

    ENABLED,

    DISABLED
}
