package jp.co.lorrovia.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

/**
 * The `Transformations` calls the view models make. Since lifecycle 2.6 the library keeps them as
 * Kotlin extension functions, which Kotlin code can't reach through the class name; these hand on.
 */
object Transformations {

    fun <X, Y> map(source: LiveData<X>, transform: (X) -> Y): LiveData<Y> = source.map(transform)

    fun <X, Y> switchMap(source: LiveData<X>, transform: (X) -> LiveData<Y>?): LiveData<Y> =
        source.switchMap(transform)

    fun <X> distinctUntilChanged(source: LiveData<X>): LiveData<X> = source.distinctUntilChanged()
}
