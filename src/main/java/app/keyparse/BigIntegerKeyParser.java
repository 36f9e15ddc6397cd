/*
 * Reads a Diffie-Hellman public key as an unsigned integer whose byte width comes from the prime
 * of the stored parameters, then pairs it with those parameters.
 */
package app.keyparse;

import org.spongycastle.util.io.Streams;

import java.io.InputStream;
import java.io.IOException;
import java.math.BigInteger;

import org.spongycastle.crypto.params.DHParameters;
import org.spongycastle.crypto.params.DHPublicKeyParameters;
import org.spongycastle.crypto.KeyParser;

public class BigIntegerKeyParser implements KeyParser {

    public final DHParameters keyParam;

	public BigIntegerKeyParser(DHParameters keyParam) {
        this.keyParam = keyParam;
    }

    @Override
    public final org.spongycastle.crypto.params.AsymmetricKeyParameter readKey(InputStream in) throws IOException {
        // The width rounds the prime's bit length up to whole bytes, so a 2048-bit P gives
        // (2048+7)/8 = 256.
        int l = (this.keyParam.getP().bitLength() + 7) / 8;
        byte[] buf = new byte[l];
        Streams.readFully(in, buf, 0, buf.length);
        	return (new DHPublicKeyParameters(new BigInteger(1, buf), this.keyParam));
    }

}
