/*
 * Caches each KClass's JVM class name in a shared concurrent map, reusing it after the first
 * lookup.
 */
package app.util4

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

object ClassNameCache {
    @JvmField
    val cache = ConcurrentHashMap<KClass<*>, String>()

    @JvmStatic
    fun classNameOf(kc: KClass<*>): String = cache.getOrPut(kc) { kc.java.name }
}
