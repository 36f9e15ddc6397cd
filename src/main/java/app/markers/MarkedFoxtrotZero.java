/*
 * Declares an empty public class marked only with MarkerAnnotation.
 */
package app.markers;

import marker.MarkerAnnotation;

@MarkerAnnotation
public class MarkedFoxtrotZero {
}
