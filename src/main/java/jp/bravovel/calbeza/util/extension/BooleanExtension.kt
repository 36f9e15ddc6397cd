/*
 * Maps true to "1" and false to "0" for request parameters.
 */
package jp.bravovel.calbeza.util.extension

fun Boolean.requestParameterToString(): String = if (this) "1" else "0"
