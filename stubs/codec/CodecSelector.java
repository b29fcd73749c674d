// Stands in for media3's MediaCodecSelector: the decoders to try for a MIME type.
package codec;

import java.util.List;

public interface CodecSelector {
    List getTokens(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder) throws CodecLookup.QueryException;
}
