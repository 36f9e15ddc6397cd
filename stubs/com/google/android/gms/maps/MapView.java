/*
 * Stand-in for the maps library's map view (play-services-maps, whose renderer and map engine ship
 * only inside the Play services app): a FrameLayout with a plain ground that fills the space it is
 * given, holding the marker views where the map's Web-Mercator projection puts them. The map is
 * ready at once; there are no tiles, so the lifecycle calls have nothing to start or free.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import com.google.android.gms.maps.model.LatLng;
import java.util.LinkedHashMap;
import java.util.Map;

public class MapView extends FrameLayout {

    private final GoogleMap map = new GoogleMap(this);
    private final Map<View, LatLng> markers = new LinkedHashMap<>();
    private boolean destroyed;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View ground = new View(context);
        ground.setBackgroundColor(0xFFE8E6DF);
        addView(ground, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /** Hands the map over on the main looper's next turn, as the library does once it is loaded. */
    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed) callback.onMapReady(map);
        });
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    public void onDestroy() {
        destroyed = true;
        map.destroy();
    }

    void addMarker(View pin, LatLng position) {
        markers.put(pin, position);
        addView(pin, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    void removeMarkers() {
        for (View pin : markers.keySet()) removeView(pin);
        markers.clear();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        map.sizeChanged();
    }

    /** Each marker's bottom centre sits on its position. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Projection projection = map.getProjection();
        for (Map.Entry<View, LatLng> e : markers.entrySet()) {
            View pin = e.getKey();
            Point at = projection.toScreenLocation(e.getValue());
            int x = at.x - pin.getMeasuredWidth() / 2;
            int y = at.y - pin.getMeasuredHeight();
            pin.layout(x, y, x + pin.getMeasuredWidth(), at.y);
        }
    }
}
