// Stands in for media3's MediaCodecInfo (named selection.FormatFilter here): one decoder and its limits.
package selection;

import media.Format;

public class FormatFilter {
    public final String name;
    public final String mimeType;
    public final int maxWidth;
    public final int maxHeight;

    public FormatFilter(String name, String mimeType, int maxWidth, int maxHeight) {
        this.name = name;
        this.mimeType = mimeType;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    /** isSampleMimeTypeSupported. */
    public boolean isSupported(Format format) {
        return mimeType.equals(format.sampleMimeType);
    }

    /** isCodecProfileAndLevelSupported, read as: the size fits (unknown sides pass). */
    public boolean isAllowed(Format format, boolean strict) {
        return format.width <= maxWidth && format.height <= maxHeight;
    }
}
