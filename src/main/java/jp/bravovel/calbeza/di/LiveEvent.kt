/*
 * A LiveData that delivers each value set through call to each observer key at most once. A shared
 * set records the keys that have had the current value, and call clears it before setting a new
 * one. The tagged observers skip any key already in the set, so redelivery of the same value, such
 * as when an owner becomes active again, is dropped. postCall reaches call through the main
 * looper.
 */
package jp.bravovel.calbeza.di

import android.os.Handler
import android.os.Looper
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlin.DeprecationLevel
import kotlin.ReplaceWith

/**
 * LiveData that delivers each value at most once per observer tag.
 */
open class LiveEvent<T> : LiveData<T>() {
    // Tags that have already received the current value; cleared whenever a new value is set.
    private val dispatchedTagSet: MutableSet<String> = mutableSetOf()

    @MainThread
    open fun call(value: T?) {
        // Clearing before setValue makes every key eligible for the new value.
        dispatchedTagSet.clear()
        setValue(value)
    }

    @Deprecated(
        level = DeprecationLevel.HIDDEN,
        message = "Multiple observers registered but only one will be notified of changes. set tags for each observer.",
        replaceWith = ReplaceWith(
            "observe(owner, \"\", observer)",
        ),
    )
    @MainThread
    override fun observe(
        owner: LifecycleOwner,
        observer: Observer<in T>,
    ) {
        // All untagged observers share the empty tag, so those from one owner class share one key.
        observe(owner, "", observer)
    }

    @MainThread
    open fun observe(
        owner: LifecycleOwner,
        tag: String,
        observer: Observer<in T>,
    ) {
        super.observe(
            owner,
            { t ->
                // The key combines the owner's class name with the tag.
                val tagName = "${owner.javaClass.name}#$tag"
                // Owner class a.B with tag "x" gives key "a.B#x", and a second observer with that
                // key gets nothing until the next call.
                if (!dispatchedTagSet.contains(tagName)) {
                    dispatchedTagSet.add(tagName)
                    observer.onChanged(t)
                }
            },
        )
    }

    @Deprecated(
        level = DeprecationLevel.HIDDEN,
        message = "Multiple observers registered but only one will be notified of changes. set tags for each observer.",
        replaceWith = ReplaceWith(
            "observeForever(\"\", observer)",
        ),
    )
    @MainThread
    override fun observeForever(observer: Observer<in T>) {
        // The observer is passed on unwrapped, so the once-per-key check does not apply.
        super.observeForever(observer)
    }

    @MainThread
    open fun observeForever(
        tag: String,
        observer: Observer<in T>,
    ) {
        // These keys are the bare tag with no owner class prefix.
        super.observeForever { t ->
            if (!dispatchedTagSet.contains(tag)) {
                dispatchedTagSet.add(tag)
                observer.onChanged(t)
            }
        }
    }

    open fun postCall(value: T?) {
        // Posting runs call later on the main thread.
        Handler(Looper.getMainLooper()).post { call(value) }
    }
}
