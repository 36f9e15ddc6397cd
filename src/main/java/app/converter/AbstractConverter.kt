package app.converter

import retrofit2.Callback as d_2

/**
 * Declares no members of its own, so subclasses implement d_2 for T.
 */
abstract class AbstractConverter<T> : d_2<T>
