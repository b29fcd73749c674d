package util;

import model.UserResponse;

/** The logged-in user under this package's name; see app.util.UserSession. */
public final class UserSession {
    public static void saveUser(UserResponse response) {
        app.util.UserSession.setUser(response);
    }

    public static boolean isLoggedIn() {
        return app.util.UserSession.isLoggedIn();
    }
}
