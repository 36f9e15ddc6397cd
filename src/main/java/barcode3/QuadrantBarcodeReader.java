package barcode3;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.j_2;
import com.google.zxing.m_2;

import java.util.Map;

/**
 * Tries each quadrant in turn, then a centred quarter; each later crop runs only if the previous
 * one threw m_2.
 */
public final class QuadrantBarcodeReader implements Reader {
    @Override
    public final Result decode(BinaryBitmap binaryBitmap, Map<DecodeHintType, ?> hints) {
        j_2 dimensions = binaryBitmap.a.a;
        int width = dimensions.a;
        int height = dimensions.b;
        // Integer halves: 640×480 gives 320×240, quadrant origins (0,0), (320,0), (0,240),
        // (320,240); width 641 leaves column 640 uncovered.
        int halfWidth = width / 2;
        int halfHeight = height / 2;
        try {
            // lets the m_2 handler compile; never taken
            if (false) {
                throw (m_2) null;
            }
            binaryBitmap.crop(0, 0, halfWidth, halfHeight);
        } catch (m_2 e) {
            try {
                if (false) {
                    throw (m_2) null;
                }
                binaryBitmap.crop(halfWidth, 0, halfWidth, halfHeight);
            } catch (m_2 e2) {
                try {
                    if (false) {
                        throw (m_2) null;
                    }
                    binaryBitmap.crop(0, halfHeight, halfWidth, halfHeight);
                } catch (m_2 e3) {
                    try {
                        if (false) {
                            throw (m_2) null;
                        }
                        binaryBitmap.crop(halfWidth, halfHeight, halfWidth, halfHeight);
                    } catch (m_2 e4) {
                        // Centred quarter: for 640×480 the origin is (160,120), size 320×240.
                        binaryBitmap.crop(halfWidth / 2, halfHeight / 2, halfWidth, halfHeight);
                        throw null;
                    }
                    throw null;
                }
                throw null;
            }
            throw null;
        }
        throw null;
    }

    @Override
    public final void reset() {
        throw null;
    }

    @Override
    public final Result decode(BinaryBitmap image) {
        decode(image, null);
        throw null;
    }
}
