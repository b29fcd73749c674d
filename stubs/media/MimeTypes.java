// Stands in for media3's MimeTypes: track type of a MIME type and the MIME type of RFC 6381 codec strings.
package media;

public final class MimeTypes {
    private static final String[][] CODECS = {
            {"avc", "video/avc"}, {"hev1", "video/hevc"}, {"hvc1", "video/hevc"}, {"vp09", "video/x-vnd.on2.vp9"},
            {"vp9", "video/x-vnd.on2.vp9"}, {"av01", "video/av01"}, {"mp4a", "audio/mp4a-latm"}, {"ac-3", "audio/ac3"},
            {"ec-3", "audio/eac3"}, {"opus", "audio/opus"}, {"flac", "audio/flac"}};

    private MimeTypes() {}

    public static int getTrackType(String mimeType) {
        if (mimeType == null) {
            return -1;
        }
        if (mimeType.startsWith("audio/")) {
            return 1;
        }
        if (mimeType.startsWith("video/")) {
            return 2;
        }
        // Other application/ types give -1 here, whereas media3 counts some of them as text, such
        // as application/cea-608, and some as metadata (5), such as application/id3.
        if (mimeType.startsWith("text/") || mimeType.equals("application/x-subrip") || mimeType.equals("application/ttml+xml")) {
            return 3;
        }
        return mimeType.startsWith("image/") ? 4 : -1;
    }

    public static String getVideoMediaMimeType(String codecs) {
        return firstOfType(codecs, "video/");
    }

    public static String getAudioMediaMimeType(String codecs) {
        return firstOfType(codecs, "audio/");
    }

    private static String firstOfType(String codecs, String prefix) {
        if (codecs != null) {
            for (String codec : codecs.split(",")) {
                for (String[] entry : CODECS) {
                    if (codec.trim().toLowerCase().startsWith(entry[0]) && entry[1].startsWith(prefix)) {
                        return entry[1];
                    }
                }
            }
        }
        return null;
    }
}
