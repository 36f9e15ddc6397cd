/*
 * A sub-interface of Key that declares nothing beyond Key's methods.
 */
package keys;

import java.security.Key;

public interface WrappedKey extends Key {
}
