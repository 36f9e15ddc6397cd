/*
 * Stand-in for the maps library's camera position (play-services-maps, whose renderer ships only
 * inside the Play services app): where the camera looks and at which zoom.
 */
package com.google.android.gms.maps.model;

public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
