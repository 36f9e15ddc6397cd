/*
 * Generic interface with no members of its own, only an empty nested marker class that does not
 * use T.
 */
package app.annotations

interface TypeParamHolder<T> {
    class TypeParamHolderMarker
}
