package crypto.curve;

import java.math.BigInteger;

import org.spongycastle.crypto.params.r1_2;

import codec.ByteEncoder;

public class CurveConstants {
	/** Builds parameters from two encoded unsigned integers. */
	public static r1_2 newParams(String qx, String qy) {
		return new r1_2(new BigInteger(1, ByteEncoder.decode(qx)),
				new BigInteger(1, ByteEncoder.decode(qy)));
	}
	
	public static final r1_2 PARAMS_A = newParams(
			"",
			"");
	
	public static final r1_2 PARAMS_B = newParams(
			"",
			"");
	
	public static final r1_2 PARAMS_C = newParams(
			"",
			"");
	
	public static final r1_2 PARAMS_D = newParams(
			"",
			"");
	
	public static final r1_2 PARAMS_E = newParams(
			"",
			"");
	
	public static final r1_2 PARAMS_F = newParams(
			"",
			"");
	
	public static final r1_2 PARAMS_G = newParams(
			"",
			"");
}
