package jp.co.lorrovia.presentation.view

import androidx.lifecycle.LiveData
import jp.co.lorrovia.utils.Event2

class FilteredLiveData<T : Any?>(
    predicate: (T) -> Boolean
) : LiveData<Event2<T>>() {

    /**
     * With no predicate, every value is published.
     */
    constructor() : this(
        predicate = AlwaysTrueFunction
    )

    // Publishes the value as an event only when it satisfies the predicate
    val listener = { it: T ->
        if (predicate(it)) {
            // Assigning value calls setValue, so this must run on the main thread.
            value = Event2(it)
        }
    }

    companion object {

        internal const val DEFAULT_VALUE = 0
    }
}
