// Stands in for Guava's ImmutableCollection (R8 name b8.t): its Builder's capacity growth.
package b8;

public abstract class t {

    /** Stands in for ImmutableCollection.Builder. */
    public abstract static class b_2 {
        /** expandedCapacity: grows by half plus one, or to the next power of two that fits. */
        public static int b(int oldCapacity, int minCapacity) {
            if (minCapacity < 0) {
                throw new AssertionError("cannot store more than MAX_VALUE elements");
            }
            int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
            if (newCapacity < minCapacity) {
                newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
            }
            if (newCapacity < 0) {
                newCapacity = Integer.MAX_VALUE;
            }
            return newCapacity;
        }
    }
}
