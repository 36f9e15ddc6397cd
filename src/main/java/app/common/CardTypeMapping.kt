/*
 * Empty class whose empty companion object is a place for companion extensions.
 */
package app.common

/**
 * 卡类型
 */

class CardTypeMapping {
    companion object
}
