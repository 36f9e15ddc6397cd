/*
 * Tests one non-null T value and returns true or false.
 */
package app.functional;

import io.reactivex.annotations.NonNull;

public interface Predicate<T> {

    boolean test(@NonNull final T t);
}
