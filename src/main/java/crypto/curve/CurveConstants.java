/*
 * Holds seven SRP-6 group parameter constants, each created once during class initialization by
 * newParams, which decodes two hex strings into nonnegative BigIntegers and passes them, in order,
 * to the SpongyCastle parameter constructor.
 */
package crypto.curve;

import java.math.BigInteger;

import org.spongycastle.crypto.params.SRP6GroupParameters;

import org.spongycastle.util.encoders.Hex;

public class CurveConstants {
	/** Builds parameters from two encoded unsigned integers. */
	public static SRP6GroupParameters newParams(String qx, String qy) {
		// Signum 1 reads the decoded bytes as an unsigned big-endian magnitude, so "ff" becomes
		// 255 rather than -1.
		return new SRP6GroupParameters(new BigInteger(1, Hex.decode(qx)),
				new BigInteger(1, Hex.decode(qy)));
	}
	
	public static final SRP6GroupParameters PARAMS_A = newParams(
			"",
			"");
	
	public static final SRP6GroupParameters PARAMS_B = newParams(
			"",
			"");
	
	public static final SRP6GroupParameters PARAMS_C = newParams(
			"",
			"");
	
	public static final SRP6GroupParameters PARAMS_D = newParams(
			"",
			"");
	
	public static final SRP6GroupParameters PARAMS_E = newParams(
			"",
			"");
	
	public static final SRP6GroupParameters PARAMS_F = newParams(
			"",
			"");
	
	public static final SRP6GroupParameters PARAMS_G = newParams(
			"",
			"");
}
