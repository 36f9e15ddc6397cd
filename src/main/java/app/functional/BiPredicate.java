/*
 * Tests a pair of non-null arguments, returning a boolean result.
 */
package app.functional;

import io.reactivex.annotations.NonNull;

public interface BiPredicate<T1, T2>  {
    boolean test(@NonNull final T1 x, @NonNull final T2 y);
}
