/*
 * Its only declared method, toString, ends by throwing null.
 */
package policy;

public class OpaqueStringHolder {
    @Override
    public final String toString() {
        throw null;
    }
}
