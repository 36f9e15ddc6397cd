/*
 * Toolbar that replaces its children with one inflated layout and shows at most one item in each
 * of three slots: left, center and right. init hides every item, attaches click listeners, makes
 * all three slots visible and shows the logo image in the center. Each per-slot setter first hides
 * every item in its slot and then shows the chosen one. The setDisplay methods show or hide a
 * whole slot on top of that. onClick forwards taps only from the information and close icons, each
 * to its registered listener.
 */
package jp.bravovel.calbeza.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import jp.bravovel.calbeza.R
import jp.bravovel.calbeza.util.extension.gone
import jp.bravovel.calbeza.util.extension.visible

class PayToolBar : Toolbar, View.OnClickListener {
    enum class CenterItemType{
        TITLE_TEXT,
        TITLE_LOGO_IMAGE
    }

    /**
     * setLeftIcon acts only on INFORMATION_ICON. The two WEBVIEW values leave the left slot empty.
     */
    enum class LeftItemType{
        WEBVIEW_BACK_BUTTON,
        WEBVIEW_FORWARD_BUTTON,
        INFORMATION_ICON
    }

    enum class RightItemType{
        RELOAD_ICON,
        CLOSE_ICON
    }

    interface OnCloseIconClickListener {
        fun onClick();
    }

    interface OnInformationIconClickListener {
        fun onClick();
    }

    /**
     * Null until set; with no listener, a close click does nothing.
     */
    private var onCloseIconClickListener: OnCloseIconClickListener? = null

    private var onInformationIconClickListener: OnInformationIconClickListener? = null

    /**
     * The shorter constructors chain to the three-argument one, so init runs exactly once on every
     * path.
     */
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    // 中央アイテム削除メソッド
    private fun hideCenterItems() {
        findViewById<TextView>(R.id.titleLogoTextCalbeZa).gone()
        findViewById<ImageView>(R.id.titleLogoImageCalbeZa).gone()
    }

    // 左側アイテム削除メソッド
    private fun hideLeftItems() {
        findViewById<RelativeLayout>(R.id.informationIcon).visibility = View.GONE
    }

    // 右側アイテム削除メソッド
    private fun hideRightItems() {
        findViewById<ImageView>(R.id.reloadIcon).visibility = View.GONE
        findViewById<FrameLayout>(R.id.closeIcon).visibility = View.GONE
    }

    private fun init(context: Context?) {
        // The constructors always pass a non-null context, so the body always runs.
        context?.let {
            // レイアウト読込
            removeAllViews()
            // Inflating with a null root means the layout's own root layout_ attributes are not
            // applied.
            addView(View.inflate(context, R.layout.jp_bravovel_calbeza_view_pay_toolbar_layout,null))
            // 左側アイテムすべて削除
            hideLeftItems()
            // The listener is attached even while the icon is hidden; a GONE view receives no
            // clicks until it is shown.
            findViewById<RelativeLayout>(R.id.informationIcon).setOnClickListener(this)

            // 中央アイテムすべて削除
            hideCenterItems()

            // 右側アイテムすべて削除
            hideRightItems()
            findViewById<FrameLayout>(R.id.closeIcon).setOnClickListener(this)
            findViewById<ImageView>(R.id.reloadIcon).setOnClickListener(this)

            // 画面初期化状態の設定
            setDisplayLeftItemEnabled(true)
            setDisplayCenterItemEnabled(true)
            setDisplayRightItemEnabled(true)
            setCenterItem(PayToolBar.CenterItemType.TITLE_LOGO_IMAGE)
        }
    }

    override fun onClick(v: View?) {
        // Dispatches by view id. A null view or the reload icon matches no branch and does
        // nothing.
        when (v?.id) {
            R.id.informationIcon -> {
                onInformationIconClickListener?.onClick()
            }
            R.id.closeIcon -> {
                onCloseIconClickListener?.onClick()
            }
        }
    }

    /**
     * A hidden slot defaults to INVISIBLE, so it keeps its space and the other slots do not shift.
     * Turning off isClickable stops the hidden container from taking taps.
     */
    private fun setViewVisibility(target: View, isVisible: Boolean, defInvisibility: Int = View.INVISIBLE) {
        if (isVisible) {
            target.visibility = View.VISIBLE
            target.isClickable = true
        } else {
            target.visibility = defInvisibility
            target.isClickable = false
        }
    }

    // テキストタイトルにテキストをセットする
    fun setTitleText(text: String?) {
        // The text appears only while the center item is TITLE_TEXT. Passing null clears it.
        findViewById<TextView>(R.id.titleLogoTextCalbeZa).text = text
    }

    // PayToolBarのイベントリスナーを設定する
    fun setOnCloseIconClickListener(listener: OnCloseIconClickListener) {
        onCloseIconClickListener = listener
    }
    /**
     * Unlike the close setter, this one accepts null, which removes the listener.
     */
    fun setOnInformationIconClickListener(listener: OnInformationIconClickListener?) {
        onInformationIconClickListener = listener
    }

    // 中央アイテムの表示を変更する
    fun setCenterItem(itemType: CenterItemType) {
        // 中央一旦初期化
        hideCenterItems()
        // Because hideCenterItems runs first, switching from logo to text leaves exactly one item
        // visible.
        when(itemType) {
            // 中央テキストタイトル表示
            CenterItemType.TITLE_TEXT -> {
                findViewById<TextView>(R.id.titleLogoTextCalbeZa).visible()
            }
            // 中央auPayロゴ表示
            CenterItemType.TITLE_LOGO_IMAGE -> {
                findViewById<ImageView>(R.id.titleLogoImageCalbeZa).visible()
            }
        }
    }

    // 中央アイテム全体の表示を変更する
    fun setDisplayCenterItemEnabled(isVisible: Boolean) {
        // Slot and item visibility are separate: an item set visible still stays unseen while its
        // slot is hidden.
        val layout = findViewById<FrameLayout>(R.id.centerItemLayout)
        setViewVisibility(layout, isVisible)
    }

    // 右アイテム全体の表示を変更する
    fun setDisplayRightItemEnabled(isVisible: Boolean) {
        val layout = findViewById<FrameLayout>(R.id.rightItemLayout)
        setViewVisibility(layout, isVisible)
    }

    // 左アイテム全体の表示を変更する
    fun setDisplayLeftItemEnabled(isVisible: Boolean) {
        val layout = findViewById<FrameLayout>(R.id.leftItemLayout)
        setViewVisibility(layout, isVisible)
    }

    // 左アイテムの表示を変更する
    fun setLeftIcon(itemType: LeftItemType) {
        // 左側一旦アイテム初期化
        hideLeftItems()
        when(itemType) {
            // 左インフォメーションボタン表示
            LeftItemType.INFORMATION_ICON -> {
                findViewById<RelativeLayout>(R.id.informationIcon).visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    // 右アイテムの表示を変更する
    fun setRightIcon(itemType: RightItemType) {
        // 右側アイテム一旦非表示
        hideRightItems()

        // Both enum values are handled, so each call leaves exactly one right icon visible.
        when(itemType) {
            RightItemType.RELOAD_ICON -> {
                findViewById<ImageView>(R.id.reloadIcon).visibility = View.VISIBLE
            }
            RightItemType.CLOSE_ICON -> {
                findViewById<FrameLayout>(R.id.closeIcon).visibility = View.VISIBLE
            }
        }
    }
}
