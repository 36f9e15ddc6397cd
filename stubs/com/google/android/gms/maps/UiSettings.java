/*
 * Stand-in for the maps library's UI settings (play-services-maps, whose renderer ships only inside
 * the Play services app). The stand-in map draws no my-location button, compass or toolbar; it keeps
 * what the app asks for.
 */
package com.google.android.gms.maps;

public final class UiSettings {

    private boolean myLocationButton = true;
    private boolean compass = true;
    private boolean mapToolbar = true;

    UiSettings() {
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButton;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }

    public boolean isCompassEnabled() {
        return compass;
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }

    public boolean isMapToolbarEnabled() {
        return mapToolbar;
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbar = enabled;
    }
}
