/*
 * Glide transformation that centre-crops an image to the requested size, then rounds its corners
 * by a pixel radius fixed at construction. The cache key, equality and hash all include that
 * radius, so thumbnails from displays of different density are cached apart.
 */
package thumbnail

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.nio.ByteBuffer
import java.security.MessageDigest
import kotlin.math.roundToInt

/**
 * サムネイル画像の変換（中央で切り抜き、角を丸める）
 *
 * The corner radius is 4dp of the given context's display.
 */
class ThumbnailTransformation(context: Context) : BitmapTransformation() {

    /**
     * For example, density 3.0 gives 4 × 3.0 = 12 px and density 1.5 gives 6 px.
     */
    private val cornerRadius: Int = (context.resources.displayMetrics.density * CORNER_RADIUS_DP).roundToInt()

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        // Cropping first makes the corners round on the final output rectangle, not on the source
        // image.
        return TransformationUtils.roundedCorners(pool, cropped, cornerRadius)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        // The radius follows the ID as four big-endian bytes, so differing radii yield differing
        // keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(cornerRadius).array())
    }

    override fun equals(other: Any?): Boolean =
        other is ThumbnailTransformation && other.cornerRadius == cornerRadius

    override fun hashCode(): Int = ID.hashCode() * 31 + cornerRadius

    companion object {
        private const val CORNER_RADIUS_DP = 4f
        private const val ID = "thumbnail.ThumbnailTransformation"
        private val ID_BYTES = ID.toByteArray(Charsets.UTF_8)
    }
}
