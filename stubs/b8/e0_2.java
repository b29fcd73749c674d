// Stands in for Guava's CollectPreconditions (R8 name b8.e0_2): checkNonnegative.
package b8;

public final class e0_2 {
    private e0_2() {}

    public static int f(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
