package app.functional;

import t5.ParamAnnotation;

/**
 * Takes two arguments in declared order and returns a primitive boolean, never null.
 */
public interface BiPredicate<T1, T2>  {
    boolean test(@ParamAnnotation final T1 x, @ParamAnnotation final T2 y);
}
