/*
 * Generic interface with upstream and downstream type parameters and no methods, marked
 * @Experimental.
 */
package app.operator;

import io.reactivex.annotations.Experimental;

@Experimental
public interface Operator<Upstream, Downstream> {
}
