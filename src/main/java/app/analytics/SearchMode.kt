/*
 * The two search modes, one of which is stored on each BelveTixStore.
 */
package app.analytics

enum class SearchMode {
    BEACON,
    GPS
}
