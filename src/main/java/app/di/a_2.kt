package app.di

/**
 * The files import this name for constructor and field injection; it is javax.inject's Inject.
 */
typealias a_2 = javax.inject.Inject
