package app.log

import jp.co.lorrovia.data.scenes.belvetix.api.BelveTixResponse

/**
 * Declares no members of its own; everything comes from BelveTixResponse.
 */
class BelveTixLogItem : BelveTixResponse()
