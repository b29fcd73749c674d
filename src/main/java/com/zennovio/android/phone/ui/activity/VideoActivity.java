/*
 * Shows a video's detail and plays it. initView sets up the adapters and the view model and then
 * calls onRefresh; the view model's observers drive the rest of the flow. setDetail loads or
 * creates the history record and picks a line and an episode, setEpisode asks the view model to
 * play, startPlay resolves the address (through a parser for mode 1), and play starts the player
 * at the saved position. refreshProgress writes the position and duration into the history and
 * moves on to the next episode when one ends. The history record is shared state, saved when play
 * starts, on pause and before another video is opened.
 */
package com.zennovio.android.phone.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zennovio.android.phone.App;
import com.zennovio.android.phone.R;
import com.zennovio.android.phone.db.AppDatabase;
import com.zennovio.android.phone.ui.custom.MessageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import adapter.ResultAdapter;
import app.activity.handlers.ClickHandler;
import app.activity.handlers.TaskRunnable;
import app.adapter.EpisodeAdapter;
import app.adapter.ItemAdapter;
import app.adapter.LineAdapter;
import app.adapter.SourceAdapter;
import app.bean.Episode;
import app.bean.Keep;
import app.bean.Line;
import app.bean.Site;
import app.bean.Source;
import app.bean.Subtitle;
import app.bean.Video;
import app.dialog.ReportDialog;
import app.dialog.SubtitleDialog;
import app.dialog.SubtitleSettings;
import app.dialog.VideoDialog;
import app.fragment.EpisodeFragment;
import app.input.CallbackDispatcher;
import app.model.Flag;
import app.model.History;
import app.model.Result;
import app.model.VideoItem;
import app.player.PlayerSession;
import app.prefs.Prefs;
import app.setting.Settings;
import app.source.Preferences;
import app.ui.LayoutChangeListener;
import app.util.ToastUtil;
import app.viewmodel.PlayerViewModel;
import base.BaseActivity;
import danmakuconfig.DanmakuConfig;
import dialog.SubtitleFragment;
import input.PanelController;
import master.flame.danmaku.ui.widget.DanmakuView;
import model.Item;
import player.Player;
import player.PlayerHolder;
import util.ClockView;
import util.Util;
import viewbinding.ActivityBinding;
import viewbinding.RootBinding;

/** The player: a video's detail, its lines and episodes, and the place kept in the history. */
public class VideoActivity extends BaseActivity implements ClockView.Listener, EpisodeAdapter.OnEpisodeListener, LineAdapter.OnLineListener,
        SourceAdapter.OnSourceListener, ItemAdapter.OnItemClickListener, VideoDialog.Callback,
        SubtitleFragment.Callback, SubtitleSettings.Callback, SubtitleDialog.Callback {
    public Binding binding;
    public final Player player = new Player();
    /**
     * Holds the speed and scale choices and the time formatting used by the labels, and applies
     * them to the player.
     */
    public final PlayerSession session = new PlayerSession(player);
    public final DanmakuConfig danmakuConfig = new DanmakuConfig();
    public final DetailView detailView = new DetailView();
    public final ViewHelper viewHelper = new ViewHelper();
    /**
     * Shows a toast naming the reason the user picked in the report dialog.
     */
    public final ReportDialog.Listener listener = reason -> ToastUtil.show(getString(R.string.video_report_done, reason));
    public ResultAdapter resultAdapter;
    public LineAdapter lineAdapter;
    public EpisodeAdapter episodeAdapter;
    public PlayerViewModel viewModel;
    public ClockView clock;
    public SettingDialog dialog;
    public boolean fullscreen;
    /**
     * Starts true to match the controls being visible when the layout first appears.
     */
    public boolean controlsShown = true;
    public boolean extraEnabled;
    /** Switch to the next line by itself when one gives nothing to play; off once the user picks. */
    public boolean autoSwitch = true;
    /**
     * key and id name the current site and video, and the history record uses key + "@@@" + id as
     * its key.
     */
    public String key;
    public String id;
    public List<Flag> flags = new ArrayList<>();
    public Flag flag;
    public Episode episode;
    /**
     * The parser chosen in the setting sheet; when it is null, startPlay uses the first preference
     * entry that has a url.
     */
    public Source parse;
    private History history;
    /**
     * These runnables are kept in fields so that the same instance can be removed before it is
     * posted again and removed once more in onDestroy.
     */
    private final Runnable hideControls = () -> setControlsShown(false);
    private final Runnable hideInfo = () -> binding.info.setVisibility(View.GONE);

    public static final class Binding extends RootBinding {
        public final SwipeRefreshLayout swipeLayout;
        public final View video;
        public final DanmakuView danmakuView;
        public final TextView info;
        public final TextView clock;
        public final TextView position;
        public final Control control;
        public final TextView name;
        public final TextView detail;
        public final MessageView messageView;
        public final RecyclerView flagList;
        public final RecyclerView episodeList;
        public final TextView episodeMore;
        public final View episodeGrid;
        public final RecyclerView list;

        Binding(View root) {
            super(root);
            swipeLayout = root.findViewById(R.id.swipeLayout);
            video = root.findViewById(R.id.video);
            danmakuView = root.findViewById(R.id.danmakuView);
            info = root.findViewById(R.id.info);
            clock = root.findViewById(R.id.clock);
            position = root.findViewById(R.id.position);
            control = new Control(root.findViewById(R.id.control));
            name = root.findViewById(R.id.name);
            detail = root.findViewById(R.id.detail);
            messageView = root.findViewById(R.id.messageView);
            flagList = root.findViewById(R.id.flagList);
            episodeList = root.findViewById(R.id.episodeList);
            episodeMore = root.findViewById(R.id.episodeMore);
            episodeGrid = root.findViewById(R.id.episodeGrid);
            list = root.findViewById(R.id.list);
        }
    }

    public static final class Control {
        public final View root;
        public final Action action;
        public final TextView extraView;

        Control(View root) {
            this.root = root;
            action = new Action(root);
            extraView = root.findViewById(R.id.extraView);
        }
    }

    public static final class Action {
        public final TextView play, full, refresh, reverse, keep, loop, speed, scale, ending, change, report, setting, reset, danmu, subtitle;

        Action(View root) {
            play = root.findViewById(R.id.play);
            full = root.findViewById(R.id.full);
            refresh = root.findViewById(R.id.refresh);
            reverse = root.findViewById(R.id.reverse);
            keep = root.findViewById(R.id.keep);
            loop = root.findViewById(R.id.loop);
            speed = root.findViewById(R.id.speed);
            scale = root.findViewById(R.id.scale);
            ending = root.findViewById(R.id.ending);
            change = root.findViewById(R.id.change);
            report = root.findViewById(R.id.report);
            setting = root.findViewById(R.id.setting);
            reset = root.findViewById(R.id.reset);
            danmu = root.findViewById(R.id.danmu);
            subtitle = root.findViewById(R.id.subtitle);
        }
    }

    public final class DetailView {
        /**
         * Builds "tag · extra · resume time" from only the parts that apply; when the tag is empty
         * the leading " · " is removed, so an empty tag with extra on gives just the extra label.
         */
        public void bind(model.Result result, boolean extra, int position) {
            StringBuilder text = new StringBuilder(result.getTag());
            if (extra) text.append(" · ").append(getString(R.string.video_extra));
            if (position > 0) text.append(" · ").append(getString(R.string.video_resume, session.formatTime(position)));
            binding.detail.setText(text.toString().replaceFirst("^ · ", ""));
        }
    }

    public static final class ViewHelper {
        public void onLayout(VideoActivity activity, View video) {
            View danmaku = activity.binding.danmakuView;
            // The height is changed and a relayout requested only when the heights differ, so the
            // layout callbacks that follow stop once the overlay matches the video.
            if (danmaku.getLayoutParams() != null && danmaku.getLayoutParams().height != video.getHeight()) {
                danmaku.getLayoutParams().height = video.getHeight();
                danmaku.requestLayout();
            }
        }
    }

    /**
     * A bottom sheet listing parser sources built from the preference entries; a tap goes through
     * SourceAdapter to onSourceClick on the activity.
     */
    public static class SettingDialog extends BottomSheetDialogFragment {
        private RecyclerView list;

        @Override
        public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, Bundle savedInstanceState) {
            VideoActivity activity = (VideoActivity) requireActivity();
            List<Source> sources = new ArrayList<>();
            for (JsonElement entry : Preferences.Holder.INSTANCE.getEntries()) {
                // Entries that are not objects or that have no url are skipped, and a missing name
                // falls back to the url.
                if (!entry.isJsonObject() || !entry.getAsJsonObject().has("url")) continue;
                String url = entry.getAsJsonObject().get("url").getAsString();
                String name = entry.getAsJsonObject().has("name") ? entry.getAsJsonObject().get("name").getAsString() : url;
                Source source = new Source(name, url);
                // Marks the row equal to the current parser, so that parser shows as selected when
                // the sheet opens.
                source.selected = source.equals(activity.parse);
                sources.add(source);
            }
            list = new RecyclerView(inflater.getContext());
            list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
            list.setAdapter(new SourceAdapter(activity, 0, sources));
            T0(activity.extraEnabled);
            return list;
        }

        public void T0(boolean extraEnabled) {
            if (list != null) list.setVisibility(extraEnabled ? View.VISIBLE : View.GONE);
        }
    }

    public static void start(Activity activity, String key, String id, String name, String pic) {
        // Opens the player with no mark and without the automatic search.
        start(activity, key, id, name, pic, null, false);
    }

    public static void start(Activity activity, String key, String id, String name, String pic, String mark, boolean collect) {
        activity.startActivity(new Intent(activity, VideoActivity.class).putExtra("key", key).putExtra("id", id).putExtra("name", name)
                .putExtra("pic", pic).putExtra("mark", mark).putExtra("collect", collect));
    }

    @Override
    public ActivityBinding createBinding() {
        return binding = new Binding(getLayoutInflater().inflate(R.layout.activity_video, null));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        key = getIntent().getStringExtra("key");
        id = getIntent().getStringExtra("id");
        binding.name.setText(getIntent().getStringExtra("name"));
        binding.flagList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.flagList.setAdapter(lineAdapter = new LineAdapter(this));
        binding.episodeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.episodeList.setAdapter(episodeAdapter = new EpisodeAdapter(this, new ArrayList<>()));
        episodeAdapter.kind = 13;
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setAdapter(resultAdapter = new ResultAdapter(this));
        session.setScale(Settings.getScaleIndex());
        // The subtitle size falls back to 16 when none is stored.
        player.subtitleSize = Prefs.getInt("subtitle", 16);
        binding.control.action.speed.setText(session.getSpeedText());
        binding.control.action.scale.setText(session.getScaleText());
        clock = ClockView.create(binding.clock).setListener(this);
        // applyDanmu sets the overlay's visibility and updateDanmu sets the button state, both
        // from the same setting.
        applyDanmu();
        updateDanmu();
        viewModel = new ViewModelProvider(this).get(PlayerViewModel.class);
        viewModel.detail.observe(this, this::setDetail);
        viewModel.result.observe(this, new CallbackDispatcher(this, 13));
        viewModel.result.observe(this, this::startPlay);
        viewModel.episode.observe(this, this::onEpisodeSelected);
        // Starts the first detail request, whose result arrives in setDetail.
        onRefresh();
    }

    @Override
    public void initListeners() {
        Action action = binding.control.action;
        View[] views = {binding.name, action.play, action.full, action.refresh, action.reverse, action.keep, action.loop, action.speed,
                action.scale, action.ending, action.change, action.report, action.setting, action.reset, action.danmu};
        // Each view gets a ClickHandler whose kind is its index in this array, except the last one
        // (danmu, index 14), which gets 15; the order of the array therefore fixes each button's
        // kind, and inserting a view would shift the kinds of every view after it.
        for (int kind = 0; kind < views.length; kind++) views[kind].setOnClickListener(new ClickHandler(this, kind == 14 ? 15 : kind));
        action.subtitle.setOnClickListener(v -> onSubtitle());
        binding.swipeLayout.setOnRefreshListener(this::onRefresh);
        binding.video.addOnLayoutChangeListener(new app.ui.LayoutChangeListener(this, 2));
        // Tapping the video toggles the controls.
        binding.video.setOnClickListener(v -> setControlsShown(!controlsShown));
        new PanelController(binding.episodeMore, binding.episodeGrid);
    }

    public History getHistory() {
        return history;
    }

    public void onRefresh() {
        binding.swipeLayout.setRefreshing(true);
        viewModel.detail(key, id, getIntent().getStringExtra("name"));
    }

    private void setDetail(Result result) {
        binding.swipeLayout.setRefreshing(false);
        // An empty result shows the reply's message, or a default text when the message is empty,
        // and stops there.
        if (result.getList().isEmpty()) {
            ToastUtil.show(result.getMessage().isEmpty() ? getString(R.string.video_empty) : result.getMessage());
            return;
        }
        VideoItem item = result.getList().get(0);
        String name = item.getNameOr(getIntent().getStringExtra("name"));
        binding.name.setText(name);
        // Looks the record up under the current cid and key@@@id; a stored record brings back its
        // line, episode URL and position.
        history = AppDatabase.get().getHistoryDao().find(Preferences.getCid(), key + "@@@" + id);
        flags = item.getFlags();
        if (history == null) {
            history = new History();
            history.setKey(key + "@@@" + id);
            history.setCid(Preferences.getCid());
            history.setName(name);
            history.setPic(item.getPicOr(getIntent().getStringExtra("pic")));
            history.putFlags(flags);
        }
        // A mark passed in the intent replaces the remark, even on a stored record.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("mark"))) history.setRemark(getIntent().getStringExtra("mark"));
        binding.control.action.keep.setActivated(AppDatabase.get().keepDao().find(Preferences.getCid(), history.getKey()) != null);
        // Each new detail turns automatic line switching back on.
        autoSwitch = true;
        if (flags.isEmpty()) {
            ToastUtil.show(getString(R.string.video_no_play));
            return;
        }
        int index = 0;
        // The last line whose name matches the stored line wins; with no match the index stays at
        // 0, the first line.
        for (int i = 0; i < flags.size(); i++) if (flags.get(i).getName().equals(history.getFlag())) index = i;
        setFlag(flags.get(index));
        Episode found = flag.find(history.getEpisodeUrl());
        // Falls back to the line's first episode when the stored episode URL is not in it.
        setEpisode(found != null ? found : flag.getEpisodes().get(0));
        // With the collect extra set, the same name is searched on the other sites and results
        // only fill the list.
        if (getIntent().getBooleanExtra("collect", false)) search(name, true);
    }

    public void setFlag(Flag flag) {
        this.flag = flag;
        List<Line> lines = new ArrayList<>();
        // Lines are marked selected by identity with the chosen Flag.
        for (Flag f : flags) lines.add(new Line(f.getName(), f == flag));
        lineAdapter.setItems(lines);
        // Uses the episode as it was before this call, which is still null straight after open.
        for (Episode e : flag.getEpisodes()) e.selected = e.equals(episode);
        episodeAdapter.setItems(flag.getEpisodes());
        // The grid is rebuilt on each line change so it lists this line's episodes.
        showEpisodeGrid();
    }

    public void setEpisode(Episode episode) {
        // Does nothing until a line has been chosen.
        if (flag == null) return;
        // The position resets only when moving to a different episode; when this.episode is null,
        // as on first load or after open, the stored position is kept so playback resumes.
        if (this.episode != null && !episode.getUrl().equals(history.getEpisodeUrl())) history.setPosition(0);
        this.episode = episode;
        episodeAdapter.setActive(episode);
        binding.episodeList.scrollToPosition(episodeAdapter.getActivePosition());
        // The line and URL are recorded before the play request, so any save from here on points
        // at this episode.
        history.setFlag(flag.getName());
        history.setEpisodeUrl(episode.getUrl());
        player.setEnding(0);
        binding.control.action.ending.setText(R.string.video_ending);
        binding.swipeLayout.setRefreshing(true);
        // The reply comes back through the result observers registered in initView.
        viewModel.play(key, flag.getName(), episode.getUrl());
    }

    /** After CallbackDispatcher 13 applied the reply: plays its address, or for mode 1 the address that the parser answers for it. */
    private void startPlay(model.Result result) {
        String url = result.getPlaylist().getUrl();
        binding.messageView.setText(result.getMessage());
        // Anything other than mode 1, or an empty address, goes straight to play, where an empty
        // address may switch lines.
        if (result.getMode() != 1 || url.isEmpty()) {
            play(url);
            return;
        }
        String parser = parse != null ? parse.getUrl() : "";
        for (JsonElement entry : Preferences.Holder.INSTANCE.getEntries()) {
            // Because the test checks parser.isEmpty(), only the first entry that has a url is
            // taken, and none at all when a parser was chosen.
            if (parser.isEmpty() && entry.isJsonObject() && entry.getAsJsonObject().has("url")) parser = entry.getAsJsonObject().get("url").getAsString();
        }
        // The address is appended as it is to the parser URL.
        String request = parser + url;
        App.execute(() -> {
            String media;
            try {
                // The parser's answer must be a JSON object with a url field; any failure to fetch
                // or parse it gives an empty address, which play treats as nothing to play.
                media = JsonParser.parseString(Util.getText(request)).getAsJsonObject().get("url").getAsString();
            } catch (Exception e) {
                media = "";
            }
            String found = media;
            App.post(() -> {
                // Compared by identity with resultAdapter.result, so an answer that arrives after
                // a newer reply, or after the activity starts finishing, is dropped.
                if (!isFinishing() && result == resultAdapter.result) play(found);
            });
        });
    }

    private void play(String url) {
        if (url.isEmpty()) {
            // Switches to the next line only while autoSwitch is on and a later line exists; with
            // 3 lines on index 2 the test 2 < 2 fails, so the automatic switch never wraps back to
            // the first line.
            if (autoSwitch && flags.indexOf(flag) < flags.size() - 1) onChange();
            else ToastUtil.show(getString(R.string.video_no_play));
            return;
        }
        // Starts at the position saved in the history.
        player.start(url, history.getPosition());
        player.setSpeed(session.getSpeed());
        // Saved each time playback starts.
        history.save();
        clock.start();
        updatePlay();
    }

    @Override
    public void onEpisodeSelected(Episode episode) {
        // A null pick, or the episode already playing, is ignored.
        if (episode == null || episode.equals(this.episode)) return;
        // Any pick by the user stops automatic line switching.
        autoSwitch = false;
        setEpisode(episode);
    }

    @Override
    public void onLineClick(Line line) {
        for (Flag f : flags) {
            // Skips the lines with other names and the current line itself.
            if (!f.getName().equals(line.getName()) || f == flag) continue;
            autoSwitch = false;
            switchFlag(f);
        }
    }

    private void switchFlag(Flag f) {
        // Computed before setFlag changes flag; an episode that is not found (-1) becomes index 0.
        int position = flag == null ? 0 : Math.max(0, flag.getEpisodes().indexOf(episode));
        setFlag(f);
        // The episode index is kept but clamped, so index 7 on a line with 5 episodes plays index
        // 4; a line with no episodes is only selected.
        if (!f.getEpisodes().isEmpty()) setEpisode(f.getEpisodes().get(Math.min(position, f.getEpisodes().size() - 1)));
    }

    public void onChange() {
        if (flags.size() < 2) {
            ToastUtil.show(getString(R.string.video_change_none));
            return;
        }
        // Wraps around, so with 3 lines the last one moves to the first.
        switchFlag(flags.get((flags.indexOf(flag) + 1) % flags.size()));
    }

    @Override
    public void onSourceClick(int type, Source source) {
        // parse follows the selected flag as SourceAdapter left it, so tapping the chosen source
        // clears it.
        parse = source.selected ? source : null;
        // Plays the current episode again so the new parser applies; since the URL is unchanged,
        // the position is kept.
        if (episode != null) setEpisode(episode);
    }

    public void search(String name, boolean auto) {
        resultAdapter.clear();
        // The sites are copied on the main thread before the background search reads them.
        List<Site> sites = new ArrayList<>(Preferences.Holder.INSTANCE.getSites());
        App.execute(() -> {
            List<Video> videos = new ArrayList<>();
            for (Site site : sites) {
                // Skips the current site and any site that is not searchable.
                if (site.getKey().equals(key) || !site.isSearchable()) continue;
                try {
                    for (VideoItem item : PlayerViewModel.spider(site.getKey()).searchContent(name).getList()) {
                        // Only exact name matches are kept.
                        if (!item.getVodName().equals(name)) continue;
                        // The round trip through Gson converts the item into a Video, which then
                        // gets the site fields.
                        Video video = App.instance.gson.fromJson(App.instance.gson.toJson(item), Video.class);
                        video.key = site.getKey();
                        video.site = site;
                        videos.add(video);
                    }
                } catch (Exception ignored) {
                }
            }
            App.post(() -> {
                resultAdapter.addItems(videos);
                showList(false);
                // An automatic search only fills the list; a manual one shows either the pick
                // dialog or a toast.
                if (!auto && !isFinishing()) {
                    if (videos.isEmpty()) ToastUtil.show(getString(R.string.video_change_none));
                    else new VideoDialog(this, videos, this).show();
                }
            });
        });
    }

    @Override
    public void onVideoClick(Video video) {
        open(video);
    }

    @Override
    public void onItemClick(Item item) {
        open(item);
    }

    @Override
    public boolean onItemLongClick(Item item) {
        return false;
    }

    private void open(Item item) {
        // Saves the old record before stopping, then clears episode and flag so the new video's
        // first setEpisode keeps its stored position.
        saveHistory();
        player.stop();
        key = item.key;
        id = item.getVodId();
        episode = null;
        flag = null;
        onRefresh();
    }

    public void showList(boolean show) {
        // The list stays visible while it has results, even when show is false.
        binding.list.setVisibility(show || resultAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refreshProgress() {
        // Nothing is tracked before a detail and an episode exist.
        if (history == null || episode == null) return;
        long position = player.getPosition();
        long duration = player.getDuration();
        history.setPosition(position);
        // A negative duration is stored as 0.
        history.setDuration(Math.max(duration, 0));
        binding.position.setText(session.formatTime(position) + " / " + session.formatTime(duration));
        if (!player.isEnded()) return;
        if (binding.control.action.loop.isActivated()) {
            player.seekTo(0);
            return;
        }
        // next is 0 when the episode is not in this line, and the next > 0 test then pauses rather
        // than jumping to the first episode.
        int next = flag.getEpisodes().indexOf(episode) + 1;
        if (next > 0 && next < flag.getEpisodes().size()) {
            // Clears the finished episode's position before moving on.
            history.setPosition(0);
            setEpisode(flag.getEpisodes().get(next));
        } else {
            // The end of the last episode pauses playback and updates the play label.
            player.pause();
            updatePlay();
        }
    }

    public void onPlay() {
        player.play();
        updatePlay();
    }

    public void onPlayerPause() {
        player.pause();
        updatePlay();
    }

    private void updatePlay() {
        binding.control.action.play.setText(player.isPlaying() ? R.string.video_pause : R.string.video_play);
    }

    public void resetControlTimer() {
        setControlsShown(true);
        // Removing the runnable first keeps only one hide pending, so each call restarts the
        // 5-second countdown.
        App.removeCallbacks(hideControls);
        App.postDelayed(hideControls, 5000);
    }

    private void setControlsShown(boolean shown) {
        controlsShown = shown;
        // INVISIBLE keeps the controls' space in the layout, and the extra view shows only when
        // the controls are shown and extra is enabled.
        binding.control.root.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
        binding.control.extraView.setVisibility(shown && extraEnabled ? View.VISIBLE : View.GONE);
    }

    public void enterFullscreen() {
        fullscreen = true;
        // Allows either landscape direction from the sensor; exitFullscreen returns the
        // orientation to the system's choice.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        binding.control.action.full.setActivated(true);
    }

    public void exitFullscreen() {
        fullscreen = false;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        binding.control.action.full.setActivated(false);
    }

    /**
     * Flips the view's activated state; reverse reverses the adapter's episode list in place, and
     * any other view passed here is handled as the keep button.
     */
    public static void onToggle(VideoActivity activity, View view) {
        view.setActivated(!view.isActivated());
        if (view == activity.binding.control.action.reverse) {
            Collections.reverse(activity.episodeAdapter.items);
            activity.episodeAdapter.notifyDataSetChanged();
        } else if (activity.history != null) {
            Keep keep = new Keep();
            keep.setKey(activity.history.getKey());
            keep.setCid(Preferences.getCid());
            if (!view.isActivated()) {
                // A keep that is switched off is deleted by its key and cid.
                keep.delete();
                return;
            }
            Site site = Preferences.Holder.INSTANCE.getSite(activity.key);
            // The site name falls back to the key when the site is not found.
            keep.setSiteName(site == null ? activity.key : site.getName());
            keep.setVodName(activity.history.getName());
            keep.setVodPic(activity.history.getPic());
            keep.save();
        }
    }

    public void applyScale() {
        binding.control.action.scale.setText(session.getScaleText());
    }

    public void showInfo(boolean time) {
        String text = session.getScaleText() + " · " + session.getSpeedText();
        if (time) text += " · " + session.formatTime(player.getPosition());
        binding.info.setText(text);
        binding.info.setVisibility(View.VISIBLE);
        App.removeCallbacks(hideInfo);
        // Reposting restarts the 2-second countdown to hide the info.
        App.postDelayed(hideInfo, 2000);
    }

    public void onSetting() {
        // A new sheet is made on each call, and it reads the current parser when its view is
        // created.
        dialog = new SettingDialog();
        dialog.show(getSupportFragmentManager(), null);
    }

    /** The play reply's subtitles when it has some, else the subtitle sheet; like the report sheet, not over another sheet. */
    public void onSubtitle() {
        for (Fragment f : getSupportFragmentManager().getFragments()) if (f instanceof BottomSheetDialogFragment) return;
        List<Subtitle> subs = resultAdapter.result == null ? Collections.emptyList() : resultAdapter.result.getSubs();
        if (!subs.isEmpty()) new SubtitleDialog(this, subs, this).show();
        else new SubtitleFragment().show(getSupportFragmentManager(), null);
    }

    @Override
    public void onSubtitleSelected(Subtitle subtitle) {
        // A subtitle from the reply is passed to the player as a parsed URI.
        player.subtitle = Uri.parse(subtitle.getUrl());
    }

    @Override
    public void onPickerOpened() {
        // While the picker is open the controls are not hidden automatically.
        App.removeCallbacks(hideControls);
    }

    @Override
    public void onSubtitlePicked(Uri uri) {
        player.subtitle = uri;
    }

    @Override
    public void setSubtitle(int size) {
        player.subtitleSize = size;
    }

    public void onReset() {
        player.setEnding(0);
        binding.control.action.ending.setText(R.string.video_ending);
        // The speed index is set directly and then applied to both the player and the label.
        session.speed = 2;
        player.setSpeed(session.getSpeed());
        binding.control.action.speed.setText(session.getSpeedText());
        session.setScale(0);
        applyScale();
        player.seekTo(0);
        // The saved position is cleared as well, so the next save does not bring the old place
        // back.
        if (history != null) history.setPosition(0);
    }

    public void applyDanmu() {
        binding.danmakuView.setVisibility(Settings.isDanmu() ? View.VISIBLE : View.GONE);
    }

    public void updateDanmu() {
        binding.control.action.danmu.setActivated(Settings.isDanmu());
    }

    private void showEpisodeGrid() {
        EpisodeFragment fragment = new EpisodeFragment();
        Bundle args = new Bundle();
        args.putInt("spanCount", 4);
        // The episodes are copied into an ArrayList for the bundle, and replace drops the previous
        // grid fragment.
        args.putParcelableArrayList("items", new ArrayList<>(flag.getEpisodes()));
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.episodeGrid, fragment).commitNow();
    }

    private void saveHistory() {
        // Saves only after an episode has been chosen, so a record without one is never written
        // here.
        if (history != null && episode != null) history.save();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the place each time the screen leaves the foreground.
        saveHistory();
    }

    @Override
    protected void onDestroy() {
        clock.stop();
        // Pending hide runnables are removed so they do not run against this activity's views
        // after it is destroyed.
        App.removeCallbacks(hideControls);
        App.removeCallbacks(hideInfo);
        new TaskRunnable(new PlayerHolder(player), 13).run();
        // Releases the player last, after the clock has stopped and the pending callbacks are
        // gone.
        player.release();
        super.onDestroy();
    }
}
