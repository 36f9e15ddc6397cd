/*
 * Stand-in for the maps library's camera update (play-services-maps, whose renderer ships only
 * inside the Play services app): where CameraUpdateFactory asks the camera to go; GoogleMap applies it.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {

    /** A target and zoom, or (when bounds is set) a box to fit inside the map less padding. */
    final LatLng target;
    final float zoom;
    final LatLngBounds bounds;
    final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }
}
