package app.keyparse;

import ioutil.StreamUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigInteger;

import org.spongycastle.crypto.params.m_2;
import org.spongycastle.crypto.params.o_2;
import org.spongycastle.crypto.z_2;

public class BigIntegerKeyParser implements z_2 {

    public final m_2 keyParam;

	public BigIntegerKeyParser(m_2 keyParam) {
        this.keyParam = keyParam;
    }

    @Override
    public final org.spongycastle.crypto.params.b_2 a(ByteArrayInputStream in) throws IOException {
        // Rounds the bit length up to whole bytes, for example (255 + 7) / 8 = 32.
        int l = (this.keyParam.e.bitLength() + 7) / 8;
        byte[] buf = new byte[l];
        StreamUtils.readFully(in, buf, 0, buf.length);
        	// Signum 1 reads the bytes as unsigned big-endian, so a set top bit never makes the
        	// value negative.
        	return (new o_2(new BigInteger(1, buf), this.keyParam));
    }

}
