/*
 * Maps a DPointAppState to the visibilities and texts of the member card setting screen. ENABLED
 * and DISABLED both show the whole block, and each shows only its own matching part. Any other
 * state hides all three. The button label and the notice use the enabled strings only for ENABLED.
 * The primary constructor is private, so every instance comes from a state.
 */
package jp.co.lorrovia.presentation.scenes.settings.membercard

import android.view.View
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.settings.membercard.DPointAppState
import jp.co.lorrovia.presentation.view.TextUiModel

data class MemberCardSettingUiModel private constructor(
    val wholeVisibility: Int,
    val brateTecDisabledVisibility: Int,
    val brateTecEnabledVisibility: Int,
    val settingButtonLabel: TextUiModel,
    val notice: TextUiModel
) {

    constructor(brateTecStatus: DPointAppState) : this(
        wholeVisibility = when(brateTecStatus) {
            DPointAppState.ENABLED, DPointAppState.DISABLED ->
                View.VISIBLE
            else ->
                View.GONE
        },
        brateTecDisabledVisibility = when(brateTecStatus) {
            DPointAppState.DISABLED ->
                View.VISIBLE
            else ->
                View.GONE
        },
        brateTecEnabledVisibility = when(brateTecStatus) {
            DPointAppState.ENABLED ->
                View.VISIBLE
            else ->
                View.GONE
        },
        settingButtonLabel = when (brateTecStatus) {
            DPointAppState.ENABLED -> TextUiModel(R.string.settings_member_card_setting_enabled_button)
            else -> TextUiModel(R.string.settings_member_card_setting_disabled_button)
        },
        notice = TextUiModel(when (brateTecStatus) {
            DPointAppState.ENABLED -> R.string.settings_member_card_setting_notice
            else -> R.string.settings_member_card_setting_notice_disabled
        })
    )

}
