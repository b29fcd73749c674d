/*
 * Plays live channels chosen from a group list and a channel list. initView uses the loader's
 * current live source if one is loaded; otherwise it loads a site and continues in the success
 * callback. When the source has no groups yet, setLive fetches and parses it on a background
 * thread. showGroups, setGroup and setChannel then fill each list and select one entry in turn,
 * and the player is released in onDestroy.
 */
package com.zennovio.android.phone.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tvbus.engine.TVCore;
import com.zennovio.android.phone.App;
import com.zennovio.android.phone.R;

import app.activity.handlers.TaskRunnable;
import app.adapter.ChannelAdapter;
import app.adapter.GroupAdapter;
import app.bean.Channel;
import app.bean.Group;
import app.config.Live;
import app.config.Site;
import app.source.LiveParser;
import app.source.LiveSourceLoader;
import app.source.LoadCallback;
import app.source.Preferences;
import app.ui.LayoutChangeListener;
import app.util.ToastUtil;
import base.BaseActivity;
import player.Player;
import util.Util;

import viewbinding.ActivityBinding;
import viewbinding.RootBinding;

/** Live TV: the groups and channels of the current live source; the picked channel plays. */
public class LiveActivity extends BaseActivity {

    public Binding binding;
    public GroupAdapter groupAdapter;
    public ChannelAdapter channelAdapter;
    /**
     * Keeps the video view at a 16:9 height as its width changes.
     */
    public final ViewHelper viewHelper = new ViewHelper();
    public Group group;
    public Channel channel;
    public TVCore tvCore;
    public final Player player = new Player();

    public static void open(Activity activity) {
        activity.startActivity(new Intent(activity, LiveActivity.class));
    }

    @Override
    public ActivityBinding createBinding() {
        return binding = new Binding(getLayoutInflater().inflate(R.layout.activity_live, null));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.group.setLayoutManager(new LinearLayoutManager(this));
        binding.group.setAdapter(groupAdapter = new GroupAdapter(this));
        binding.channel.setLayoutManager(new LinearLayoutManager(this));
        binding.channel.setAdapter(channelAdapter = new ChannelAdapter(this));
        binding.video.addOnLayoutChangeListener(new LayoutChangeListener(this, 1));
        LiveSourceLoader loader = LiveSourceLoader.InstanceHolder.instance;
        if (loader.currentLive != null) {
            setLive(loader.currentLive);
        } else {
            // Without a stored live site the configured default live list is used.
            Site site = loader.getSite();
            if (TextUtils.isEmpty(site.getUrl())) site = Site.create(Preferences.defaultLiveUrl(), 1);
            LiveSourceLoader.load(site, new LoadCallback() {
                @Override
                public void success() {
                    // Reads the loader's currentLive again once loading reports success.
                    setLive(LiveSourceLoader.InstanceHolder.instance.currentLive);
                }

                @Override
                public void error(String msg) {
                    ToastUtil.show(msg);
                }
            });
        }
    }

    public void setLive(Live live) {
        // Returns early on a null source, or when async work completes after the screen has
        // started finishing.
        if (live == null || isFinishing()) return;
        // A source with no groups but a url is fetched and parsed off the main thread. A source
        // with neither reaches showGroups with an empty list.
        if (live.getGroups().isEmpty() && !live.getUrl().isEmpty()) {
            App.execute(() -> {
                try {
                    LiveParser.parse(live, Util.getText(live.getUrl()));
                    App.post(() -> showGroups(live));
                } catch (Throwable e) {
                    App.post(() -> ToastUtil.show(e.getMessage()));
                }
            });
        } else {
            showGroups(live);
        }
    }

    public void showGroups(Live live) {
        if (isFinishing()) return;
        groupAdapter.setItems(live.getGroups());
        // The first group is selected automatically. With no groups, the channel list is left as
        // it was.
        if (!live.getGroups().isEmpty()) setGroup(live.getGroups().get(0));
    }

    public void setGroup(Group group) {
        // Selection is by identity, so only this exact instance is marked even if another group
        // looks the same.
        for (Group item : groupAdapter.items) item.selected = item == group;
        groupAdapter.notifyDataSetChanged();
        this.group = group;
        channelAdapter.setItems(group.getChannels());
    }

    public void setChannel(Channel channel) {
        for (Channel item : channelAdapter.items) item.selected = item == channel;
        channelAdapter.notifyDataSetChanged();
        this.channel = channel;
        binding.channelName.setText(channel.getName());
        if (!channel.getUrl().startsWith("tvbus://")) {
            player.start(channel.getUrl(), 0);
        } else if (tvCore == null) {
            tvCore = new TVCore();
            new Thread(new TaskRunnable(tvCore, 12)).start();
        }
    }

    @Override
    protected void onDestroy() {
        player.release();
        super.onDestroy();
    }

    public static class ViewHelper {
        public void onLayout(LiveActivity activity, View view) {
            // Integer 16:9 math: a width of 1080 gives 1080 * 9 / 16 = 607. Nothing changes while
            // the width is 0 or the height already matches, so the relayout this triggers stops on
            // the next pass. The change is posted rather than applied inside the layout callback.
            int height = view.getWidth() * 9 / 16;
            if (height > 0 && view.getHeight() != height) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = height;
                view.post(() -> view.setLayoutParams(params));
            }
        }
    }

    /**
     * Views of the live layout, looked up once by id.
     */
    public static class Binding extends RootBinding {
        public final View video;
        public final TextView channelName;
        public final RecyclerView group;
        public final RecyclerView channel;

        public Binding(View root) {
            super(root);
            this.video = root.findViewById(R.id.video);
            this.channelName = root.findViewById(R.id.channelName);
            this.group = root.findViewById(R.id.group);
            this.channel = root.findViewById(R.id.channel);
        }
    }
}
