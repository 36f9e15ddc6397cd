/*
 * Joins ExtendedKey and PublicKey into one type, adding no methods.
 */
package keys;

import java.security.PublicKey;

public interface ExtendedPublicKey extends ExtendedKey, PublicKey {
}
