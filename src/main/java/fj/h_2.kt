/*
 * No-argument Exception whose getMessage and getCause both return null.
 */
package fj

class h_2 : Exception()
