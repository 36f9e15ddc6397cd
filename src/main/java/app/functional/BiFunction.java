package app.functional;

import io.reactivex.annotations.NonNull;

/**
 * Generic interface implementing a function with two arguments and one return value
 * @param T1 Generic type of the first parameter
 * @param T2 Generic type of the second parameter
 * @param R Generic type of the return value
 */
public interface BiFunction<T1, T2, R> {

    /**
     * Implementations decide how null arguments are handled; this interface sets no rule.
     */
    @NonNull
    R apply(@NonNull final T1 x, @NonNull final T2 y);
}
