/*
 * Labels for a campaign's state, as produced by MileageCampaign.getStatuses.
 */
package app.mileage2

enum class CampaignStatus {
    NOT_ENTRY,
    ENTRY_CLOSED,
    APPLY_CLOSED,
    NEW
}
