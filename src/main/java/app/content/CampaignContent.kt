/*
 * Describes a content item's name, text, link and its visible, enabled, selected and expanded
 * flags.
 */
package app.content

interface CampaignContent {
    val name: String?
    val isVisible: Boolean
    val isEnabled: Boolean
    val notice: String
    val isSelected: Boolean
    val isExpanded: Boolean
    val description: String?
    val uri: String?
}
