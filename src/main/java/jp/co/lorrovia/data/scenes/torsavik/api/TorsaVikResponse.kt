/*
 * Base type for lottery responses, carrying the RESULT text.
 */
package jp.co.lorrovia.data.scenes.torsavik.api

import auth.ResponseTextHolder

abstract class TorsaVikResponse : ResponseTextHolder() {
    abstract val result: String

    companion object
}
