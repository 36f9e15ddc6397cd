/*
 * Twelve constants whose ordinal() follows declaration order, so reordering changes any
 * ordinal-based use.
 */
package app.annotation;

public enum Modifier {
    PUBLIC,
    PROTECTED,
    PRIVATE,
    ABSTRACT,
    DEFAULT,
    STATIC,
    FINAL,
    TRANSIENT,
    VOLATILE,
    SYNCHRONIZED,
    NATIVE,
    STRICTFP
}
