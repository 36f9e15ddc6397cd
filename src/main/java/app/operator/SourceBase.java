package app.operator;

import app.reactive.SourceMarker;

/**
 * Abstract with no members; subclasses pick T and supply all behaviour.
 */
@SourceMarker
public abstract class SourceBase<T> {

}
