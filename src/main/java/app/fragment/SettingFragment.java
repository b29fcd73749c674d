/*
 * Builds the settings screen: it binds the layout, fills labels from stored settings, the user
 * session and history rows, and passes clicks to small listener objects that each carry this
 * fragment and an integer. Source loads for sites, live and wallpaper start in handleAction and
 * report back through SiteCallback. Another source path comes from onActivityResult, and onAction
 * checks storage permission first. pendingAction is shared state: it travels into picked-file
 * sites and is later read by onActionDone, which hides the loading indicator and may restart the
 * background service. User data is fetched again on each resume or visibility change and drawn by
 * the static updateUserInfo.
 */
package app.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.gson.Gson;
import com.zennovio.android.phone.App;
import com.zennovio.android.phone.R;
import com.zennovio.android.phone.db.AppDatabase;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import app.adapter.HistoryAdapter;
import app.base.BaseFragment;
import app.callback.PermissionCallback;
import app.compat.PermissionCompat;
import app.config.Live;
import app.config.Site;
import viewbinding.ActivityBinding;
import app.databinding.FragmentSettingBinding;
import app.doh.Doh;
import app.listener.ConfigListener;
import app.listener.LiveListener;
import app.listener.ProxyListener;
import app.listener.SiteListener;
import app.bean.Config;
import app.model.UserResponse;
import app.permission.PermissionRequest;
import app.prefs.Prefs;
import app.proxy.ProxyConfig;
import app.service.ServiceHelper;
import app.setting.Settings;
import app.source.CallbackTask;
import app.source.LiveSourceLoader;
import app.source.LoadCallback;
import app.source.Preferences;
import app.source.WallpaperLoader;
import app.state.PlaybackState;
import app.util.CommonUtil;
import app.util.PayInfoRequest;
import app.util.ResourceHelper;
import app.util.ToastUtil;
import app.util.UserSession;

import util.FileUtil;
import util.ImageLoader;
import util.TextFormatter;
import util.Util;

public class SettingFragment extends BaseFragment implements SiteListener, ProxyListener, LiveListener, ConfigListener {

    /**
     * Read by onActionDone to choose a follow-up, and passed as the second argument of Site.create
     * for files picked in onActivityResult.
     */
    public int pendingAction;
    public HistoryAdapter historyAdapter;
    /**
     * Label arrays filled in initView from string resources and indexed by the matching Settings
     * indices; they stay null until initView runs, which onHiddenChanged checks before using them.
     */
    public String[] sizeNames, scaleNames, playerNames, decodeNames, renderNames;
    public static final int DEFAULT_STATE;
    /**
     * Set to true by updateUserInfo once the membership expiry falls more than five years past
     * server time; nothing here resets it to false.
     */
    public boolean isForeverVip = false;
    /**
     * Assigned inside createBinding, so every other method assumes createBinding has already run.
     */
    public FragmentSettingBinding binding;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * Static helper that fills the profile views from the cached UserSession user. A user counts
     * as logged in only when present with code 1; any other state shows the logged-out
     * placeholders. When logged in but with no vip block, no view is touched at all.
     */
    public static void updateUserInfo(SettingFragment fragment) {
        UserResponse user = UserSession.getUser();
        if (user != null && user.getCode() == 1) {
            UserResponse.Data.Vip vip = user.getData().getVip();
            if (vip != null) {
                long vipStartTime = vip.getStartTime();
                // Server time is a decimal string of seconds; the five-year check below multiplies
                // it by 1000 to get milliseconds, which confirms the unit.
                long serverTime = Long.parseLong(user.getServerTime());
                // Whole days since the membership began, in integer seconds divided by 86400; for
                // example a start of 1,000,000 and a server time of 1,172,800 differ by 172,800
                // seconds, which gives 2.
                long days = (serverTime - vipStartTime) / (24 * 60 * 60);
                fragment.binding.vipDays.setText(fragment.getString(R.string.join_days, Long.toString(days)));
                fragment.binding.nickName.setText(vip.getNickname());
                ImageLoader.loadAvatar(TextFormatter.getImageUrl(vip.getAvatar()), fragment.binding.avatar);
                try {
                    long endTime = vip.getExpireTime();
                    // An expiry more than five years after server time counts as permanent membership
                    Calendar futureCalendar = Calendar.getInstance();
                    // Calendar works in milliseconds while the expiry is in seconds, so the server
                    // time is scaled up here and the result is divided back down in the
                    // comparison.
                    futureCalendar.setTimeInMillis(serverTime * 1000L);
                    futureCalendar.add(Calendar.YEAR, 5);
                    if (endTime > futureCalendar.getTimeInMillis() / 1000L) {
                        fragment.binding.vipEndTimeView.setText("尊敬的永久会员");
                        fragment.isForeverVip = true;
                    } else {
                        fragment.binding.vipEndTimeView.setText(TextFormatter.formatTime(endTime));
                    }
                } catch (NumberFormatException e) {
                    e.fillInStackTrace();
                }
            }
        } else {
            // An empty url is passed so the avatar loader shows whatever it uses when no image is
            // given.
            ImageLoader.loadAvatar("", fragment.binding.avatar);
            fragment.binding.nickName.setText("未登录");
            fragment.binding.vipDays.setText("登录后查看");
            fragment.binding.vipEndTimeView.setText("登录后查看");
        }
    }

    @Override
    public ActivityBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment machinery adds the returned root itself.
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        // Look up every required view; the first one not found is reported below
        int missingId = R.id.appBarLayout;
        bind:
        {
            // Some views, such as this one, doSignTitle, infoTitle, userIndex and userInfo, are
            // only checked for presence and are not passed to the binding constructor.
            if (ViewBindings.findChildViewById(view, R.id.appBarLayout) == null) break bind;
            missingId = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(view, R.id.avatar);
            if (avatar == null) break bind;
            missingId = R.id.backup;
            LinearLayout backup = ViewBindings.findChildViewById(view, R.id.backup);
            if (backup == null) break bind;
            missingId = R.id.backupText;
            TextView backupText = ViewBindings.findChildViewById(view, R.id.backupText);
            if (backupText == null) break bind;
            missingId = R.id.cache;
            LinearLayout cache = ViewBindings.findChildViewById(view, R.id.cache);
            if (cache == null) break bind;
            missingId = R.id.cacheText;
            TextView cacheText = ViewBindings.findChildViewById(view, R.id.cacheText);
            if (cacheText == null) break bind;
            missingId = R.id.createTime;
            TextView createTime = ViewBindings.findChildViewById(view, R.id.createTime);
            if (createTime == null) break bind;
            missingId = R.id.cvHistory;
            CardView cvHistory = ViewBindings.findChildViewById(view, R.id.cvHistory);
            if (cvHistory == null) break bind;
            missingId = R.id.decode;
            LinearLayout decode = ViewBindings.findChildViewById(view, R.id.decode);
            if (decode == null) break bind;
            missingId = R.id.decodeText;
            TextView decodeText = ViewBindings.findChildViewById(view, R.id.decodeText);
            if (decodeText == null) break bind;
            missingId = R.id.doSign;
            LinearLayout doSign = ViewBindings.findChildViewById(view, R.id.doSign);
            if (doSign == null) break bind;
            missingId = R.id.doSignTitle;
            if (ViewBindings.findChildViewById(view, R.id.doSignTitle) == null) break bind;
            missingId = R.id.doh;
            LinearLayout doh = ViewBindings.findChildViewById(view, R.id.doh);
            if (doh == null) break bind;
            missingId = R.id.dohText;
            TextView dohText = ViewBindings.findChildViewById(view, R.id.dohText);
            if (dohText == null) break bind;
            missingId = R.id.functionMore;
            TextView functionMore = ViewBindings.findChildViewById(view, R.id.functionMore);
            if (functionMore == null) break bind;
            missingId = R.id.infoTitle;
            if (ViewBindings.findChildViewById(view, R.id.infoTitle) == null) break bind;
            missingId = R.id.information;
            LinearLayout information = ViewBindings.findChildViewById(view, R.id.information);
            if (information == null) break bind;
            missingId = R.id.joinQQGroup;
            ImageView joinQQGroup = ViewBindings.findChildViewById(view, R.id.joinQQGroup);
            if (joinQQGroup == null) break bind;
            missingId = R.id.keep;
            LinearLayout keep = ViewBindings.findChildViewById(view, R.id.keep);
            if (keep == null) break bind;
            missingId = R.id.liveHistory;
            LinearLayout liveHistory = ViewBindings.findChildViewById(view, R.id.liveHistory);
            if (liveHistory == null) break bind;
            missingId = R.id.liveInlet;
            LinearLayout liveInlet = ViewBindings.findChildViewById(view, R.id.liveInlet);
            if (liveInlet == null) break bind;
            missingId = R.id.more;
            TextView more = ViewBindings.findChildViewById(view, R.id.more);
            if (more == null) break bind;
            missingId = R.id.nickName;
            TextView nickName = ViewBindings.findChildViewById(view, R.id.nickName);
            if (nickName == null) break bind;
            missingId = R.id.player;
            LinearLayout player = ViewBindings.findChildViewById(view, R.id.player);
            if (player == null) break bind;
            missingId = R.id.playerText;
            TextView playerText = ViewBindings.findChildViewById(view, R.id.playerText);
            if (playerText == null) break bind;
            missingId = R.id.property;
            FrameLayout property = ViewBindings.findChildViewById(view, R.id.property);
            if (property == null) break bind;
            missingId = R.id.proxy;
            LinearLayout proxy = ViewBindings.findChildViewById(view, R.id.proxy);
            if (proxy == null) break bind;
            missingId = R.id.proxyText;
            TextView proxyText = ViewBindings.findChildViewById(view, R.id.proxyText);
            if (proxyText == null) break bind;
            missingId = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(view, R.id.recycler);
            if (recycler == null) break bind;
            missingId = R.id.render;
            LinearLayout render = ViewBindings.findChildViewById(view, R.id.render);
            if (render == null) break bind;
            missingId = R.id.renderText;
            TextView renderText = ViewBindings.findChildViewById(view, R.id.renderText);
            if (renderText == null) break bind;
            missingId = R.id.scale;
            LinearLayout scale = ViewBindings.findChildViewById(view, R.id.scale);
            if (scale == null) break bind;
            missingId = R.id.scaleText;
            TextView scaleText = ViewBindings.findChildViewById(view, R.id.scaleText);
            if (scaleText == null) break bind;
            missingId = R.id.share;
            ImageView share = ViewBindings.findChildViewById(view, R.id.share);
            if (share == null) break bind;
            missingId = R.id.size;
            LinearLayout size = ViewBindings.findChildViewById(view, R.id.size);
            if (size == null) break bind;
            missingId = R.id.sizeText;
            TextView sizeText = ViewBindings.findChildViewById(view, R.id.sizeText);
            if (sizeText == null) break bind;
            missingId = R.id.userIndex;
            if (ViewBindings.findChildViewById(view, R.id.userIndex) == null) break bind;
            missingId = R.id.userInfo;
            if (ViewBindings.findChildViewById(view, R.id.userInfo) == null) break bind;
            missingId = R.id.userScan;
            ImageView userScan = ViewBindings.findChildViewById(view, R.id.userScan);
            if (userScan == null) break bind;
            missingId = R.id.version;
            LinearLayout version = ViewBindings.findChildViewById(view, R.id.version);
            if (version == null) break bind;
            missingId = R.id.versionText;
            TextView versionText = ViewBindings.findChildViewById(view, R.id.versionText);
            if (versionText == null) break bind;
            missingId = R.id.vipEndTime;
            TextView vipEndTime = ViewBindings.findChildViewById(view, R.id.vipEndTime);
            if (vipEndTime == null) break bind;
            missingId = R.id.vodHistory;
            LinearLayout vodHistory = ViewBindings.findChildViewById(view, R.id.vodHistory);
            if (vodHistory == null) break bind;
            missingId = R.id.voidAd;
            ImageView voidAd = ViewBindings.findChildViewById(view, R.id.voidAd);
            if (voidAd == null) break bind;
            missingId = R.id.wallRefresh;
            LinearLayout wallRefresh = ViewBindings.findChildViewById(view, R.id.wallRefresh);
            if (wallRefresh == null) break bind;
            // Reached only when every lookup succeeded; the root is cast to CoordinatorLayout, so
            // the layout's top element must be one. The new binding is stored in the field and
            // also returned.
            return binding = new FragmentSettingBinding((CoordinatorLayout) view,
                    avatar, backup, backupText, cache, cacheText,
                    createTime, cvHistory, decode, decodeText, doSign,
                    doh, dohText, functionMore, information, joinQQGroup,
                    keep, liveHistory, liveInlet, more,
                    nickName, player, playerText, property,
                    proxy, proxyText, recycler, render,
                    renderText, scale, scaleText, share,
                    size, sizeText, userScan, version,
                    versionText, vipEndTime, vodHistory, voidAd,
                    wallRefresh);
        }
        // Turns the numeric id into its full resource name so the message names the view that is
        // missing from the layout.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initView() {
        this.binding.dbName.setText(AppDatabase.getDate());
        // getSelectedDohIndex falls back to 0, so this shows the first entry when no stored choice
        // matches.
        this.binding.dohValue.setText(getDohNames()[getSelectedDohIndex()]);
        this.binding.versionValue.setText("3.0.231130");
        this.binding.proxyValue.setText(CommonUtil.formatProxy(Settings.getProxy()));
        this.sizeNames = ResourceHelper.getStringArray(R.array.select_size);
        // Each stored index is used directly as an array position, so the Settings value must be
        // smaller than the length of its resource array.
        this.binding.sizeValue.setText(this.sizeNames[Settings.getSizeIndex()]);
        this.scaleNames = ResourceHelper.getStringArray(R.array.select_scale);
        this.binding.scaleValue.setText(this.scaleNames[Settings.getScaleIndex()]);
        this.playerNames = ResourceHelper.getStringArray(R.array.select_player);
        this.binding.playerValue.setText(this.playerNames[Settings.getPlayerIndex()]);
        this.decodeNames = ResourceHelper.getStringArray(R.array.select_decode);
        this.binding.decodeValue.setText(this.decodeNames[Settings.getDecodeIndex()]);
        this.renderNames = ResourceHelper.getStringArray(R.array.select_render);
        this.binding.renderValue.setText(this.renderNames[Settings.getRenderIndex()]);
        this.binding.recyclerView.setHasFixedSize(true);
        // A change duration of 0 stops the item animator from cross-fading rows when
        // notifyDataSetChanged redraws them.
        Objects.requireNonNull(this.binding.recyclerView.getItemAnimator()).setChangeDuration(0);
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // The adapter is stored in a field so refreshHistory can later swap its items.
        this.binding.recyclerView.setAdapter(this.historyAdapter = new HistoryAdapter(new HistoryListener(this)));
        // The screen size is handed to the adapter as its item width and height.
        int[] itemSize = CommonUtil.getScreenSize(getActivity());
        this.historyAdapter.width = itemSize[0];
        this.historyAdapter.height = itemSize[1];
        updateCacheSize();
    }

    /**
     * Finds the position of the stored choice in the current list. indexOf gives -1 when no entry
     * equals it, and Math.max clamps that to 0; for an empty list the result is still 0.
     */
    public int getSelectedDohIndex() {
        List<Doh> dohList = Preferences.Holder.INSTANCE.getDohList();
        Doh selectedDoh = Doh.fromName(Prefs.getString("doh"));
        return Math.max(0, dohList.indexOf(selectedDoh));
    }

    public void refreshHistory() {
        int siteId = Preferences.getSiteId();
        
        // History rows are loaded for the current site id only.
        List historyList = AppDatabase.get().getHistoryDao().find(siteId);
        // The whole history block is hidden when the site has no rows.
        this.binding.historyLayout.setVisibility(historyList.size() < 1 ? View.GONE : View.VISIBLE);
        // Clearing before adding replaces the list instead of appending, so repeated calls from
        // onResume and onHiddenChanged do not duplicate rows.
        this.historyAdapter.items.clear();
        this.historyAdapter.items.addAll(historyList);
        this.historyAdapter.notifyDataSetChanged();
        // The stored ad image is loaded only when the key exists, so the image view keeps its
        // earlier content otherwise.
        if (Hawk.contains("picture_vertical_ad_img")) {
            ImageLoader.load(Hawk.get("picture_vertical_ad_img", ""), binding.verticalAd);
        }

    }

    @Override
    public void initListeners() {
        // Each listener gets this fragment and an integer. The same integers appear with several
        // listener classes, so an action is identified by the pair of class and number, not by the
        // number alone.
        this.binding.proxy.setOnClickListener(new ActionClickListener(this, 0));
        binding.cache.setOnClickListener(new ClickListener(this, 3));
        this.binding.backup.setOnClickListener(new ActionClickListener(this, 9));
        this.binding.version.setOnClickListener(new ActionClickListener(this, 10));
        this.binding.backup.setOnLongClickListener(new ActionLongClickListener(this, 2));
        this.binding.vodHistory.setOnClickListener(new ActionClickListener(this, 11));
        this.binding.version.setOnLongClickListener(new ActionLongClickListener(this, 3));
        this.binding.liveHistory.setOnClickListener(new ActionClickListener(this, 12));
        this.binding.player.setOnLongClickListener(new ActionLongClickListener(this, 4));
        this.binding.wallRefresh.setOnClickListener(new ActionClickListener(this, 13));
        this.binding.player.setOnClickListener(new ClickListener(this, 0));
        this.binding.decode.setOnClickListener(new ActionClickListener(this, 1));
        this.binding.render.setOnClickListener(new ClickListener(this, 1));
        this.binding.scale.setOnClickListener(new ActionClickListener(this, 2));
        this.binding.size.setOnClickListener(new ClickListener(this, 2));
        this.binding.doh.setOnClickListener(new ActionClickListener(this, 3));
        this.binding.vodHistory.setOnLongClickListener(new ActionLongClickListener(this, 0));
        this.binding.liveHistory.setOnLongClickListener(new ActionLongClickHandler(this, 0));
        this.binding.wallRefresh.setOnLongClickListener(new ActionLongClickListener(this, 1));
        this.binding.more.setOnClickListener(new ActionClickListener(this, 4));
        this.binding.keep.setOnClickListener(new ActionClickListener(this, 5));
        this.binding.more.setOnClickListener(new ClickListener(this, 4));
        this.binding.liveInlet.setOnClickListener(new ActionClickListener(this, 6));
        this.binding.property.setOnClickListener(new ClickListener(this, 5));
        this.binding.property.setOnLongClickListener(new ActionLongClickHandler(this, 1));
        this.binding.functionMore.setOnClickListener(new ClickListener(this, 6));
        this.binding.doSign.setOnClickListener(new ActionClickListener(this, 7));
        this.binding.joinQQGroup.setOnClickListener(new ClickListener(this, 7));
        this.binding.userScan.setOnClickListener(new ActionClickListener(this, 8));
        this.binding.information.setOnClickListener(new ClickListener(this, 8));
        this.binding.share.setOnClickListener(new ClickListener(this, 9));
    }

    /**
     * Routes a source to its loader by type: 2 for wallpaper, 1 for live and 0 for the main site
     * config. Each known type shows the loading indicator and reports to a fresh SiteCallback. An
     * unknown type does nothing and shows no indicator.
     */
    public void handleAction(Site site) {
        switch (site.getType()) {
            case 2:
                ToastUtil.showLoading(getActivity());
                SiteCallback callback = new SiteCallback(this);
                // The shared wallpaper loader is given the site before load is called, so this
                // order must stay.
                WallpaperLoader loader = WallpaperLoader.InstanceHolder.instance;
                loader.setSite(site);
                loader.load(callback);
                return;
            case 1:
                ToastUtil.showLoading(getActivity());
                LiveSourceLoader.load(site, new SiteCallback(this));
                return;
            case 0:
                ToastUtil.showLoading(getActivity());
                Preferences.start(site, new SiteCallback(this));
                return;
            default:
                return;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9999 is the request code for picking a file; any other result is ignored here.
        if (resultCode == Activity.RESULT_OK && requestCode == 9999) {
            onAction(Site.create("file:/" + FileUtil.getPath(getContext(), data.getData()).replace(Util.getRootPath(), ""), pendingAction));
        }
    }

    /**
     * Names are built in list order, so the index from getSelectedDohIndex maps onto this array.
     */
    public String[] getDohNames() {
        List<String> names = new ArrayList<>();
        for (Doh d : Preferences.Holder.INSTANCE.getDohList()) names.add(d.getName());
        return names.toArray(new String[0]);
    }

    @Override
    public void onAction(Site site) {
        // Only file urls need storage access. A nonzero check result leads to a permission request
        // whose callback keeps the site and the code 10. All other urls, and file urls that
        // already have access, go straight to handleAction.
        if (site.getUrl().startsWith("file") && PermissionCompat.checkPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != 0) {
            new PermissionRequest(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).onComplete(new PermissionCallback(this, site, 10));
        } else {
            handleAction(site);
        }
    }

    @Override
    public void onProxyChanged(String proxyUrl) {
        // The player is released before its reference is cleared below, so its resources are freed
        // and not just dropped.
        if (PlaybackState.player != null) {
            PlaybackState.player.release();
        }
        // Cached sources are cleared so the reload below fetches them again through the new proxy.
        PlaybackState.liveCache = null;
        PlaybackState.siteCache = null;
        PlaybackState.wallCache = null;
        PlaybackState.dohCache = null;
        PlaybackState.player = null;
        // The proxy is stored first and then applied, so Preferences.start already uses it.
        Prefs.put("proxy", proxyUrl);
        ProxyConfig.Holder.INSTANCE.setProxy(proxyUrl);
        ToastUtil.showLoading(getActivity());
        // After a proxy change the default site is always reloaded, whichever site was active
        // before.
        Preferences.start(Site.defaultSite(), new SiteCallback(this));
        this.binding.proxyValue.setText(CommonUtil.formatProxy(proxyUrl));
        ToastUtil.showToast(CommonUtil.formatProxy(proxyUrl));
    }

    
    @Override
    public void onResume() {
        // 调用父类的 onResume 方法
        super.onResume();
        // Each time the screen returns, the user data is fetched again and the history is rebuilt.
        fetchUserInfo();
        refreshHistory();
        Log.d("TAG", "onResume: 我被执行了");
    }

    /**
     * Static completion step chosen by pendingAction. Values 0 to 2 refresh the cache label and
     * hide the loading indicator. Value 0 also releases and restarts the service, and value 1 only
     * starts it. Any other value does nothing, so the loading indicator stays on screen.
     */
    public static void onActionDone(SettingFragment fragment)
    {
        switch (fragment.pendingAction)
        {

            case 0:
                fragment.updateCacheSize();
                ToastUtil.hideLoading();
                ServiceHelper.release();
                ServiceHelper.init();
                break;
            case 1:
                fragment.updateCacheSize();
                ToastUtil.hideLoading();
                ServiceHelper.init();
                break;
            case 2:
                fragment.updateCacheSize();
                ToastUtil.hideLoading();
                break;
        }
    }

    @Override
    public void onChanged() {
    }

    @Override
    public void onLiveSelected(Live live) {
        // The chosen channel source is handed to the shared live loader; no reload starts here.
        LiveSourceLoader.InstanceHolder.instance.setCurrentLive(live);
    }

    public void updateCacheSize() {
        // The cache size is worked out by a CallbackTask run through App.execute, and the text it
        // produces is written into the cache label. The code is 10.
        App.execute(new CallbackTask(new LoadCallback() {
            @Override
            public final void success(String text) {
                SettingFragment.this.binding.cacheText.setText(text);
            }
        }, 10));
    }

    public void fetchUserInfo() {
        new PayInfoRequest().request(new PayInfoRequest.PayInfoCallback() {
            @Override
            public void onSuccess(String response) {
                // Gson returns null for an empty body, which both checks below handle by doing
                // nothing.
                UserResponse user = new Gson().fromJson(response, UserResponse.class);
                if (user != null && user.getCode() == 1) {
                    // Code 1 replaces the cached user before updateUserInfo reads it back from the
                    // session.
                    UserSession.setUser(user);
                    updateUserInfo(SettingFragment.this);
                } else if (user != null && user.getCode() == 401) {
                    // Code 401 clears the session so later reads see no user; the profile views
                    // are not reset here and keep their previous text until updateUserInfo runs
                    // again. Any other code is ignored.
                    UserSession.setUser(null);
                    ToastUtil.showToast("token已失效~请重新登录!");
                }
            }

            @Override
            public void onFailure(String error) {
                // A failed request only shows the error text; the cached user stays as it was.
                ToastUtil.showToast(error);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Runs whether the fragment is being hidden or shown.
        fetchUserInfo();
        refreshHistory();
        // The labels are refreshed only when the fragment becomes visible and initView has already
        // filled the name arrays.
        if (!hidden && playerNames != null && decodeNames != null) {
            binding.dohValue.setText(getDohNames()[getSelectedDohIndex()]);
            binding.playerValue.setText(playerNames[Settings.getPlayerIndex()]);
            binding.decodeValue.setText(decodeNames[Settings.getDecodeIndex()]);
            updateCacheSize();
        }
    }

    @Override
    public void onConfigChanged(Config config) {
        // The new config is saved before the service is released, so a later start reads the saved
        // config.
        Preferences.Holder.INSTANCE.saveConfig(config);
        ServiceHelper.release();
    }
}
