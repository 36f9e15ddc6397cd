/*
 * Function of one non-null T argument producing an R result.
 */
package app.functional;

import io.reactivex.annotations.NonNull;

public interface Function10<T, R> {

    R apply(@NonNull final T x);
}
