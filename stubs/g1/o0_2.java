// Stands in for media3's Tracks (R8 name g1.o0_2): the track groups now available.
package g1;

import java.util.Collections;
import java.util.List;

public final class o0_2 {
    public final List<l0_2> groups;

    public o0_2(List<l0_2> groups) {
        this.groups = Collections.unmodifiableList(groups);
    }
}
