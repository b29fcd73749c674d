/*
 * Builds the login screen from activity_login, checks that its required views exist, then wires up
 * its inputs and buttons. initView prefills the account field from the "user_Account" Hawk entry.
 * It also attaches one shared watcher that swaps the login button's background once both fields
 * are long enough. onLoginResult turns a reply string into a stored session, a registration prompt
 * or a toast. createBinding must set the binding field before initView and initListeners run,
 * because both dereference it.
 */
package com.zennovio.android.phone.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewbinding.ViewBindings;

import base.BaseActivity;

import com.google.gson.Gson;
import com.zennovio.android.phone.R;
import com.orhanobut.hawk.Hawk;

import databinding.ActivityLoginBinding;

import app.activity.handlers.ActionClickListener;
import app.activity.handlers.LoginViewClickListener;
import app.activity.handlers.NoOpClickListener;
import app.model.UserResponse;
import app.util.ToastUtil;
import app.util.UserSession;

import listener.SharedClickListener;

import viewbinding.ActivityBinding;

public class LoginActivity extends BaseActivity {

    /**
     * Set only by createBinding and null until then, so reading it earlier throws
     * NullPointerException.
     */
    public ActivityLoginBinding binding;

    public static final int DEFAULT_INDEX = 0;

    @Override
    public final ActivityBinding createBinding() {
        // The root is later cast to LinearLayout, so a layout with another root type fails there
        // with ClassCastException.
        View view = getLayoutInflater().inflate(R.layout.activity_login, null, false);
        // Look up every required view; the id of the first missing one is reported
        int id = R.id.btnLogin;
        TextView btnLogin = ViewBindings.findChildViewById(view, R.id.btnLogin);
        if (btnLogin != null) {
            id = R.id.etPass;
            EditText etPass = ViewBindings.findChildViewById(view, R.id.etPass);
            if (etPass != null) {
                id = R.id.etUser;
                EditText etUser = ViewBindings.findChildViewById(view, R.id.etUser);
                if (etUser != null) {
                    id = R.id.etVerify;
                    // etVerify, iv_checkUserXy, ll_pass, ll_user, llVerify, tvSend and vv_user are
                    // only checked for presence and are not passed to the binding.
                    if (ViewBindings.findChildViewById(view, R.id.etVerify) != null) {
                        id = R.id.ivBack;
                        ImageView ivBack = ViewBindings.findChildViewById(view, R.id.ivBack);
                        if (ivBack != null) {
                            id = R.id.iv_checkUserXy;
                            if (ViewBindings.findChildViewById(view, R.id.iv_checkUserXy) != null) {
                                id = R.id.ll_pass;
                                if (ViewBindings.findChildViewById(view, R.id.ll_pass) != null) {
                                    id = R.id.ll_user;
                                    if (ViewBindings.findChildViewById(view, R.id.ll_user) != null) {
                                        id = R.id.llVerify;
                                        if (ViewBindings.findChildViewById(view, R.id.llVerify) != null) {
                                            id = R.id.title;
                                            TextView title = ViewBindings.findChildViewById(view, R.id.title);
                                            if (title != null) {
                                                id = R.id.title2;
                                                TextView title2 = ViewBindings.findChildViewById(view,
                                                        R.id.title2);
                                                if (title2 != null) {
                                                    id = R.id.tvForget;
                                                    TextView tvForget = ViewBindings.findChildViewById(view,
                                                            R.id.tvForget);
                                                    if (tvForget != null) {
                                                        id = R.id.tvSend;
                                                        if (ViewBindings.findChildViewById(view, R.id.tvSend) != null) {
                                                            id = R.id.vv_user;
                                                            if (ViewBindings.findChildViewById(view, R.id.vv_user) != null) {
                                                                // Reached only when all fourteen lookups succeed;
                                                                // the binding is stored in the field and returned in
                                                                // one step.
                                                                return binding = new ActivityLoginBinding(
                                                                        (LinearLayout) view, btnLogin, etPass,
                                                                        etUser, ivBack, title, title2, tvForget);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the last id assigned before the failing check. For example, if etUser is
        // missing, id is R.id.etUser and the exception names that resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void initView(Bundle savedInstanceState) {
        binding.title.setText("使用账号密码登录" + getString(R.string.app_name));
        binding.title2.setText("欢迎使用" + getString(R.string.app_name));
        // Hawk returns "" when no account is stored; onLoginResult writes this same key after a
        // successful login.
        binding.etUser.setText(Hawk.get("user_Account", ""));

        // One watcher instance serves both fields, so editing either one re-evaluates both texts.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit starts from button_re3_no and recomputes the state from scratch rather
                // than toggling it.
                Drawable buttonLogin = ResourcesCompat.getDrawable(getResources(), R.drawable.button_re3_no, null);
                String account = binding.etUser.getText().toString(), password = binding.etPass.getText().toString();
                // Both lengths must be at least six. "abcdef" with "12345" keeps button_re3_no,
                // while "abcdef" with "123456" selects button_re3. Only the background changes;
                // the click listener from initListeners stays attached either way.
                if (account.length() > 5 && password.length() > 5) {
                    buttonLogin = ResourcesCompat.getDrawable(getResources(), R.drawable.button_re3, null);
                }
                binding.btnLogin.setBackground(buttonLogin);
            }
        };

        binding.etUser.addTextChangedListener(textWatcher);
        binding.etPass.addTextChangedListener(textWatcher);
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    @Override
    public final void initListeners() {
        // The back icon and the login button use the same listener class, told apart only by the
        // int argument 0 or 1.
        binding.ivBack.setOnClickListener(new LoginViewClickListener(this, 0));
        binding.tvForget.setOnClickListener(new SharedClickListener(this, 11));
        binding.btnLogin.setOnClickListener(new LoginViewClickListener(this, 1));
    }

    /**
     * Static, so the activity is passed in explicitly. parts[0] is used as the account, so parts
     * needs at least one element whenever the reply has code 1 or the matched message.
     */
    public static void onLoginResult(LoginActivity activity, String resultXml, String[] parts) {
        // The raw reply is logged under the tag "TAG" before any check, empty replies included.
        Log.d("TAG", "onSuccess: " + resultXml);
        if (!TextUtils.isEmpty(resultXml)) {
            Gson gson = new Gson();
            // Gson returns null for input holding no JSON value, such as whitespace only, and the
            // next check handles that; malformed JSON throws instead.
            UserResponse response = gson.fromJson(resultXml, UserResponse.class);
            if (response != null) {
                if (response.getCode() == 1) {
                    // Saves the account so initView can prefill it next time, then stores the user
                    // in UserSession before finish closes the screen.
                    Hawk.put("user_Account", parts[0]);
                    UserSession.setUser(response);
                    ToastUtil.show(response.getMsg());
                    activity.finish();
                } else if (response.getMsg().equals("账户不正确")) {
                    new AlertDialog.Builder(activity)
                            .setTitle("账号不存在")
                            .setMessage("是否使用" + parts[0] + "进行注册?")
                            .setPositiveButton("确定", new ActionClickListener(activity, parts, 0))
                            .setNegativeButton("取消", NoOpClickListener.INSTANCE)
                            .create().show();
                } else {
                    // Any other code shows the reply's message unchanged.
                    ToastUtil.show(response.getMsg());
                }
            } else {
                ToastUtil.show("登录失败~请再试一次或联系客服");
            }
        } else {
            ToastUtil.show("登录失败~请再试一次或联系客服");
        }
    }
}
