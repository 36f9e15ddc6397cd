package clickcollect

import java.io.Serializable

/**
 * One entry of the recently viewed groups (RECENT_GROUP_LIST) of the product list response. The
 * entry carries only its thumbnail and detail URLs, filled by Gson; nothing reads them through
 * this type.
 */
interface ClickListener : Serializable
