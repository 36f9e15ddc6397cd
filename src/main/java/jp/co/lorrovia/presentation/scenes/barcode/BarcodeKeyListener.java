package jp.co.lorrovia.presentation.scenes.barcode;

import android.view.KeyEvent;
import android.view.View;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * バーコード関連画面のハードウェア キー押下イベントを処理します。
 */
public final class BarcodeKeyListener implements android.view.View.OnKeyListener {
    public final com.journeyapps.barcodescanner.DecoratedBarcodeView barcodeView;
    
    public BarcodeKeyListener(com.journeyapps.barcodescanner.DecoratedBarcodeView barcodeView) {
        this.barcodeView = barcodeView;
    }
    
    @java.lang.Override()
    public final boolean onKey(android.view.View view, int keyCode, android.view.KeyEvent event) {
        // The scanner view gets the key first; the receiving view's own handler runs only when
        // the scanner leaves it unconsumed. A release goes to onKeyUp, a press to onKeyDown.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            return barcodeView.onKeyUp(keyCode, event) || view.onKeyUp(keyCode, event);
        }
        return barcodeView.onKeyDown(keyCode, event) || view.onKeyDown(keyCode, event);
    }
}
