/*
 * Runs one action when the login screen's view is clicked, chosen by the mode fixed at
 * construction. For submission it reads the account and password from the activity's view binding
 * and checks their lengths, showing a toast on failure. It then posts a signed request to
 * api/user/login with no token, and the reply reaches LoginActivity through LoginResultCallback.
 * The parameters and signature follow the same layout as the registration request in
 * ActionClickListener.
 */
package app.activity.handlers;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import app.util.ToastUtil;

import com.zennovio.android.phone.ui.activity.LoginActivity;
import com.orhanobut.hawk.Hawk;

import util.PayInfoRequest;
import util.TextFormatter;

// View click handler: mode 0 closes the login screen, any other mode submits the login form.
public final class LoginViewClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    public final int mode;

    public LoginViewClickListener(LoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                Activity loginActivity = activity;
                // Mode 0 only finishes the activity; no request is made.
                loginActivity.finish();
                break;
            default:
                LoginActivity loginActivity2 = activity;
                // Both values are read when the click happens, so they reflect what the user typed
                // at that moment.
                String account = loginActivity2.binding.etUser.getText().toString();
                String password = loginActivity2.binding.etPass.getText().toString();
                // Both fields need at least 6 characters, as the messages say.
                if (account.length() < 6) {
                    ToastUtil.show("账号需要6位及以上");
                } else if (password.length() < 6) {
                    ToastUtil.show("密码需要6位及以上");
                } else if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
                    // The callback keeps this array, so the result handler receives the same
                    // account and password that were sent.
                    String[] credentials = {account, password};
                    PayInfoRequest request = new PayInfoRequest();
                    String username = credentials[0];
                    String passwordValue = credentials[1];
                    LoginResultCallback callback = new LoginResultCallback(loginActivity2, credentials);
                    String markCode = Hawk.get("mark_code", "");
                    request.params.put("account", username);
                    request.params.put("username", username);
                    request.params.put("password", passwordValue);
                    request.params.put("markCode", markCode);
                    // The signature input is account, account, password, mark code, in that order;
                    // the mark code comes from Hawk storage.
                    request.params.put("sign", TextFormatter.sign(username + username + passwordValue + markCode));
                    request.post("api/user/login", null, request.params, callback);
                } else {
                    ToastUtil.show("账号或密码不能为空");
                }
                break;
        }
    }
}
