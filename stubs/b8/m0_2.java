// Stands in for Guava's Ordering (R8 name b8.m0_2): a comparator; natural() orders Comparables.
package b8;

import java.util.Comparator;

public abstract class m0_2<T> implements Comparator<T> {

    @SuppressWarnings("unchecked")
    public static <C extends Comparable> m0_2<C> natural() {
        return new m0_2<C>() {
            @Override
            public int compare(C left, C right) {
                return left.compareTo(right);
            }
        };
    }
}
