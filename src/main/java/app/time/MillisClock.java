package app.time;

import com.facebook.common.internal.g_2;

import app.marker.RetainedMarker;

/**
 * Callers get a long timestamp from now(); nothing else is declared.
 */
@RetainedMarker
public interface MillisClock {
  @g_2
  long now();
}
