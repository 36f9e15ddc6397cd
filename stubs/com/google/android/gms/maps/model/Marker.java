/*
 * Stand-in for the maps library's marker (play-services-maps, whose renderer ships only inside the
 * Play services app): a plain view on the stand-in MapView showing its icon under its title, with
 * the app's tag.
 */
package com.google.android.gms.maps.model;

import android.widget.TextView;

public final class Marker {

    private final TextView pin;
    private Object tag;

    /** The marker shown by the given view (GoogleMap.addMarker makes it). */
    public Marker(TextView pin) {
        this.pin = pin;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setIcon(BitmapDescriptor icon) {
        pin.setCompoundDrawablesWithIntrinsicBounds(null, null, null, icon.drawable(pin.getContext()));
    }
}
