/*
 * Starts the stub server on port 18080 and builds whichever activity the package manager's launch
 * intent names. After three seconds of main-looper time, it lays the window out at 1080 by 1920,
 * prints every shown non-empty text and draws the window into a PNG. The server is stopped in a
 * finally block, so a failed launch or write still frees the port. Native graphics mode lets the
 * draw produce real pixels in the bitmap.
 */
package start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import server.StubServer;
import testing.Host;

/**
 * The README's start command: starts the server's replacement, launches the activity that the
 * manifest names as the launcher, prints the texts its first screen shows and writes a PNG of it
 * to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(18080);
        try {
            // The launcher is resolved through the package manager, so the test follows the
            // manifest rather than a fixed class.
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                    .asSubclass(Activity.class), launch).setup().get();
            // Gives background loads time to post their results before the screen is read.
            Host.idle(3000);
            View root = activity.getWindow().getDecorView();
            // An exact measure and layout pass at 1080 by 1920 sizes every view, so the printed
            // texts and the bitmap match that screen.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            print(root);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the process's working directory.
            try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen written to target/main-screen.png");
        } finally {
            server.stop();
        }
    }

    private static void print(View view) {
        // Only shown TextViews with text are printed, so hidden or empty labels are left out. The
        // walk runs depth-first in child order.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("TEXT: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
