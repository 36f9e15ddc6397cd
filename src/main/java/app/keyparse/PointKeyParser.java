/*
 * Reads an EC public key in three steps: the first byte picks a buffer size, the rest of the point
 * is read into that buffer, and the bytes are decoded on the stored curve.
 */
package app.keyparse;

import org.spongycastle.util.io.Streams;

import java.io.InputStream;
import java.io.IOException;

import org.spongycastle.crypto.params.ECPublicKeyParameters;
import org.spongycastle.crypto.params.ECDomainParameters;
import org.spongycastle.crypto.KeyParser;

/**
 * Reads an encoded EC public key whose length follows from its leading point-encoding byte.
 */
public class PointKeyParser
    implements KeyParser
{

    public final ECDomainParameters keyParam;

	public PointKeyParser(ECDomainParameters keyParam) {
        this.keyParam = keyParam;
    }

    @Override
	public final org.spongycastle.crypto.params.AsymmetricKeyParameter readKey(InputStream in) throws IOException {
        byte[] buf;
        int head = in.read();
        if (head == 0) {
            // Sender's public key invalid.
            throw new IOException("Sender's public key invalid.");
        } else if (head == 2 || head == 3) {
                    // The compressed form holds the x coordinate plus the prefix, so a 256-bit
                    // field gives 32 + 1 = 33 bytes.
                    buf = new byte[(this.keyParam.getCurve().getFieldSize() + 7) / 8 + 1];
            } else if (head == 4 || head == 6 || head == 7) {
                // Forms 4, 6 and 7 hold both coordinates, so a 256-bit field gives 2 * 32 + 1 = 65
                // bytes.
                buf = new byte[2 * ((this.keyParam.getCurve().getFieldSize() + 7) / 8) + 1];
            } else {
                throw new IOException("Sender's public key has invalid point encoding 0x" + Integer.toString(head, 16));
            }

        // decodePoint needs the prefix byte inside the buffer, so it is stored back before the
        // rest is read.
        buf[0] = (byte)head;
        Streams.readFully(in, buf, 1, buf.length - 1);

        	return (new ECPublicKeyParameters(this.keyParam.getCurve().decodePoint(buf), this.keyParam));

    }

}
