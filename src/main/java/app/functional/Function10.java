package app.functional;

import t5.ParamAnnotation;

/**
 * It has a single one-argument abstract method, so a lambda can implement it.
 */
public interface Function10<T, R> {

    R apply(@ParamAnnotation final T x);
}
