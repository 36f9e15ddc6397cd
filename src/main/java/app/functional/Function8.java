/*
 * Method-free interface carrying type parameters T1 through T8 plus R.
 */
package app.functional;

public interface Function8<T1, T2, T3, T4, T5, T6, T7, T8, R> {
}
