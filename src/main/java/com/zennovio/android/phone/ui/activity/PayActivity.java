/*
 * Shows the account summary above a two-tab pager of purchase fragments. createBinding inflates
 * activity_pay and checks its required views. initView attaches the pager and tabs, then calls
 * loadUserInfo. When a "user_token" entry exists, loadUserInfo fetches the user through
 * PayInfoRequest, saves it in UserSession and passes it to showUserInfo; otherwise it shows
 * placeholders.
 */
package com.zennovio.android.phone.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import base.BaseActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.zennovio.android.phone.R;
import com.orhanobut.hawk.Hawk;

import databinding.ActivityPayBinding;

import app.fragment.OnlinePurchaseFragment;
import app.fragment.VipFragment;
import app.model.UserResponse;
import app.util.ToastUtil;
import app.util.UserSession;

import util.ImageLoader;
import util.PayInfoRequest;
import util.TextFormatter;

import viewbinding.ActivityBinding;

public class PayActivity extends BaseActivity {

    /**
     * Set only by createBinding; initView, showUserInfo and the fetch callback all read it.
     */
    public ActivityPayBinding binding;

    public static final int DEFAULT_INDEX = 0;

    @Override
    public final ActivityBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_pay, null, false);
        // Look up every required view; the id of the first missing one is reported
        int id = R.id.avator;
        ImageView avator = ViewBindings.findChildViewById(view, R.id.avator);
        if (avator != null) {
            id = R.id.expireTime;
            TextView expireTime = ViewBindings.findChildViewById(view, R.id.expireTime);
            if (expireTime != null) {
                id = R.id.iv_task_back;
                // iv_task_back only needs to exist; it is not stored in the binding, so nothing
                // here handles its clicks.
                if (ViewBindings.findChildViewById(view, R.id.iv_task_back) != null) {
                    id = R.id.money;
                    TextView money = ViewBindings.findChildViewById(view, R.id.money);
                    if (money != null) {
                        id = R.id.scoring;
                        TextView scoring = ViewBindings.findChildViewById(view, R.id.scoring);
                        if (scoring != null) {
                            id = R.id.tab;
                            TabLayout tab = ViewBindings.findChildViewById(view, R.id.tab);
                            if (tab != null) {
                                id = R.id.userName;
                                TextView userName = ViewBindings.findChildViewById(view, R.id.userName);
                                if (userName != null) {
                                    id = R.id.vpPay;
                                    ViewPager vpPay = ViewBindings.findChildViewById(view, R.id.vpPay);
                                    if (vpPay != null) {
                                        return binding = new ActivityPayBinding((LinearLayout) view, avator,
                                                expireTime, money, scoring, tab, userName, vpPay);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the first missing view; for example, a layout without money fails with the
        // resource name of R.id.money.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, PayActivity.class));
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        // setupWithViewPager creates one tab per page, titled by getPageTitle.
        binding.vpPay.setAdapter(new PayPagerAdapter(getSupportFragmentManager()));
        binding.tab.setupWithViewPager(binding.vpPay);
        // loadUserInfo runs last so that the views it fills are already attached.
        binding.vpPay.setCurrentItem(0);
        loadUserInfo();
    }

    // 设置用户界面信息
    public final void showUserInfo(UserResponse response) {
        // With no user, money is formatted as "0" through remaining_money and the avatar is loaded
        // from an empty URL.
        if (response == null) {
            binding.userName.setText("未登录");
            binding.scoring.setText("登录后查看");
            binding.expireTime.setText("登录后查看");
            binding.money.setText(getString(R.string.remaining_money, "0"));
            ImageLoader.load("", binding.avator);
        } else {
            // Expects getData() and getUserInfo() to be non-null on a code-1 reply. Scoring and
            // money become strings for the format resources, and the avatar value passes through
            // TextFormatter.getImageUrl before loading.
            binding.userName.setText(response.getData().getUserInfo().getUserName());
            binding.expireTime.setText(TextFormatter.formatTime(response.getData().getUserInfo().getExpireTime()));
            binding.scoring.setText(getString(R.string.remaining_scoring, String.valueOf(response.getData().getUserInfo().getScoring())));
            binding.money.setText(getString(R.string.remaining_money, String.valueOf(response.getData().getUserInfo().getMoney())));
            ImageLoader.load(TextFormatter.getImageUrl(response.getData().getUserInfo().getAvatar()), binding.avator);
        }
    }

    // 加载用户信息
    public final void loadUserInfo() {
        // Only the token's presence is checked here; an expired token shows up as code 401 in the
        // reply.
        if (Hawk.contains("user_token")) {
            new PayInfoRequest().fetchUserInfo(new PayInfoRequest.PayInfoCallback() {
                @Override
                public void onSuccess(String result) {
                    Gson gson = new Gson();
                    UserResponse user = gson.fromJson(result, UserResponse.class);
                    if (user != null && user.getCode() == 1) {
                        // Code 1 clears the stored "set_selected_plan" entry, updates UserSession
                        // and refreshes the header.
                        Hawk.delete("set_selected_plan");
                        UserSession.setUser(user);
                        showUserInfo(user);
                    } else if (user != null && user.getCode() == 401) {
                        // Code 401 clears the session but leaves the displayed values as they
                        // were; a null reply or any other code does nothing.
                        UserSession.setUser(null);
                        ToastUtil.show("token已失效~请重新登录!");
                    }
                }

                @Override
                public void onError(String msg) {
                    ToastUtil.show(msg);
                }
            });
        } else {
            showUserInfo(null);
        }
    }

    public static final class PayPagerAdapter extends FragmentPagerAdapter {

        public PayPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final Fragment getItem(int position) {
            // Position 0 gives OnlinePurchaseFragment and any other position a VipFragment; with
            // getCount at 2, only 0 and 1 occur.
            return position == 0 ? new OnlinePurchaseFragment() : new VipFragment();
        }

        @Override
        public final int getCount() {
            return 2;
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            // Titles use the same 0-versus-other split, so they stay aligned with getItem.
            return position == 0 ? "在线购买特权" : "积分兑换特权";
        }
    }

}
