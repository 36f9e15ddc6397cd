package app.time;

import com.facebook.common.internal.g_2;

import app.marker.RetainedMarker;

/**
 * Callers get a long timestamp from nowNanos(); nothing else is declared.
 */
@RetainedMarker
public interface NanoClock {
  @g_2
  long nowNanos();
}
