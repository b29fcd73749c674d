// Stands in for media3's Metadata (named media.MediaSource here): the metadata entries of a stream.
package media;

import java.util.Arrays;
import java.util.List;

public class MediaSource {
    public final List<Object> entries;

    public MediaSource(Object... entries) {
        this.entries = Arrays.asList(entries);
    }
}
