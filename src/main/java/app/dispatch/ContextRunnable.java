package app.dispatch;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

/** Writes the app's baseline profile: kind 1 moves the write to a background thread, kind 0 writes. */
public final class ContextRunnable implements Runnable {
    public final Context context;
    public final int kind;

    public ContextRunnable(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            // A new kind 0 instance does the write, so it runs off the calling thread.
            new Thread(new ContextRunnable(context, 0)).start();
        } else {
            // Any kind other than 1 writes here, on the current thread.
            ProfileInstaller.writeProfile(context);
        }
    }
}
