/*
 * Handles the HTTP response for keyword suggestions on the collect screen: it reads the whole
 * body, parses it into a list of strings, and hands the list, tagged 20, to App.post inside a
 * TaskRunnable that also carries this callback.
 */
package app.activity.handlers;

import com.zennovio.android.phone.App;
import com.zennovio.android.phone.ui.activity.CollectActivity;

import java.io.IOException;
import java.util.List;

import app.dispatch.TaskRunnable;
import app.parse.SuggestParser;
import app.source.LoadCallback;
import okhttp3.Call;
import okhttp3.Response;

public final class CollectResponseCallback extends LoadCallback {
    public final CollectActivity activity;

    public CollectResponseCallback(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The keyword is read when the response arrives, so it reflects the field's current text,
        // not the text that was sent.
        String key = activity.binding.keyword.getText().toString().trim();
        // A keyword cleared while the request was running drops the response unread.
        if (key.isEmpty()) {
            response.close();
            return;
        }
        List<String> value = SuggestParser.parse(response.body().string());
        App.post(new TaskRunnable(this, value, 20));
    }
}
