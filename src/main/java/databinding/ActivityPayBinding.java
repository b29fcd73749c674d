/*
 * Holds the pay screen's views, each found by the caller: user name, avatar, expiry, money and
 * scoring texts, and a tab bar over a view pager.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import viewbinding.ActivityBinding;

/** Views of activity_pay. */
public final class ActivityPayBinding implements ActivityBinding {
    public final LinearLayout rootView;
    public final ImageView avator;
    public final TextView expireTime;
    public final TextView money;
    public final TextView scoring;
    public final TabLayout tab;
    public final TextView userName;
    public final ViewPager vpPay;

    /**
     * Arguments are stored without checks, so a null view stays null in its field; getRoot returns
     * rootView to ActivityBinding users.
     */
    public ActivityPayBinding(LinearLayout rootView, ImageView avator, TextView expireTime, TextView money,
                              TextView scoring, TabLayout tab, TextView userName, ViewPager vpPay) {
        this.rootView = rootView;
        this.avator = avator;
        this.expireTime = expireTime;
        this.money = money;
        this.scoring = scoring;
        this.tab = tab;
        this.userName = userName;
        this.vpPay = vpPay;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
