/*
 * Names three cache choices: sparse array, hash map, or no cache.
 */
package app.cachetype

enum class CacheType {
    SPARSE_ARRAY,
    HASH_MAP,
    NO_CACHE;

    companion object
}
