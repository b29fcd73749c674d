// Stands in for an R8 outline class (android.support.v4.media.a_2): shared snippets.
package android.support.v4.media;

import java.util.Objects;

public final class a_2 {
    private a_2() {}

    public static String s(String first, String second) {
        return first + second;
    }

    public static void A(Object value) {
        Objects.requireNonNull(value);
    }
}
