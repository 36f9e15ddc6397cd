/*
 * Draws its image clipped to the shape of a mask drawable. onSizeChanged records the view bounds,
 * and onDraw paints the mask into an offscreen layer, then composites the normal image drawing
 * over it so only pixels overlapping the mask remain.
 */
package jp.co.lorrovia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;

import jp.co.lorrovia.android.R;

public class RoundImageView extends AppCompatImageView {
    RectF rectF;
    Rect rect;
    Paint layerPaint;
    Drawable maskDrawable;
    Paint xferPaint = new Paint();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // SRC_ATOP keeps source pixels only where the destination, here the mask, already has
        // alpha.
        xferPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));

        layerPaint = new Paint();

        maskDrawable = getResources().getDrawable(R.drawable.mask_round_image);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = canvas.saveLayer(rectF, layerPaint, Canvas.MATRIX_SAVE_FLAG |
                Canvas.CLIP_SAVE_FLAG |
                Canvas.HAS_ALPHA_LAYER_SAVE_FLAG |
                Canvas.FULL_COLOR_LAYER_SAVE_FLAG |
                Canvas.CLIP_TO_LAYER_SAVE_FLAG);

        // Stretches the mask to the full view size recorded in onSizeChanged.
        maskDrawable.setBounds(rect);
        maskDrawable.draw(canvas);

        // Draw the image only where the mask is opaque
        canvas.saveLayer(rectF, xferPaint, 0);
        super.onDraw(canvas);
        // Restoring to the first layer's count pops both layers at once, compositing the image
        // over the mask and then the result onto the screen.
        canvas.restoreToCount(count);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldw, int oldh) {
        rect = new Rect(0, 0, width, height);
        rectF = new RectF(rect);
    }
}
