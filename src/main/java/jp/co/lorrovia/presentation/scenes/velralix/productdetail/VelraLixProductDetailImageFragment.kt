/*
 * Shows the product image in a zoomable photo view. onViewCreated shows the progress bar, reads
 * the image Uri from the hosting activity's intent and loads it with Glide, which hands load
 * callbacks to ProductImageLoadListener. A global layout listener then pads the view's top by the
 * status bar height plus the action bar height.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productdetail

import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.IntentCompat
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import jp.bravovel.calbeza.util.extension.visible
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ProductDetailImageBinding
import jp.co.lorrovia.extensions.addOnGlobalLayoutListener
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment

class VelraLixProductDetailImageFragment : BaseSceneFragment() {

    companion object {
    }

    lateinit var binding: ProductDetailImageBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_click_and_collect_product_detail_image, container, false)
        binding.lifecycleOwner = this.viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.progressBar.visible()
        // Caps pinch zoom at a scale of 5.
        binding.photoView.maximumScale = 5f
        val requestManager = Glide.with(binding.photoView)
        // Null when the fragment has no activity or the intent holds no Uri under this key.
        val imageUri = activity?.intent?.let {
            IntentCompat.getParcelableExtra(it, "BUNDLE_PARAMS_URI", Uri::class.java)
        }
        val imageRequestBuilder = requestManager.load(imageUri)
            .placeholder(R.drawable.ic_noimage_small)
            .listener(ProductImageLoadListener(this))

        imageRequestBuilder.into(binding.photoView)

        // Push the image below the status bar and the action bar
        binding.photoView.addOnGlobalLayoutListener {
            // Skips the padding when the fragment is detached, since the window and theme come
            // from the activity.
            val activity = activity ?: return@addOnGlobalLayoutListener

            val rect = Rect()
            activity.window.decorView.getWindowVisibleDisplayFrame(rect)
            // The top edge of the visible frame, in pixels, serves as the status bar height.
            val statusBarHeight = rect.top

            val styledAttributes = activity.obtainStyledAttributes(intArrayOf(androidx.appcompat.R.attr.actionBarSize))
            // Falls back to 0 when the attribute is missing; toInt drops the fraction, so 56.7
            // becomes 56.
            val actionBarHeight = styledAttributes.getDimension(0, 0f).toInt()
            styledAttributes.recycle()

            val photoView = binding.photoView
            photoView.setPadding(photoView.paddingLeft, statusBarHeight + actionBarHeight, photoView.paddingRight, photoView.paddingBottom)
        }
    }
}
