package transition

/**
 * Common base of the image transitions in this package; each kind adds its own behaviour.
 */
abstract class Transition
