/*
 * Stand-in for the maps library's map (play-services-maps, whose renderer ships only inside the
 * Play services app): keeps the camera (target, zoom), moves it as asked, tells the idle listener
 * after each move, and puts markers on its MapView as plain tappable views that call the marker
 * click listener.
 */
package com.google.android.gms.maps;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public final class GoogleMap {

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerClickListener {
        /** True when the listener took the tap. */
        boolean onMarkerClick(Marker marker);
    }

    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final Handler main = new Handler(Looper.getMainLooper());
    private LatLng target = new LatLng(0, 0);
    private float zoom = MIN_ZOOM;
    private CameraUpdate pending;
    private boolean idlePosted;
    private boolean myLocation;
    private OnCameraIdleListener idleListener;
    private OnMarkerClickListener markerClickListener;

    GoogleMap(MapView view) {
        this.view = view;
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(target, zoom);
    }

    public Projection getProjection() {
        return new Projection(target, zoom, view.getWidth(), view.getHeight(), view.getResources().getDisplayMetrics().density);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public boolean isMyLocationEnabled() {
        return myLocation;
    }

    /** As the library does, refuses without a location permission. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled && view.getContext().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && view.getContext().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("my location needs ACCESS_COARSE_LOCATION or ACCESS_FINE_LOCATION");
        }
        myLocation = enabled;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        idleListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** A box waits for the map's size (it is fitted inside the view); the rest applies at once. */
    public void moveCamera(CameraUpdate update) {
        if (update.bounds == null) {
            target = update.target;
            zoom = update.zoom;
        } else if (view.getWidth() == 0 || view.getHeight() == 0) {
            pending = update;
            return;
        } else {
            fit(update.bounds, update.padding);
        }
        zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
        view.requestLayout();
        cameraMoved();
    }

    public Marker addMarker(MarkerOptions options) {
        TextView pin = new TextView(view.getContext());
        pin.setText(options.getTitle());
        pin.setTextSize(12);
        pin.setTextColor(0xFF202020);
        pin.setGravity(Gravity.CENTER);
        if (options.getTitle() != null) pin.setBackgroundColor(0xCCFFFFFF);
        Marker marker = new Marker(pin);
        marker.setIcon(options.getIcon() != null ? options.getIcon() : BitmapDescriptorFactory.defaultMarker());
        pin.setOnClickListener(v -> {
            if (markerClickListener != null) markerClickListener.onMarkerClick(marker);
        });
        view.addMarker(pin, options.getPosition());
        return marker;
    }

    public void clear() {
        view.removeMarkers();
    }

    /** The view got its size: a box that waited is fitted now, and the visible region changed. */
    void sizeChanged() {
        CameraUpdate update = pending;
        pending = null;
        if (update != null) moveCamera(update);
        else cameraMoved();
    }

    /** A destroyed map tells no one of later moves. */
    void destroy() {
        idleListener = null;
        markerClickListener = null;
        clear();
    }

    private void fit(LatLngBounds bounds, int padding) {
        double world = Projection.worldSize(0f, view.getResources().getDisplayMetrics().density);
        double west = Projection.x(bounds.southwest.longitude, world);
        double east = Projection.x(bounds.northeast.longitude, world);
        double north = Projection.y(bounds.northeast.latitude, world);
        double south = Projection.y(bounds.southwest.latitude, world);
        double scale = Math.min(Math.max(1, view.getWidth() - 2 * padding) / Math.max(east - west, 1e-9),
                Math.max(1, view.getHeight() - 2 * padding) / Math.max(south - north, 1e-9));
        zoom = (float) (Math.log(scale) / Math.log(2));
        target = new LatLng(Projection.lat((north + south) / 2, world), Projection.lng((west + east) / 2, world));
    }

    /**
     * The idle listener hears once the moves made in one turn of the main looper are done and the
     * map has its size (a map not laid out yet has drawn nothing).
     */
    private void cameraMoved() {
        if (idlePosted || view.getWidth() == 0 || view.getHeight() == 0) return;
        idlePosted = true;
        main.post(() -> {
            idlePosted = false;
            if (idleListener != null) idleListener.onCameraIdle();
        });
    }
}
