/*
 * Wraps a value with a handled flag for single consumption.
 */
package jp.co.lorrovia.utils

/**
 * イベントを一度だけ消費することを保証するクラス
 */
open class Event2<out T>(val content: T) {
    var handled = false
}
