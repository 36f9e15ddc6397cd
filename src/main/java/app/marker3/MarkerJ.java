/*
 * Empty class; its only content is the marker annotation on it.
 */
package app.marker3;

@marker.MarkerAnnotation
public class MarkerJ {
}
