/*
 * Exception that wraps an underlying cause as a campaign store failure.
 */
package campaign.model

class CampaignStoreException(cause: Throwable) : Exception(cause)
