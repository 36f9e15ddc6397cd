/*
 * A decorated barcode view that, after the parent constructor builds its layout, gives the inner
 * scanning surface a new default decoder factory.
 */
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.util.AttributeSet;

import jp.bravovel.calbeza.R;

public class CustomDecoratedBarcodeView extends DecoratedBarcodeView {
    public CustomDecoratedBarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        BarcodeView barcodeView = (BarcodeView) findViewById(R.id.zxing_barcode_surface);
        barcodeView.setDecoderFactory(new DefaultDecoderFactory());
    }
}
