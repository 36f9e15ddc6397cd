package jp.co.lorrovia.utils

/**
 * 一度だけ消費するイベント。Event2 と同じ仕組みで EventObserver から購読できる
 */
class Event<out T>(content: T) : Event2<T>(content) {
    /**
     * 処理済みかどうかに関係なく内容を返す
     */
    fun peekContent(): T = content
}
