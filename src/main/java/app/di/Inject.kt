package app.di

/**
 * The files import Inject from this package; it is javax.inject's annotation.
 */
typealias Inject = javax.inject.Inject
