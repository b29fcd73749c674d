/*
 * Sends form POSTs through the shared HTTP client, with each map entry becoming a form field. A
 * non-empty token is added both as a field and as a header. The path goes through
 * TextFormatter.format to form the URL. The reply body, or the IOException message, is posted to
 * the callback on the main thread. The convenience methods read the token from Hawk and use this
 * instance's params map.
 */
package app.util;

import android.text.TextUtils;

import com.orhanobut.hawk.Hawk;
import com.zennovio.android.phone.App;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import netutil.Http;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import util.TextFormatter;

/** Form POSTs to the app's server with the token; the reply text goes to the callback on the main thread. */
public class PayInfoRequest {
    public final Map<String, String> params = new HashMap<>();

    public interface PayInfoCallback {
        void onSuccess(String response);

        void onFailure(String msg);
    }

    public void post(String path, String token, Map<String, String> params, PayInfoCallback callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // A null value is sent as an empty field.
            form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        Request.Builder request = new Request.Builder().url(TextFormatter.format(path));
        if (!TextUtils.isEmpty(token)) {
            form.add("token", token);
            request.header("token", token);
        }
        Http.client().newCall(request.post(form.build()).build()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Any HTTP status counts as success here; only transport failures reach onFailure.
                String body = response.body() == null ? "" : response.body().string();
                App.post(() -> callback.onSuccess(body));
            }

            @Override
            public void onFailure(Call call, IOException e) {
                App.post(() -> callback.onFailure(e.getMessage()));
            }
        });
    }

    public void request(String path, String token, Map<String, String> params, PayInfoCallback callback) {
        post(path, token, params, callback);
    }

    public void request(PayInfoCallback callback) {
        post("api/user/info", Hawk.get("user_token", ""), params, callback);
    }

    public void scoreUpgrade(Object groupId, PayInfoCallback callback) {
        // The groupId stays in the shared params map, so later calls on this instance send it too.
        params.put("groupId", String.valueOf(groupId));
        post("api/group/scoreUpgradeGroup", Hawk.get("user_token", ""), params, callback);
    }
}
