/*
 * Each function returns a delegate that reads the preference keyed by the Kotlin property's name
 * and writes it back with apply(). Renaming a delegated property therefore changes its key, and a
 * value saved under the old name is no longer read.
 */
package jp.bravovel.calbeza.util.extension

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegates that keep a value in SharedPreferences, keyed by the property name.
 */
fun SharedPreferences.boolean(defaultValue: Boolean = false): ReadWriteProperty<Any, Boolean> =
    object : ReadWriteProperty<Any, Boolean> {
        // A key that was never written returns defaultValue.
        override fun getValue(thisRef: Any, property: KProperty<*>): Boolean =
            getBoolean(property.name, defaultValue)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
            // apply() updates the in-memory values at once and writes to disk in the background,
            // so a read right after the assignment already sees the new value.
            edit().putBoolean(property.name, value).apply()
        }
    }

fun SharedPreferences.int(defaultValue: Int = 0): ReadWriteProperty<Any, Int> =
    object : ReadWriteProperty<Any, Int> {
        override fun getValue(thisRef: Any, property: KProperty<*>): Int =
            getInt(property.name, defaultValue)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) {
            edit().putInt(property.name, value).apply()
        }
    }

fun SharedPreferences.long(defaultValue: Long = 0L): ReadWriteProperty<Any, Long> =
    object : ReadWriteProperty<Any, Long> {
        override fun getValue(thisRef: Any, property: KProperty<*>): Long =
            getLong(property.name, defaultValue)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Long) {
            edit().putLong(property.name, value).apply()
        }
    }

fun SharedPreferences.string(defaultValue: String = ""): ReadWriteProperty<Any, String> =
    object : ReadWriteProperty<Any, String> {
        // The elvis turns a null from the platform call into defaultValue, which keeps the
        // property non-null.
        override fun getValue(thisRef: Any, property: KProperty<*>): String =
            getString(property.name, defaultValue) ?: defaultValue

        override fun setValue(thisRef: Any, property: KProperty<*>, value: String) {
            edit().putString(property.name, value).apply()
        }
    }
