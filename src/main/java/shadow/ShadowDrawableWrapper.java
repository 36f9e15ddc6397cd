/*
 * A deprecated drawable wrapper that only hands the wrapped drawable to DrawableWrapperCompat,
 * adding no behaviour of its own.
 */
package shadow;

import android.graphics.drawable.Drawable;

import androidx.appcompat.graphics.drawable.DrawableWrapperCompat;

@Deprecated
public class ShadowDrawableWrapper extends DrawableWrapperCompat {
    static {
        Math.cos(Math.toRadians(45.0d));
    }

    public ShadowDrawableWrapper(Drawable drawable) {
        super(drawable);
    }
}
