/*
 * Reads Serializable values from a Bundle or from an Intent's extras, choosing the call by SDK
 * level: API 33 and up use the overloads that take a class, and older versions use the deprecated
 * untyped calls cast to T.
 */
package jp.bravovel.calbeza.util.extension

import android.content.Intent
import android.os.Build
import android.os.Bundle
import java.io.Serializable

@Suppress("DEPRECATION")
fun <T : Serializable> Bundle.getSerialize(key: String?, m_class: Class<T>): T? {
    return when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getSerializable(key, m_class)
        else -> getSerializable(key) as T?
    }
}

@Suppress("DEPRECATION")
fun <T : Serializable> Intent.getSerializeExtra(key: String, m_class: Class<T>): T? {
    return when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getSerializableExtra(key, m_class)
        else -> getSerializableExtra(key) as T?
    }
}
