// Stands in for media3's MediaCodecUtil.getDecoderInfos: the device decoders (android.media.MediaCodecList) for a MIME type.
package codec;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import java.util.ArrayList;
import java.util.List;

import selection.FormatFilter;

public final class CodecLookup {
    private CodecLookup() {}

    /** Stands in for MediaCodecUtil.DecoderQueryException. */
    public static final class QueryException extends Exception {
        public QueryException(Throwable cause) {
            super("Failed to query underlying media codecs", cause);
        }
    }

    /** Decoders of the type, with the secure / tunneled feature when asked for, in the platform's order. */
    public static List<FormatFilter> query(String mimeType, boolean secure, boolean tunneling) throws QueryException {
        List<FormatFilter> decoders = new ArrayList<>();
        try {
            for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
                if (info.isEncoder() || !supports(info, mimeType)) {
                    continue;
                }
                MediaCodecInfo.CodecCapabilities caps = info.getCapabilitiesForType(mimeType);
                if (secure && !caps.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback)
                        || tunneling && !caps.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_TunneledPlayback)) {
                    continue;
                }
                MediaCodecInfo.VideoCapabilities video = caps.getVideoCapabilities();
                int maxWidth = video == null ? Integer.MAX_VALUE : video.getSupportedWidths().getUpper();
                int maxHeight = video == null ? Integer.MAX_VALUE : video.getSupportedHeights().getUpper();
                decoders.add(new FormatFilter(info.getName(), mimeType, maxWidth, maxHeight));
            }
        } catch (RuntimeException e) {
            throw new QueryException(e);
        }
        return decoders;
    }

    private static boolean supports(MediaCodecInfo info, String mimeType) {
        for (String type : info.getSupportedTypes()) {
            if (type.equalsIgnoreCase(mimeType)) {
                return true;
            }
        }
        return false;
    }
}
