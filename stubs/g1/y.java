// Stands in for media3's Metadata (R8 name g1.y): the metadata entries found in a stream.
package g1;

import java.util.Arrays;
import java.util.List;

public final class y {
    public final List<Object> entries;

    public y(Object... entries) {
        this.entries = Arrays.asList(entries);
    }
}
