// Stands in for Guava's ImmutableList (R8 name b8.v_2): asImmutableList(array, length).
package b8;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class v_2 {
    private v_2() {}

    /**
     * Always copies here, while Guava wraps the array when its length fits.
     */
    public static List j(Object[] elements, int length) {
        return Collections.unmodifiableList(Arrays.asList(Arrays.copyOf(elements, length)));
    }
}
