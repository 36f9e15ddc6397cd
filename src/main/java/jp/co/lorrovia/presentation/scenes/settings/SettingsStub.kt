/*
 * Declares an empty class with no members, state or behaviour.
 */
package jp.co.lorrovia.presentation.scenes.settings

class SettingsStub
