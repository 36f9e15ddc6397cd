package app.functional;

/**
 * Generic interface implementing a function with three arguments and one return value
 * @param T1 Generic type of the first parameter
 * @param T2 Generic type of the second parameter
 * @param T3 Generic type of the third parameter
 * @param R Generic type of the return value
 */
public interface Function32<T1, T2, T3, R> {

}
