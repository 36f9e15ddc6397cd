package drawable

/**
 * The files import these names from this package; they are the libraries' own types.
 */
typealias Injectable = javax.inject.Inject

typealias InjectionPoint = javax.inject.Inject

typealias Singleton = javax.inject.Singleton

typealias Qualifier = org.koin.core.qualifier.Qualifier
