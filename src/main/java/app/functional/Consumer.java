package app.functional;

/**
 * Represents an operation that accepts a single value and produces no result.
 * */
public interface Consumer<T1, T2> {

    /**
     * Performs this operation on the given value.
     * */
    void accept(final Object x);
}
