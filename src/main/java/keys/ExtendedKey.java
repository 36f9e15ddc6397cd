/*
 * A sub-interface of Key that adds no methods of its own.
 */
package keys;

import java.security.Key;

public interface ExtendedKey extends Key {
}
