/*
 * Relays the reply to a registration request in the same way as login. On success the response and
 * the submitted account/password array go to LoginActivity.onLoginResult. On error the status is
 * only written to the debug log under the tag "TAG".
 */
package app.activity.handlers;

import android.util.Log;

import com.zennovio.android.phone.ui.activity.LoginActivity;

import util.PayInfoRequest;

public final class RegisterResultCallback implements PayInfoRequest.PayInfoCallback {
    public final LoginActivity activity;
    public final String[] args;

    public RegisterResultCallback(LoginActivity activity, String[] strings) {
        this.activity = activity;
        this.args = strings;
    }

    @Override public final void onSuccess(String statusCode) {
        LoginActivity.onLoginResult(activity, statusCode, args);
    }

    @Override public final void onError(String statusCode) {
        Log.d("TAG", "error: " + statusCode);
    }
}
