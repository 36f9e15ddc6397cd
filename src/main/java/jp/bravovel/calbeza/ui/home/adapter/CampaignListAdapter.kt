/*
 * Binds a list of campaign banners into a RecyclerView by loading each banner's image with Picasso
 * into the row's campaignImg view and sending taps on that image to a Listener with the banner's
 * url and id. Rows are inflated in onCreateViewHolder and filled in onBindViewHolder. A missing
 * image falls back to a bundled drawable, and an http image path is reloaded from a fixed https
 * host by its file name.
 */
package jp.bravovel.calbeza.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso

import logging.AppLogger

import jp.bravovel.calbeza.R
import jp.bravovel.calbeza.data.model.CalbeZaInfoInquiryModel
import jp.bravovel.calbeza.util.extension.getFileNameByPath
import jp.bravovel.calbeza.util.helper.SchemeType

class CampaignListAdapter(
    private val bannerList: List<CalbeZaInfoInquiryModel.CampaignBannerItem.CampaignBanner>,
    private val listener: Listener
) : RecyclerView.Adapter<CampaignListAdapter.ViewHolder>() {

    override fun getItemCount(): Int = bannerList.size

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        AppLogger.d("Element $position set.")
        val banner = bannerList[position]
        AppLogger.d("id ${banner.id}")
        AppLogger.d("url ${banner.url}")
        AppLogger.d("img ${banner.img}")
        viewHolder.itemView.run {
            findViewById<ImageView>(R.id.campaignImg).let {
                // A null or empty img shows the no-image drawable straight away, without any
                // network load.
                if (banner.img.isNullOrEmpty()) {
                    Picasso.get().load(R.drawable.jp_bravovel_calbeza_no_image_bar).into(it)
                } else {
                    // Plain-http image paths are loaded from the https image host by file name
                    val url = if (banner.img?.contains(SchemeType.HTTP.schemeUrl) == true) {
                        "https://images.example/contents/sp/pay/image/${
                            banner.img?.getFileNameByPath()
                        }"
                    } else {
                        "${banner.img}"
                    }
                    AppLogger.d("url : $url")
                    // NO_STORE keeps the fetched bitmap out of Picasso's memory cache, and the
                    // same no-image drawable is shown while loading and on failure.
                    Picasso.get().load(url)
                        .placeholder(R.drawable.jp_bravovel_calbeza_no_image_bar)
                        .memoryPolicy(MemoryPolicy.NO_STORE)
                        .error(R.drawable.jp_bravovel_calbeza_no_image_bar)
                        .into(it)
                }
                // The handler is replaced on every bind, so a recycled row reports the banner it
                // now shows. Both url and id are passed through as they are and may be null.
                it.setOnClickListener {
                    listener.onRecyclerClicked(banner.url, banner.id)
                }
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.jp_bravovel_calbeza_recyclerview_qr_coupon_list, viewGroup, false)
        return ViewHolder(view)
    }

    interface Listener {
        fun onRecyclerClicked(outUrl: String?, id: String?)
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        init {
            // This row-level handler only logs the position, and banner taps reach Listener
            // through the image's handler set in onBindViewHolder.
            v.setOnClickListener { AppLogger.d("Element $adapterPosition clicked.") }
        }
    }
}
