/*
 * Holds the paints, path and colours used to draw a rounded-rectangle shadow. setBaseColor derives
 * three translucent versions of one colour and gives the strongest to shadowPaint, and the
 * constructor starts from black. The static stop and colour arrays belong to the class, so every
 * instance shares them.
 */
package shadow;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.core.graphics.ColorUtils;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class RoundRectShadowHelper {
    public static final float[] shadowStops3 = new float[]{0.0f, 0.5f, 1.0f};
    public static final int[] shadowColors3 = new int[3];
    public static final float[] shadowStops4 = new float[]{0.0f, 0.0f, 0.5f, 1.0f};
    public static final int[] shadowColors4 = new int[4];
    /**
     * Despite their names, endAlpha, startAlpha and midAlpha hold whole ARGB colours, not bare
     * alpha values.
     */
    public int endAlpha;
    @NonNull
    public final Paint shadowPaint = new Paint();
    public final Path shadowPath = new Path();
    public int startAlpha;
    public final Paint transparentPaint = new Paint();
    @NonNull
    public final Paint cornerPaint;
    @NonNull
    public final Paint edgePaint;
    public int midAlpha;

    public RoundRectShadowHelper() {
        // Opaque black, 0xFF000000; shadowPaint already exists because field
        // initialisers run first.
        setBaseColor(android.graphics.Color.BLACK);
        this.transparentPaint.setColor(android.graphics.Color.TRANSPARENT);
        this.cornerPaint = new Paint(Paint.DITHER_FLAG);
        this.cornerPaint.setStyle(Paint.Style.FILL);
        // Paint's copy constructor makes edgePaint a filled, dithered twin of cornerPaint, but
        // later changes to one do not reach the other.
        this.edgePaint = new Paint(this.cornerPaint);
    }

    public final void setBaseColor(int i) {
        // The alphas 68, 20 and 0 out of 255 are about 27%, 8% and 0%. For black they give
        // 0x44000000, 0x14000000 and 0x00000000.
        this.startAlpha = ColorUtils.setAlphaComponent(i, 68);
        this.midAlpha = ColorUtils.setAlphaComponent(i, 20);
        this.endAlpha = ColorUtils.setAlphaComponent(i, 0);
        this.shadowPaint.setColor(this.startAlpha);
    }
}
