package app.operator;

import app.reactive.OperatorMarker;

/**
 * Declares no methods; the two type parameters are all it defines.
 */
@OperatorMarker
public interface Operator<Upstream, Downstream> {
}
