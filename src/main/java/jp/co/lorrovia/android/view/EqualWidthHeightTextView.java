package jp.co.lorrovia.android.view;

import android.content.Context;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 正方形TextView
 *
 */
public class EqualWidthHeightTextView extends AppCompatTextView {
	/**
	 * コンストラクタ
	 *
	 * @param context コンテキスト
	 */
	public EqualWidthHeightTextView(Context context) {
		super(context);
	}

	/**
	 * コンストラクタ
	 *
	 * @param context   コンテキスト
	 * @param attrs     属性セット
	 */
	public EqualWidthHeightTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * コンストラクタ
	 *
	 * @param context   コンテキスト
	 * @param attrs     属性セット
	 * @param defStyle  属性デフォルト
	 */
	public EqualWidthHeightTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The parent measure must run first so the text's natural size is known.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int h = getMeasuredHeight();
		int w = getMeasuredWidth();
		// 幅と高さの大きい方に揃える
		w = Math.max(w, h);

		// Both sides take the larger measured size. For example, 80 by 40 is measured as 80 by 80.
		setMeasuredDimension(w, w);
	}
}
