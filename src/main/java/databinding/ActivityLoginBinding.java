/*
 * Holds the login screen's views, each found by the caller and passed in. getRoot hands the root
 * to whatever uses the ActivityBinding interface.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import viewbinding.ActivityBinding;

/** Views of activity_login. */
public final class ActivityLoginBinding implements ActivityBinding {
    public final LinearLayout rootView;
    public final TextView btnLogin;
    public final EditText etPass;
    public final EditText etUser;
    public final ImageView ivBack;
    public final TextView title;
    public final TextView title2;
    public final TextView tvForget;

    /**
     * Stores the arguments as given, without checking them, so a null view stays null in its
     * field.
     */
    public ActivityLoginBinding(LinearLayout rootView, TextView btnLogin, EditText etPass, EditText etUser,
                                ImageView ivBack, TextView title, TextView title2, TextView tvForget) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.etPass = etPass;
        this.etUser = etUser;
        this.ivBack = ivBack;
        this.title = title;
        this.title2 = title2;
        this.tvForget = tvForget;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
