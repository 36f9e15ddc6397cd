package mileage

/**
 * Thrown when a mileage campaign has no entry state for the member; the mileage screen shows its
 * status error dialog for it.
 */
class MileageCampaignStatusException(cause: Throwable? = null) : Exception(cause)
