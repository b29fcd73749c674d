/*
 * Adapts the scanner library's BarcodeCallback to app types: a decoded result arrives as a
 * ScanResult, and possible points pass through unchanged.
 */
package common;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import java.util.List;

/** Receives what the barcode view decodes, as a ScanResult. */
public interface ScanListener extends BarcodeCallback {
    void onResult(ScanResult result);

    void onResultPoints(List<ResultPoint> points);

    @Override
    default void barcodeResult(BarcodeResult result) {
        // Only the text is kept; the format and raw bytes of the result are dropped.
        onResult(new ScanResult(result.getText()));
    }

    @Override
    default void possibleResultPoints(List<ResultPoint> points) {
        onResultPoints(points);
    }
}
