/*
 * Generic supplier whose single method returns a value of type T.
 */
package app.di;

public interface Provider2<T> {
    public abstract T get();
}
