package app.source;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** The app's callback base: success, success with text, error; also an OkHttp callback. */
public class LoadCallback implements Callback {
    /**
     * All methods do nothing by default; subclasses override only what they need.
     */
    public void success() {
    }

    public void success(String text) {
    }

    public void error(String msg) {
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // OkHttp calls this on its own thread, so error() here does not run on the main thread.
        error(e.getMessage());
    }
}
