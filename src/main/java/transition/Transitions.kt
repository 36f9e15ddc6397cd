/*
 * Declares Transitions as a singleton Transition adding no members.
 */
package transition

object Transitions : Transition()
