/*
 * Declares DefaultFade as a Transition subclass adding no behaviour.
 */
package transition

class DefaultFade : Transition()
