package repository

import java.time.OffsetDateTime

/**
 * Local state of the night unstaffed store screens.
 */
interface CacheRepository {

    /**
     * Whether the unstaffed tutorial has already been shown on this device.
     */
    fun isTutorialShown(): Boolean

    /**
     * When the current unstaffed-store QR code was issued; null while none has been issued.
     */
    fun getIssuedDateTime(): OffsetDateTime?

    /**
     * Records when the current unstaffed-store QR code was issued.
     */
    fun setIssuedDateTime(issuedAt: OffsetDateTime)

    /**
     * The tutorial texts last received from the server.
     */
    fun getCachedData(): UnstaffedTutorialTexts

    /**
     * Records that the tutorial has been shown (read or skipped), so it is not shown again.
     */
    fun clear()
}

/**
 * The texts of the unstaffed-store tutorial pages, two per page; null or empty where the server
 * sent none, so the bundled text is shown instead.
 */
interface UnstaffedTutorialTexts {
    val step1Text1: String?
    val step1Text2: String?
    val step2Text1: String?
    val step2Text2: String?
    val step3Text1: String?
    val step3Text2: String?
}
