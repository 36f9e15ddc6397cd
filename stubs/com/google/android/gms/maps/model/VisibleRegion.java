/*
 * Stand-in for the maps library's visible region (play-services-maps, whose renderer ships only
 * inside the Play services app): the box of the map the view shows.
 */
package com.google.android.gms.maps.model;

public final class VisibleRegion {

    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
