/*
 * Holds no state; toString always returns one fixed text with all sizes zero and a null scale
 * type.
 */
package listener;

public class DimensionsInfo {

    public final String toString() {
        return "DimensionsInfo{mViewportWidth=0, mViewportHeight=0, mEncodedImageWidth=0, mEncodedImageHeight=0, mDecodedImageWidth=0, mDecodedImageHeight=0, mScaleType='null'}";
    }
}
