/*
 * Holds the Mine page's views, from the root CoordinatorLayout down. Most settings rows are paired
 * with a label: decode, doh, player, proxy, render, scale and size each have a LinearLayout row
 * with a TextView label, and cache and backup follow the same pattern. getRoot hands the root to
 * BaseFragment.onCreateView, which returns it as the fragment's view. The class only stores
 * references and keeps no state or logic.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import viewbinding.ActivityBinding;

/**
 * The views of the Mine page (layout fragment_setting). The value labels are named for what they show:
 * backupText is dbName, createTime vipDays, cvHistory historyLayout, the *Text labels *Value,
 * recycler recyclerView, vipEndTime vipEndTimeView and voidAd verticalAd.
 */
public final class FragmentSettingBinding implements ActivityBinding {
    /**
     * getRoot returns this view, so it is the fragment's top-level view.
     */
    public final CoordinatorLayout root;
    public final ImageView avatar;
    public final LinearLayout backup;
    /**
     * The label inside the backup row.
     */
    public final TextView dbName;
    public final LinearLayout cache;
    public final TextView cacheText;
    public final TextView vipDays;
    /**
     * A CardView, not a LinearLayout like the other history entries.
     */
    public final CardView historyLayout;
    public final LinearLayout decode;
    public final TextView decodeValue;
    public final LinearLayout doSign;
    public final LinearLayout doh;
    public final TextView dohValue;
    public final TextView functionMore;
    public final LinearLayout information;
    public final ImageView joinQQGroup;
    public final LinearLayout keep;
    public final LinearLayout liveHistory;
    public final LinearLayout liveInlet;
    public final TextView more;
    public final TextView nickName;
    public final LinearLayout player;
    public final TextView playerValue;
    /**
     * A FrameLayout, unlike the LinearLayout settings rows.
     */
    public final FrameLayout property;
    public final LinearLayout proxy;
    public final TextView proxyValue;
    /**
     * The page's one list.
     */
    public final RecyclerView recyclerView;
    public final LinearLayout render;
    public final TextView renderValue;
    public final LinearLayout scale;
    public final TextView scaleValue;
    public final ImageView share;
    public final LinearLayout size;
    public final TextView sizeValue;
    public final ImageView userScan;
    public final LinearLayout version;
    public final TextView versionValue;
    public final TextView vipEndTimeView;
    public final LinearLayout vodHistory;
    /**
     * The image of the vertical ad.
     */
    public final ImageView verticalAd;
    public final LinearLayout wallRefresh;

    /**
     * The parameters follow the field order. Many neighbours share a type (TextView, LinearLayout,
     * ImageView), so swapping two of them still compiles but binds the wrong view.
     */
    public FragmentSettingBinding(CoordinatorLayout root, ImageView avatar, LinearLayout backup, TextView dbName, LinearLayout cache, TextView cacheText, TextView vipDays, CardView historyLayout, LinearLayout decode, TextView decodeValue, LinearLayout doSign, LinearLayout doh, TextView dohValue, TextView functionMore, LinearLayout information, ImageView joinQQGroup, LinearLayout keep, LinearLayout liveHistory, LinearLayout liveInlet, TextView more, TextView nickName, LinearLayout player, TextView playerValue, FrameLayout property, LinearLayout proxy, TextView proxyValue, RecyclerView recyclerView, LinearLayout render, TextView renderValue, LinearLayout scale, TextView scaleValue, ImageView share, LinearLayout size, TextView sizeValue, ImageView userScan, LinearLayout version, TextView versionValue, TextView vipEndTimeView, LinearLayout vodHistory, ImageView verticalAd, LinearLayout wallRefresh) {
        this.root = root;
        this.avatar = avatar;
        this.backup = backup;
        this.dbName = dbName;
        this.cache = cache;
        this.cacheText = cacheText;
        this.vipDays = vipDays;
        this.historyLayout = historyLayout;
        this.decode = decode;
        this.decodeValue = decodeValue;
        this.doSign = doSign;
        this.doh = doh;
        this.dohValue = dohValue;
        this.functionMore = functionMore;
        this.information = information;
        this.joinQQGroup = joinQQGroup;
        this.keep = keep;
        this.liveHistory = liveHistory;
        this.liveInlet = liveInlet;
        this.more = more;
        this.nickName = nickName;
        this.player = player;
        this.playerValue = playerValue;
        this.property = property;
        this.proxy = proxy;
        this.proxyValue = proxyValue;
        this.recyclerView = recyclerView;
        this.render = render;
        this.renderValue = renderValue;
        this.scale = scale;
        this.scaleValue = scaleValue;
        this.share = share;
        this.size = size;
        this.sizeValue = sizeValue;
        this.userScan = userScan;
        this.version = version;
        this.versionValue = versionValue;
        this.vipEndTimeView = vipEndTimeView;
        this.vodHistory = vodHistory;
        this.verticalAd = verticalAd;
        this.wallRefresh = wallRefresh;
    }

    /**
     * Returns the CoordinatorLayout as a plain View, as ActivityBinding requires.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
