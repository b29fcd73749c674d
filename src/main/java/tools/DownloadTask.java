/*
 * Streams a URL's body into a file on the App executor and creates the parent folders. It reports
 * through the callback via App.post: progress as an integer percent, then either the finished file
 * or an error message.
 */
package tools;

import com.zennovio.android.phone.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import netutil.Http;

import okhttp3.Response;

/** Downloads a URL into a file on a background thread, reporting progress and the end on the main thread. */
public final class DownloadTask implements Runnable {

    public interface Callback {
        void onProgress(int percent);

        void onDone(File file);

        void onError(String msg);
    }

    public final String url;
    public final File file;
    public final Callback callback;

    public DownloadTask(String url, File file, Callback callback) {
        this.url = url;
        this.file = file;
        this.callback = callback;
    }

    public void start() {
        App.execute(this);
    }

    @Override
    public void run() {
        try (Response response = Http.newCall(url).execute()) {
            // A failed status becomes an exception such as "HTTP 404" and goes on through the
            // catch.
            if (!response.isSuccessful() || response.body() == null) throw new Exception("HTTP " + response.code());
            long total = response.body().contentLength();
            File parent = file.getParentFile();
            if (parent != null) parent.mkdirs();
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int last = -1;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    // For example, 8192 of 200000 bytes gives 819200/200000 = 4, while an unknown
                    // length (-1) keeps the percent at 0.
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    // Posting only on a change caps progress posts at 101 per download.
                    if (percent != last) {
                        last = percent;
                        App.post(() -> callback.onProgress(percent));
                    }
                }
            }
            App.post(() -> callback.onDone(file));
        } catch (Exception e) {
            // Any failure removes the partial file before reporting.
            file.delete();
            App.post(() -> callback.onError(e.getMessage()));
        }
    }
}
