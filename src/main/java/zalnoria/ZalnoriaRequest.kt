/*
 * Immutable holder of a token ticket and a card kind, typed as an ApiMarker.
 */
package zalnoria

import jp.co.lorrovia.data.scenes.zalnoria.api.ApiMarker

class ZalnoriaRequest(
    val tokenTicket: String,
    val cardKind: String
) : ApiMarker
