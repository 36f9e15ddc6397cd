/*
 * Implements the ZXing Reader interface by cropping a binary bitmap into regions a quarter of its
 * area: top-left, top-right, bottom-left, bottom-right, then one centred on the image. Each crop
 * sits in a try block, and the handler for that block holds the next crop, so the regions are
 * visited in that fixed order. No path returns normally. Each path ends in throw null, which Java
 * raises as a NullPointerException, and reset and the one-argument decode end the same way.
 */
package barcode3;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.NotFoundException;

import java.util.Map;

/**
 * Tries each quadrant in turn, then a centred quarter; each later crop runs only if the previous
 * one threw NotFoundException.
 */
public final class QuadrantBarcodeReader implements Reader {
    @Override
    public final Result decode(BinaryBitmap binaryBitmap, Map<DecodeHintType, ?> hints) {
        int width = binaryBitmap.getWidth();
        int height = binaryBitmap.getHeight();
        // Halves round down, so a 101x75 bitmap gives 50x37 regions, and the last column and row
        // fall outside every quadrant crop.
        int halfWidth = width / 2;
        int halfHeight = height / 2;
        try {
            // lets the NotFoundException handler compile; never taken
            if (false) {
                throw (NotFoundException) null;
            }
            // crop takes left, top, width and height, so this call selects the top-left quarter.
            binaryBitmap.crop(0, 0, halfWidth, halfHeight);
        } catch (NotFoundException e) {
            try {
                if (false) {
                    throw (NotFoundException) null;
                }
                binaryBitmap.crop(halfWidth, 0, halfWidth, halfHeight);
            } catch (NotFoundException e2) {
                try {
                    if (false) {
                        throw (NotFoundException) null;
                    }
                    binaryBitmap.crop(0, halfHeight, halfWidth, halfHeight);
                } catch (NotFoundException e3) {
                    try {
                        if (false) {
                            throw (NotFoundException) null;
                        }
                        binaryBitmap.crop(halfWidth, halfHeight, halfWidth, halfHeight);
                    } catch (NotFoundException e4) {
                        // The origin sits at a quarter of each dimension, so on a 100x80 bitmap
                        // this crop covers x 25 to 74 and y 20 to 59.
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
