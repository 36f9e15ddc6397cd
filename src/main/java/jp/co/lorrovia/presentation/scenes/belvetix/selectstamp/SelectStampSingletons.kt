/*
 * An empty class with an empty companion object and no state.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.selectstamp

class SelectStampSingletons {
    companion object
}
