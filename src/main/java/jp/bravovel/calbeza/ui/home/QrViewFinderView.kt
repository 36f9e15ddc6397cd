/*
 * Holds the colors, paint and candidate scan points for a viewfinder overlay on a camera preview.
 * QrBarcodeView feeds candidate points in through addPossibleResultPoint. setCameraView hooks the
 * preview so the overlay is invalidated once the preview has a size. The point list is bounded by
 * MAX_RESULT_POINTS and trimmed in bulk rather than one point at a time.
 */
package jp.bravovel.calbeza.ui.home

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.CameraPreview
import jp.bravovel.calbeza.R
import java.util.ArrayList

class QrViewFinderView : View {
    // config
    val maskColor: Int
    val resultPointColor: Int

    // camera preview
    var cameraPreview: CameraPreview? = null

    // updated continuously
    var possibleResultPoints: MutableList<ResultPoint>

    val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var resultBitmap: Bitmap? = null

    var lastPossibleResultPoints: List<ResultPoint>? = null

    /**
     * No one-argument constructor exists, so the view can only be created with an AttributeSet, as
     * during XML inflation.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val resources = resources

        val attributes =
            context.obtainStyledAttributes(
                attrs,
                com.google.zxing.client.android.R.styleable.zxing_finder
            )
        // Falls back to the mask color resource when the styleable entry at index 4 is unset.
        maskColor = attributes.getColor(
            4,
            ContextCompat.getColor(context, R.color.zxing_viewfinder_mask)
        )
        resultPointColor = attributes.getColor(
            0,
            resources.getColor(R.color.zxing_possible_result_points)
        )


        attributes.recycle()

        possibleResultPoints = ArrayList(5)
        lastPossibleResultPoints = null
    }

    fun addPossibleResultPoint(point: ResultPoint) {
        possibleResultPoints.add(point)

        val size = possibleResultPoints.size
        // Trimming happens once the list exceeds the limit. At 21 points, subList(0, 21 - 10)
        // removes the 11 oldest and leaves the 10 newest, so the list grows back to 20 before the
        // next trim.
        if (size > MAX_RESULT_POINTS) {
            // trim it
            possibleResultPoints.subList(0, size - MAX_RESULT_POINTS / 2).clear()
        }
    }

    /**
     * Add a listener to set camera preview.
     */
    fun setCameraView(view: CameraPreview) {
        cameraPreview = view
        // Only previewSized triggers a redraw. The other callbacks are empty, so starting,
        // stopping, errors and closing cause no invalidate.
        val listener = object : CameraPreview.StateListener {
            override fun previewSized() {
                invalidate()
            }

            override fun previewStarted() {}
            override fun previewStopped() {}
            override fun cameraError(error: Exception) {}
            override fun cameraClosed() {}
        }
        // Each call registers a new listener and does not remove a listener added by an earlier
        // call.
        view.addStateListener(listener)
    }

    companion object {
        const val ANIMATION_DELAY: Long = 80
        const val POINT_SIZE = 6
        const val CURRENT_POINT_OPACITY = 0xA0
        const val MAX_RESULT_POINTS = 20
    }
}
