package app.model.base3

import jp.co.lorrovia.data.scenes.belvetix.api.BelveTixResponse

/**
 * Adds no members; every field and behaviour comes from BelveTixResponse.
 */
class BelveTixRequest : BelveTixResponse()
