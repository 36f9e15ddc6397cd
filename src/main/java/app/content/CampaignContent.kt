package app.content

/**
 * Name, description and uri may be absent; notice is always present.
 */
interface CampaignContent {
    val name: String?
    fun isVisible(): Boolean
    fun isEnabled(): Boolean
    val notice: String
    fun isSelected(): Boolean
    fun isExpanded(): Boolean
    val description: String?
    val uri: String?
}
