/*
 * A QR code reader declared as a multiple-barcode reader, whose nested comparator orders decoded
 * results by ascending structured-append sequence number.
 */
package com.google.zxing.multi.qrcode;

import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;

import java.io.Serializable;
import java.util.Comparator;

import barcode3.MultipleBarcodeReader;
import qrcode.QRCodeReader;

public final class a_2 extends QRCodeReader implements MultipleBarcodeReader {

  public static final class b_2 implements Serializable, Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
      Result result2 = (Result) obj;
      Result result22 = (Result) obj2;
      // Both results need the sequence entry; a missing one unboxes null and throws
      // NullPointerException.
      return Integer.compare((Integer) result2.resultMetadata.get(ResultMetadataType.STRUCTURED_APPEND_SEQUENCE), (Integer) result22.resultMetadata.get(ResultMetadataType.STRUCTURED_APPEND_SEQUENCE));
    }
  }
}
