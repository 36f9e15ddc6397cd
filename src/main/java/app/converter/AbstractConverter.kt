package app.converter

import retrofit2.Callback

/**
 * Declares no members of its own, so subclasses implement Callback for T.
 */
abstract class AbstractConverter<T> : Callback<T>
