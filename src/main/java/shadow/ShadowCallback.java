/*
 * A callback contract with a readiness check, a reset, and a setter that accepts a nullable inset
 * drawable.
 */
package shadow;

import android.graphics.drawable.InsetDrawable;

import androidx.annotation.Nullable;

public interface ShadowCallback {

    boolean isReady();

    void reset();

    void setInsetDrawable(@Nullable InsetDrawable insetDrawable);
}
