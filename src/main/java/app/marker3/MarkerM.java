package app.marker3;

@annotation.Marker
public class MarkerM {
}
