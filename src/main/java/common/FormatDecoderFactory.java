package common;

import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;

import java.util.List;

/** A decoder factory limited to the given formats. */
public class FormatDecoderFactory extends DefaultDecoderFactory {
    /**
     * Hands the formats straight to the default factory and changes nothing else.
     */
    public FormatDecoderFactory(List<BarcodeFormat> formats) {
        super(formats);
    }
}
