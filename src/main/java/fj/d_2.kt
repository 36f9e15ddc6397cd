/*
 * Exception whose fixed message says a Koin application was already started.
 */
package fj

class d_2 : Exception("A Koin Application has already been started")
