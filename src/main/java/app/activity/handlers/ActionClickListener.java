/*
 * Sends one of two signed POST requests through PayInfoRequest when a dialog button is pressed,
 * choosing by the kind fixed at construction. The untyped owner and payload are cast at click
 * time, so they must match the kind: a LoginActivity and a two-element account/password array for
 * kind 0, or a VipFragment and an EditText for any other kind. The server reply goes to
 * RegisterResultCallback or CardResultCallback.
 */
package app.activity.handlers;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.zennovio.android.phone.ui.activity.LoginActivity;
import com.orhanobut.hawk.Hawk;

import fragment.CardResultCallback;
import app.fragment.VipFragment;
import app.util.ToastUtil;
import app.util.UserSession;
import util.PayInfoRequest;
import util.TextFormatter;

import java.util.Objects;

// Dialog button handler: kind 0 registers an account, any other kind redeems a card code.
public final class ActionClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick: 0 is registration, and every other value is card redemption.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;

    public ActionClickListener(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                LoginActivity loginActivity = (LoginActivity) owner;
                // The array must hold the account at index 0 and the password at index 1; the same
                // array goes to the callback.
                String[] args = (String[]) payload;
                Objects.requireNonNull(loginActivity);
                PayInfoRequest request = new PayInfoRequest();
                String account = args[0];
                String password = args[1];
                RegisterResultCallback callback = new RegisterResultCallback(loginActivity, args);
                String markCode = Hawk.get("mark_code", "");
                request.params.put("account", account);
                request.params.put("username", account);
                request.params.put("password", password);
                request.params.put("markCode", markCode);
                // The signed text repeats the account, then adds the password and the mark code,
                // e.g. "abc123", "pw4567", "m" gives "abc123abc123pw4567m".
                request.params.put("sign", TextFormatter.sign(account + account + password + markCode));
                request.post("api/user/register", null, request.params, callback);
                break;
            }
            default: {
                VipFragment vipFragment = (VipFragment) owner;
                EditText cardInput = (EditText) payload;
                Objects.requireNonNull(vipFragment);
                String cardCode = cardInput.getText().toString();
                // An empty card code stops here with a toast, before the login check or any
                // network call.
                if (TextUtils.isEmpty(cardCode)) {
                    ToastUtil.show("卡密不能为空!");
                } else if (UserSession.isLoggedIn()) {
                    PayInfoRequest request = new PayInfoRequest();
                    CardResultCallback callback = new CardResultCallback(vipFragment);
                    request.params.put("card", cardCode);
                    request.params.put("sign", TextFormatter.sign(cardCode));
                    // Redemption carries the stored user token, which is why a logged-in session
                    // is required above.
                    request.post("api/Card/index", Hawk.get("user_token", ""), request.params, callback);
                } else {
                    ToastUtil.show("请登录后操作!");
                }
                break;
            }
        }
    }
}
