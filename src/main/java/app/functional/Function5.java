package app.functional;

/**
 * Generic interface representing a function with five arguments and one return value
 * @param T1 Generic type of the first parameter
 * @param T2 Generic type of the second parameter
 * @param T3 Generic type of the third parameter
 * @param T4 Generic type of the fourth parameter
 * @param T5 Generic type of the fifth parameter
 * @param R Generic type of the return value
 */
public interface Function5<T1, T2, T3, T4, T5, R> {

}
