/*
 * Stand-in for the maps library's marker image (play-services-maps, whose renderer ships only inside
 * the Play services app): a drawable resource, a bitmap, or the default marker in a hue, drawn as a
 * plain round pin.
 */
package com.google.android.gms.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public final class BitmapDescriptor {

    private final int resource;
    private final Bitmap bitmap;
    private final float hue;

    BitmapDescriptor(int resource, Bitmap bitmap, float hue) {
        this.resource = resource;
        this.bitmap = bitmap;
        this.hue = hue;
    }

    Drawable drawable(Context context) {
        if (bitmap != null) return new BitmapDrawable(context.getResources(), bitmap);
        if (resource != 0) return context.getResources().getDrawable(resource, context.getTheme());
        GradientDrawable pin = new GradientDrawable();
        pin.setShape(GradientDrawable.OVAL);
        pin.setColor(Color.HSVToColor(new float[] {hue, 1f, 1f}));
        int size = Math.round(24 * context.getResources().getDisplayMetrics().density);
        pin.setSize(size, size);
        return pin;
    }
}
