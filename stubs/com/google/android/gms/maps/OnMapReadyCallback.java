/*
 * Stand-in for the maps library's map-ready callback (play-services-maps, whose renderer ships only
 * inside the Play services app): MapView.getMapAsync hands the map to it.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap map);
}
