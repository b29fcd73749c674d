/*
 * Keeps the logged-in user in memory and in Hawk. setUser stores the reply as JSON along with its
 * token, or deletes both on null. getUser reloads the JSON once after a restart. isLoggedIn checks
 * only the stored token.
 */
package app.util;

import android.text.TextUtils;

import com.orhanobut.hawk.Hawk;
import com.zennovio.android.phone.App;

import app.model.UserResponse;

/** The logged-in user: the last user reply (Hawk user_info) and its token (Hawk user_token). */
public final class UserSession {
    private static UserResponse user;

    public static void setUser(UserResponse response) {
        user = response;
        if (response == null) {
            Hawk.delete("user_info");
            Hawk.delete("user_token");
            return;
        }
        Hawk.put("user_info", App.instance.gson.toJson(response));
        // A reply without a token keeps the previously stored token.
        if (response.getData() != null && !TextUtils.isEmpty(response.getData().getToken())) {
            Hawk.put("user_token", response.getData().getToken());
        }
    }

    public static UserResponse getUser() {
        if (user == null && Hawk.contains("user_info")) {
            // Only the first call after a restart parses the stored JSON; later calls return the
            // cached object.
            user = App.instance.gson.fromJson(Hawk.get("user_info", ""), UserResponse.class);
        }
        return user;
    }

    public static UserResponse getUserResponse() {
        return getUser();
    }

    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(Hawk.get("user_token", ""));
    }
}
