/*
 * Runs the app's main screen: it puts a home page and a Mine page into one container and shows one
 * of them at a time, switched by the bottom navigation. Start-up fetches a basic config on a
 * background thread, applies it when one is parsed, and then reloads data whatever the outcome,
 * which loads the default site's config. A subscriber registered in initEvent and unregistered in
 * onDestroy turns each URL event from the message bus into a config load for that URL. Live
 * playback either reuses a loaded live source or looks one up off the main thread, and incoming
 * share or view intents are routed to the collect or video screens.
 */
package com.zennovio.android.phone.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zennovio.android.phone.App;
import com.zennovio.android.phone.R;
import com.zennovio.android.phone.db.AppDatabase;

import app.activity.handlers.LiveOpenHandler;
import app.activity.handlers.MainIntentHandler;
import app.activity.handlers.TaskRunnable;
import app.config.BasicConfig;
import app.config.Site;
import app.fragment.HomeFragment;
import app.fragment.SettingFragment;
import app.prefs.Prefs;
import app.source.ConfigLoader;
import app.source.LiveSourceLoader;
import app.source.LoadCallback;
import app.source.Preferences;
import base.BaseActivity;
import event.MessageBus;

import message.UrlEvent;
import netutil.Http;

import okhttp3.Response;
import support.PermissionRequest;
import update.UpdateDialog;
import util.TextFormatter;

import viewbinding.ActivityBinding;
import viewbinding.RootBinding;

/** The launcher: home and Mine pages; loads the basic config, then the current VOD config. */
public class MainActivity extends BaseActivity {
    /** True for a short while after a reload starts, so repeated reloads are dropped. */
    public boolean refreshing;
    /**
     * One instance is kept so that onDestroy unregisters the same subscriber that initEvent
     * registered.
     */
    public final Refresher refresher = new Refresher(this);
    public Binding binding;
    public HomeFragment homeFragment;
    public SettingFragment mineFragment;

    public static final class Binding extends RootBinding {
        public final BottomNavigationView navigation;

        Binding(View root) {
            super(root);
            navigation = root.findViewById(R.id.navigation);
        }
    }

    /**
     * Passes message-bus events to loadConfig: a UrlEvent becomes a site built from its URL with
     * type 0, and any other event is ignored.
     */
    public static final class Refresher implements MessageBus.Subscriber {
        public final MainActivity outer;

        Refresher(MainActivity outer) {
            this.outer = outer;
        }

        @Override
        public void onEvent(Object event) {
            if (event instanceof UrlEvent) outer.loadConfig(Site.create(((UrlEvent) event).getUrl(), 0));
        }
    }

    @Override
    public ActivityBinding createBinding() {
        return binding = new Binding(getLayoutInflater().inflate(R.layout.activity_main, null));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        FragmentManager fm = getSupportFragmentManager();
        // Runs only on first creation, because after a restore the fragment manager re-adds both
        // pages itself and adding them again would stack duplicates under the same tags.
        if (savedInstanceState == null) {
            fm.beginTransaction().add(R.id.container, new HomeFragment(), "home").add(R.id.container, new SettingFragment(), "mine").commitNow();
        }
        // The tag lookups work in both cases, since commitNow has already applied the adds by this
        // point.
        homeFragment = (HomeFragment) fm.findFragmentByTag("home");
        mineFragment = (SettingFragment) fm.findFragmentByTag("mine");
    }

    /** The page of the selected tab is shown once both pages have their views (the Mine page needs its view when hidden). */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        show(binding.navigation.getSelectedItemId() == R.id.nav_mine ? mineFragment : homeFragment);
    }

    @Override
    public void initListeners() {
        // Returning true lets the tapped item show as selected.
        binding.navigation.setOnNavigationItemSelectedListener(item -> {
            show(item.getItemId() == R.id.nav_mine ? mineFragment : homeFragment);
            return true;
        });
    }

    @Override
    public void initEvent() {
        // Paired with the unregister in onDestroy.
        MessageBus.getDefault().register(refresher);
        initConfig();
        // The update check runs unless the "update" preference has been set to false, and it
        // defaults to true.
        if (Prefs.getBoolean("update", true)) UpdateDialog.check(this, false);
    }

    private void show(Fragment fragment) {
        // Hides whichever page is not the target and then shows the target, so show(homeFragment)
        // hides mineFragment and the reverse; commitNow applies the change at once.
        getSupportFragmentManager().beginTransaction().hide(fragment == homeFragment ? mineFragment : homeFragment).show(fragment).commitNow();
    }

    public void initConfig() {
        // Both outcomes call reloadData, so the site config still loads when the basic config
        // fails.
        LoadCallback callback = new LoadCallback() {
            @Override
            public void success() {
                reloadData();
            }

            @Override
            public void error(String msg) {
                reloadData();
            }
        };
        // The request runs on App's background executor, and each callback is posted back to the
        // main thread.
        App.execute(() -> {
            try (Response response = Http.newCall(TextFormatter.format("api/config/basic")).execute()) {
                BasicConfig config = App.instance.gson.fromJson(response.body().string(), BasicConfig.class);
                // When the body parses to null, applyConfig is skipped but startup still goes on
                // through success.
                if (config == null) App.post(callback::success);
                else ConfigLoader.InstanceHolder.instance.applyConfig(config, callback);
            } catch (Exception e) {
                // Any network or parse failure also reports success, so reloadData always follows.
                App.post(callback::success);
            }
        });
    }

    public void reloadData() {
        if (refreshing) return;
        // Set before the delayed task is posted, so any second call arriving within that window
        // returns at the guard above.
        refreshing = true;
        App.postDelayed(new TaskRunnable(this, 0), 1000);
        loadConfig(Site.defaultSite());
    }

    public void loadConfig(Site site) {
        // MainIntentHandler receives the result of loading this site on behalf of this activity.
        Preferences.start(site, new MainIntentHandler(this));
    }

    public void openLive() {
        // A live source that is already loaded opens straight away; otherwise the stored site with
        // id 1 is read off the main thread, with a fallback to a site built from the default live
        // URL with type 1, and it is loaded back on the main thread.
        if (LiveSourceLoader.InstanceHolder.instance.currentLive != null) {
            LiveActivity.open(this);
            return;
        }
        App.execute(() -> {
            Site site = AppDatabase.get().siteDao().find(1);
            Site live = site != null ? site : Site.create(Preferences.defaultLiveUrl(), 1);
            App.post(() -> LiveSourceLoader.load(live, new LiveOpenHandler(this)));
        });
    }

    public void handleIntent(Intent intent) {
        if (intent == null) return;
        String text = intent.getStringExtra(Intent.EXTRA_TEXT);
        Uri data = intent.getData();
        // Shared text goes to CollectActivity, and a view intent with a URI plays that URI
        // directly, using "push_agent" as the key, the whole URI as the id and its last path
        // segment as the name.
        if (Intent.ACTION_SEND.equals(intent.getAction()) && !TextUtils.isEmpty(text)) {
            CollectActivity.start(this, text);
        } else if (Intent.ACTION_VIEW.equals(intent.getAction()) && data != null) {
            VideoActivity.start(this, "push_agent", data.toString(), data.getLastPathSegment(), null, null, false);
        }
        // Replaces the intent with an empty one so that the same share or link is not handled
        // again later through getIntent.
        setIntent(new Intent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the grant result on to PermissionRequest so that a pending request can finish.
        PermissionRequest.onResult(requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        MessageBus.getDefault().unregister(refresher);
        super.onDestroy();
    }
}
