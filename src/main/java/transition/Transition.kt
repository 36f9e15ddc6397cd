package transition

/**
 * Common base type of this package's image transitions (DefaultFade, NoneTransition, Defaults,
 * Transitions); none of them adds members, so it declares none.
 */
abstract class Transition
