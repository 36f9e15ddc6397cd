/*
 * Lists two transition kinds, NONE then FADE, in declaration order.
 */
package transition

enum class TransitionType {
    NONE, FADE
}
