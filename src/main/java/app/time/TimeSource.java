package app.time;

import app.marker.RetainedMarker;

/**
 * Has no members; it only gives time-source implementations a common type.
 */
@RetainedMarker
public interface TimeSource {
}
