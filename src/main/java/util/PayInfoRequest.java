package util;

/** The server client under this package's name, whose callbacks name the failure onError. */
public class PayInfoRequest extends app.util.PayInfoRequest {

    public interface PayInfoCallback extends app.util.PayInfoRequest.PayInfoCallback {
        void onError(String msg);

        @Override
        default void onFailure(String msg) {
            onError(msg);
        }
    }

    /**
     * Implementers write only onError, because onFailure already forwards to it; overriding
     * onFailure bypasses onError.
     */
    public void fetchUserInfo(PayInfoCallback callback) {
        request(callback);
    }
}
