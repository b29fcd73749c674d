// Stands in for media3's MimeTypes: track type of a MIME type and the MIME type of RFC 6381 codec strings.
package media;

public final class MimeTypes {
    private MimeTypes() {}

    /** 1 audio, 2 video, 3 text, 4 image, -1 not known. */
    public static int getTrackType(String mimeType) {
        if (mimeType == null || mimeType.isEmpty()) {
            return -1;
        }
        if (mimeType.startsWith("audio/")) {
            return 1;
        }
        if (mimeType.startsWith("video/")) {
            return 2;
        }
        if (mimeType.startsWith("text/") || mimeType.equals("application/x-subrip") || mimeType.equals("application/ttml+xml")
                || mimeType.equals("application/cea-608") || mimeType.equals("application/cea-708")) {
            return 3;
        }
        if (mimeType.startsWith("image/")) {
            return 4;
        }
        return -1;
    }

    /** The first video MIME type named by a comma-separated codecs string, or null. */
    public static String getVideoMediaMimeType(String codecs) {
        return firstOfType(codecs, "video/");
    }

    /** The first audio MIME type named by a comma-separated codecs string, or null. */
    public static String getAudioMediaMimeType(String codecs) {
        return firstOfType(codecs, "audio/");
    }

    private static String firstOfType(String codecs, String prefix) {
        if (codecs == null) {
            return null;
        }
        for (String codec : codecs.split(",")) {
            String mimeType = mimeTypeOfCodec(codec.trim().toLowerCase());
            if (mimeType != null && mimeType.startsWith(prefix)) {
                return mimeType;
            }
        }
        return null;
    }

    private static String mimeTypeOfCodec(String codec) {
        if (codec.startsWith("avc1") || codec.startsWith("avc3")) return "video/avc";
        if (codec.startsWith("hev1") || codec.startsWith("hvc1")) return "video/hevc";
        if (codec.startsWith("vp9") || codec.startsWith("vp09")) return "video/x-vnd.on2.vp9";
        if (codec.startsWith("vp8") || codec.startsWith("vp08")) return "video/x-vnd.on2.vp8";
        if (codec.startsWith("av01")) return "video/av01";
        if (codec.startsWith("mp4a")) return "audio/mp4a-latm";
        if (codec.startsWith("ac-3")) return "audio/ac3";
        if (codec.startsWith("ec-3")) return "audio/eac3";
        if (codec.startsWith("opus")) return "audio/opus";
        if (codec.startsWith("flac")) return "audio/flac";
        if (codec.startsWith("vorbis")) return "audio/vorbis";
        return null;
    }
}
