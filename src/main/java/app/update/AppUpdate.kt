/*
 * Wraps an update notice as CampaignContent, mapping its version string and its type code onto the
 * content flags.
 */
package app.update

import app.content.CampaignContent
import jp.co.lorrovia.utils.AppVersion

class AppUpdate(@JvmField val version: String?, @JvmField val type: String?, override val uri: String?, override val description: String?) : CampaignContent {

    /**
     * Type codes "0", "1" and "2" each switch on exactly one of isSelected, isExpanded and
     * isVisible. A null type, or any other code, leaves all three false.
     */
    companion object Defaults {
        private const val CURRENT_VERSION = "10.38.0"
        private const val DEFAULT_VERSION = "0.0.0"
        private const val TYPE_SELECTED = "0"
        private const val TYPE_EXPANDED = "1"
        private const val TYPE_VISIBLE = "2"
        private const val versionPattern = "[0-9]+(\\.[0-9]+)+"
    }

    override val name: String?
        get() = type

    override val isVisible: Boolean
        get() = type ==TYPE_VISIBLE

    // True when the given version is newer than the current one
    override val isEnabled: Boolean
        get() = AppVersion(CURRENT_VERSION, versionPattern) < AppVersion(notice, versionPattern)

    /**
     * A null version falls back to "0.0.0", so isEnabled always has a string to build an
     * AppVersion from.
     */
    override val notice: String
        get() = version ?: DEFAULT_VERSION

    override val isExpanded: Boolean
        get() = type == TYPE_EXPANDED

    override val isSelected: Boolean
        get() = type == TYPE_SELECTED
}
