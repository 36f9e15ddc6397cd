/*
 * Picasso callback for a coupon ImageView that swaps in a bundled default image when loading
 * fails.
 */
package jp.bravovel.calbeza.ui.home

import android.widget.ImageView

import com.squareup.picasso.Callback

import jp.bravovel.calbeza.R

/**
 * クーポンの画像をセットするコールバック
 */
internal class CouponImageCallback(private val imageView: ImageView) : Callback {

    /**
     * 失敗時、デフォルトのクーポン画像をセットする
     */
    override fun onError(e: Exception) {
        imageView.setImageResource(R.drawable.jp_bravovel_calbeza_au_pay_logo_for_coupon_default)
    }

    /**
     * Nothing to do; Picasso already set the image.
     */
    override fun onSuccess() {}
}
