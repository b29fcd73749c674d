// Stands in for Guava's ImmutableList (R8 name b8.v_2): its empty iterator and asImmutableList(array, length).
package b8;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class v_2 {
    /** EMPTY_ITR. */
    public static final b_2 b = new b_2();

    private v_2() {}

    public static List j(Object[] elements, int length) {
        return Collections.unmodifiableList(Arrays.asList(Arrays.copyOf(elements, length)));
    }

    /** Stands in for ImmutableList.Itr: here only the empty one is made. */
    public static final class b_2 implements Iterator<Object> {
        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public Object next() {
            throw new NoSuchElementException();
        }
    }
}
