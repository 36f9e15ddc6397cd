/*
 * Stand-in for the maps library's projection (play-services-maps, whose renderer ships only inside
 * the Play services app): a plain Web-Mercator projection of the camera onto the map view, a world
 * of 256 dp squares doubled at each zoom level.
 */
package com.google.android.gms.maps;

import android.graphics.Point;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {

    private final double world;
    private final double centerX;
    private final double centerY;
    private final int width;
    private final int height;

    /** A snapshot of the camera (target, zoom) on a view of width x height px at the given density. */
    Projection(LatLng target, float zoom, int width, int height, float density) {
        this.world = worldSize(zoom, density);
        this.centerX = x(target.longitude, world);
        this.centerY = y(target.latitude, world);
        this.width = width;
        this.height = height;
    }

    /** The box the view shows; a view not laid out yet shows only the camera's target. */
    public VisibleRegion getVisibleRegion() {
        LatLng southwest = new LatLng(lat(centerY + height / 2.0, world), lng(centerX - width / 2.0, world));
        LatLng northeast = new LatLng(lat(centerY - height / 2.0, world), lng(centerX + width / 2.0, world));
        return new VisibleRegion(new LatLngBounds(southwest, northeast));
    }

    /** Where a position lies in the view, in px from its top left corner. */
    Point toScreenLocation(LatLng position) {
        double dx = x(position.longitude, world) - centerX;
        // The shorter way round the world.
        if (dx > world / 2) dx -= world;
        if (dx < -world / 2) dx += world;
        return new Point((int) Math.round(width / 2.0 + dx),
                (int) Math.round(height / 2.0 + y(position.latitude, world) - centerY));
    }

    static double worldSize(float zoom, float density) {
        return 256.0 * density * Math.pow(2, zoom);
    }

    static double x(double longitude, double world) {
        return (longitude + 180.0) / 360.0 * world;
    }

    static double y(double latitude, double world) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world;
    }

    static double lng(double x, double world) {
        return x / world * 360.0 - 180.0;
    }

    static double lat(double y, double world) {
        return Math.toDegrees(2 * Math.atan(Math.exp((0.5 - y / world) * 2 * Math.PI)) - Math.PI / 2);
    }
}
