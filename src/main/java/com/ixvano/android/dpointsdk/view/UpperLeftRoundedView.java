/*
 * Clips everything this FrameLayout draws to its bounds, with only the upper-left corner rounded.
 * initAttributes puts that corner's radius into cornerRadii from an XML attribute or a dimension
 * default. onSizeChanged rebuilds clipPath from the view size and those radii, and dispatchDraw
 * applies the path as a clip around the children's drawing.
 */
package com.ixvano.android.dpointsdk.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.sdk.core.base.R;

/**
 * 左上の角丸をクリッピングで実現する Layout
 */
public class UpperLeftRoundedView extends FrameLayout {
    public final Path clipPath = new Path();
    public final RectF rect = new RectF();
    /**
     * x,y radius pairs for top-left, top-right, bottom-right and bottom-left, as Path.addRoundRect
     * expects; only the first pair is set here.
     */
    public final float[] cornerRadii = new float[8];

    public UpperLeftRoundedView(@NonNull Context context) {
        super(context);
        initAttributes(context, null, 0);
    }

    public UpperLeftRoundedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public UpperLeftRoundedView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public UpperLeftRoundedView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs, defStyleAttr);
    }

    /**
     * Without attributes every radius stays 0, so a view built in code clips to a plain rectangle.
     */
    public final void initAttributes(@Nullable Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        if (attrs != null && context != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                    R.styleable.UpperLeftRoundedView, defStyleAttr, 0);
            float radius = typedArray.getDimension(R.styleable.UpperLeftRoundedView_cornerRadius,
                    context.getResources().getDimension(R.dimen.card_design_new_icon_radius));
            // 左上
            cornerRadii[0] = radius;
            cornerRadii[1] = radius;
            // 左上以外は角丸なし
            typedArray.recycle();
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The saved count is restored afterwards so that the clip limits only the children's
        // drawing.
        int checkpoint = canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(checkpoint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rect.set(0, 0, w, h);
        clipPath.reset();
        // Rebuilt on every size change because the path is kept in view pixel coordinates.
        clipPath.addRoundRect(rect, cornerRadii, Path.Direction.CW);
        clipPath.close();
    }
}
