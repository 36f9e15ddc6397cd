/*
 * Exception constructed from a single message string, without a cause.
 */
package fj

class k_2(message: String) : Exception(message)
