/*
 * Calls BigInteger.valueOf for zero and one once, when the class is initialized, and discards the
 * results.
 */
package crypto.curve;

import java.math.BigInteger;

public class BigIntegerInit {
	static {
		BigInteger.valueOf(0);
		BigInteger.valueOf(1);
	}
}
