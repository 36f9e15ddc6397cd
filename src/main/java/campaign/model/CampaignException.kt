/*
 * Exception that wraps an underlying cause as a campaign failure.
 */
package campaign.model

class CampaignException(cause: Throwable) : Exception(cause)
