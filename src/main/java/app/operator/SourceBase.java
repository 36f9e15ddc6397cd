/*
 * Abstract generic class with no members, marked with RxJava's @Beta annotation.
 */
package app.operator;

import io.reactivex.annotations.Beta;

@Beta
public abstract class SourceBase<T> {

}
