package app.keyparse;

import ioutil.StreamUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.spongycastle.crypto.params.c0_2;
import org.spongycastle.crypto.params.x_2;
import org.spongycastle.crypto.z_2;

/**
 * Reads an encoded EC public key whose length follows from its leading point-encoding byte.
 */
public class PointKeyParser
    implements z_2
{

    public final x_2 keyParam;

	public PointKeyParser(x_2 keyParam) {
        this.keyParam = keyParam;
    }

    @Override
	public final org.spongycastle.crypto.params.b_2 a(ByteArrayInputStream in) throws IOException {
        byte[] buf;
        // At end of stream read() returns -1, which reaches the invalid-encoding error.
        int head = in.read();
        if (head == 0) {
            // Sender's public key invalid.
            throw new IOException("Sender's public key invalid.");
        } else if (head == 2 || head == 3) {
                    // Prefix 2 or 3 means one coordinate follows. With k() = 256 that is (256 + 7)
                    // / 8 + 1 = 33 bytes.
                    buf = new byte[(this.keyParam.g.k() + 7) / 8 + 1];
            } else if (head == 4 || head == 6 || head == 7) {
                // Prefix 4, 6 or 7 means two coordinates follow. With k() = 256 that is 2 * 32 + 1
                // = 65 bytes.
                buf = new byte[2 * ((this.keyParam.g.k() + 7) / 8) + 1];
            } else {
                throw new IOException("Sender's public key has invalid point encoding 0x" + Integer.toString(head, 16));
            }

        // The prefix byte was already taken from the stream, so it is put back here and only the
        // remaining length - 1 bytes are read.
        buf[0] = (byte)head;
        StreamUtils.readFully(in, buf, 1, buf.length - 1);

        	return (new c0_2(this.keyParam.g.g(buf), this.keyParam));

    }

}
