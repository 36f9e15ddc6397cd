/*
 * Publishes a received pair on urlPairEvent wrapped in Event2, casting both elements to String; a
 * null or non-String element throws.
 */
package jp.co.lorrovia.presentation.scenes.home

import jp.co.lorrovia.utils.Event2

/**
 * 受け取ったPairをイベントとして通知するオブザーバー。
 */
internal class PairPublisher(private val model: HomeViewModel) : (Pair<*, *>) -> Unit {

    override fun invoke(pair: Pair<*, *>) {
        model.urlPairEvent.value = Event2(Pair(pair.first as String, pair.second as String))
    }
}
