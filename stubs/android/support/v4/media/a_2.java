// Stands in for an R8 outline class (android.support.v4.media.a_2): shared snippets R8 pulled out of app and library code.
package android.support.v4.media;

import java.util.Objects;

public final class a_2 {
    private a_2() {}

    /** Joins two strings. */
    public static String s(String first, String second) {
        return first + second;
    }

    /** Null check of a receiver. */
    public static void A(Object value) {
        Objects.requireNonNull(value);
    }
}
