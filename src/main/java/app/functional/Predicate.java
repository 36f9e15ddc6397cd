package app.functional;

import t5.ParamAnnotation;

/**
 * Returns a primitive boolean, so a result is never null; one lambda suffices.
 */
public interface Predicate<T> {

    boolean test(@ParamAnnotation final T t);
}
