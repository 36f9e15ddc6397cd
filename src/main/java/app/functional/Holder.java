/*
 * Empty interface with a single type parameter T and no methods.
 */
package app.functional;

public interface Holder<T> {

}
