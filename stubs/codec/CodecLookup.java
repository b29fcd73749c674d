// Stands in for media3's MediaCodecUtil.getDecoderInfos: the device decoders for a MIME type.
package codec;

import android.media.MediaCodecInfo;
import android.media.MediaCodecInfo.CodecCapabilities;
import android.media.MediaCodecList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import selection.FormatFilter;

public final class CodecLookup {
    private CodecLookup() {}

    public static final class QueryException extends Exception {
        public QueryException(Throwable cause) {
            super("Failed to query underlying media codecs", cause);
        }
    }

    public static List<FormatFilter> query(String mimeType, boolean secure, boolean tunneling) throws QueryException {
        List<FormatFilter> decoders = new ArrayList<>();
        try {
            // Each call queries again and lists ALL_CODECS even when neither secure nor tunneling
            // is asked, unlike media3, which caches results and then uses REGULAR_CODECS.
            for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
                if (info.isEncoder() || !Arrays.asList(info.getSupportedTypes()).contains(mimeType)) {
                    continue;
                }
                CodecCapabilities caps = info.getCapabilitiesForType(mimeType);
                if ((!secure || caps.isFeatureSupported(CodecCapabilities.FEATURE_SecurePlayback))
                        && (!tunneling || caps.isFeatureSupported(CodecCapabilities.FEATURE_TunneledPlayback))) {
                    MediaCodecInfo.VideoCapabilities video = caps.getVideoCapabilities();
                    decoders.add(new FormatFilter(info.getName(), mimeType, video == null ? Integer.MAX_VALUE : video.getSupportedWidths().getUpper(),
                            video == null ? Integer.MAX_VALUE : video.getSupportedHeights().getUpper()));
                }
            }
        } catch (RuntimeException e) {
            throw new QueryException(e);
        }
        return decoders;
    }
}
