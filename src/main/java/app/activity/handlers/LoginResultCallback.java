/*
 * Relays the reply to a login request. On success the response string and the original credential
 * array go to LoginActivity.onLoginResult. On error the status is only written to the debug log
 * under the tag "TAG".
 */
package app.activity.handlers;

import android.util.Log;

import com.zennovio.android.phone.ui.activity.LoginActivity;

import util.PayInfoRequest;

public final class LoginResultCallback implements PayInfoRequest.PayInfoCallback {
    public final LoginActivity activity;
    public final String[] args;

    public LoginResultCallback(LoginActivity activity, String[] ss) {
        this.activity = activity;
        this.args = ss;
    }

    @Override public final void onSuccess(String statusCode) {
        LoginActivity.onLoginResult(activity, statusCode, args);
    }

    @Override public final void onError(String statusCode) {
        Log.d("TAG", "error: " + statusCode);
    }
}
