/*
 * Joins ExtendedKey and PrivateKey into one type, adding no methods.
 */
package keys;

import java.security.PrivateKey;

public interface ExtendedPrivateKey extends ExtendedKey, PrivateKey {
}
