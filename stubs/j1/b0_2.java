// Stands in for media3's Util (R8 name j1.b0_2): the SDK level the player code checks.
package j1;

import android.os.Build;

public final class b0_2 {
    public static final int a_5 = Build.VERSION.SDK_INT;

    private b0_2() {}
}
