/*
 * An empty class that has MarkerAnnotation and no fields or methods.
 */
package app.markers;

import annotations.MarkerAnnotation;

@MarkerAnnotation
public class AnnotatedMarker05 {
}
