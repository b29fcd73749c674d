package app.fragment;

import java.io.IOException;

import app.bean.ResponseBean;
import app.source.LoadCallback;
import com.zennovio.android.phone.App;
import okhttp3.Call;
import okhttp3.Response;

/**
 * Parses the HTTP body and stores the result on the home fragment.
 */
public final class ResponseCallback extends LoadCallback {
    public final HomeFragment fragment;

    public ResponseCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        // The body can be read only once; this runs on the HTTP thread, so the words are shown
        // from the UI thread.
        String json = response.body().string();
        fragment.data = ResponseBean.parse(json);
        App.post(fragment::showData);
    }
}
