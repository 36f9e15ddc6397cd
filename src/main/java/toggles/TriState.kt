/*
 * Flag with a third UNKNOWN value beside OFF and ON.
 */
package toggles

enum class TriState {
    OFF,
    ON,
    UNKNOWN
}
