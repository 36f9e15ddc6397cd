/*
 * A replacement span whose size and draw methods both end by throwing null, so measuring or
 * drawing it raises NullPointerException.
 */
package text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PlaceholderSpan extends ReplacementSpan {

    /**
     * This annotation has source retention, so it is dropped from class files and is invisible to
     * reflection.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SpanMarker {
    }

    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
        throw null;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
        paint.getFontMetricsInt(null);
        throw null;
    }
}
