package app.notice

import cache.CachedData

/**
 * Every field is nullable, so any part of a notice may be absent.
 */
class NoticeContent(
    override val messageTitle: String?,
    override val messageBody: String?,
    override val imageUrl: String?,
    override val linkUrl: String?,
    override val buttonLabel: String?,
    override val footer: String?) : CachedData
