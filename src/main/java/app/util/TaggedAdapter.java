/*
 * Serves as a single adapter for many callback interfaces, each forwarding to the target given at
 * construction. Methods used by only one caller cast target straight to that caller's type, while
 * onChanged, invoke and run pick a branch by tag. Both fields are final, so the pairing of target
 * and tag is fixed once built. A mismatched target type shows up only as a ClassCastException on
 * the first callback. The work itself lives in the targets: adapters and activities, player
 * listeners, a buffer pool, a frame-release helper and a script context.
 */
package app.util;

import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;

import androidx.lifecycle.Observer;

import com.zennovio.android.phone.App;
import com.zennovio.android.phone.R;
import com.zennovio.android.phone.db.AppDatabase;
import com.zennovio.android.phone.ui.activity.CollectActivity;
import com.zennovio.android.phone.ui.activity.DetailActivity;
import com.zennovio.android.phone.ui.custom.ProgressLayout;

import event.MessageBus;

import java.util.List;
import java.util.Objects;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextAction;
import org.mozilla.javascript.JavaAdapter;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.tools.shell.Global;

import app.adapter.CollectAdapter;
import app.adapter.FlagAdapter;
import app.callback.JsTask;
import app.event.StateEvent;
import app.fragment.BackupCallback;
import app.fragment.SettingFragment;
import app.model.Flag;
import app.model.History;
import app.model.Result;
import app.model.ResultGroup;
import app.model.VideoItem;
import app.source.Preferences;
import app.source.ResultTask;
import buffer.BufferPool;
import common.Consumer;
import common.ListenerSet;
import common.Logger;
import decoder.OutputBuffer;
import media.PlaybackSettings;
import media.PlayerAttributes;
import media.PlayerEvents;
import media.PlayerInfo;
import nodes.Element;
import nodes.Node;
import payload.Payload;
import playback.PlaybackHelper;
import select.NodeVisitor;
import timing.TimestampConverter;
import timing.TimestampSource;

import util.ImageLoader;

import video.VideoFrameReleaseHelper;

// Forwards callbacks to the target; where several uses share a method, the tag picks the branch.
public final class TaggedAdapter implements ListenerSet.Callback, Player.UpdateListener, Consumer, VideoFrameReleaseHelper.DisplayTracker.Listener, TimestampSource.Mapping, OutputBuffer.Owner, Observer, JsTask, NodeVisitor, ContextAction {
    /**
     * Selects the branch in onChanged, invoke and run; the other methods ignore it.
     */
    public final int tag;
    /**
     * Cast to a different type in each method, so it must match the interface through which this
     * adapter is registered.
     */
    public final Object target;

    /**
     * Casts both target and value with no check, so a wrong payload type fails at the call with
     * ClassCastException.
     */
    @Override
    public final void accept(Object value) {
        ((PlaybackHelper.Callback) target).onEvent((Payload) value);
    }

    /**
     * Fails fast with NullPointerException if no fragment was bound. The backup work is not run
     * here but handed to App.execute inside a ResultTask.
     */
    @Override
    public final void execute() {
        SettingFragment settings = (SettingFragment) target;
        Objects.requireNonNull(settings);
        BackupCallback task = new BackupCallback(settings);
        App.execute(new ResultTask(task, 2));
    }

    /**
     * Clears flags, time and data before the entry rejoins the pool's free list, so the next user
     * of a reused entry gets an empty buffer and the pool holds no reference to old data.
     */
    public final void resetAndAddEntry(OutputBuffer holder) {
        BufferPool owner = (BufferPool) target;
        BufferPool.PooledBuffer entry = (BufferPool.PooledBuffer) holder;
        Objects.requireNonNull(owner);
        entry.flags = 0;
        entry.timeUs = 0L;
        entry.data = null;
        owner.freeBuffers.add(entry);
    }

    /**
     * Tag 10 serves the collect screen; every other tag is treated as the detail screen.
     */
    @Override
    public final void onChanged(Object data) {
        int tag = this.tag;
        switch (tag) {
            case 10: {
                CollectActivity activity = (CollectActivity) target;
                Result result = (Result) data;
                // The shown list takes the batch only while the first group (all sites) is selected.
                if (activity.collectAdapter.getPosition() == 0) {
                    activity.resultAdapter.addItems(result.getList());
                }
                // The batch must be non-empty, since its first item's site names the new group; it
                // is appended last and notified at that index, size - 1.
                CollectAdapter adapter = activity.collectAdapter;
                List<VideoItem> list = result.getList();
                ResultGroup entry = new ResultGroup(list.get(0).site, list);
                adapter.groups.add(entry);
                adapter.notifyItemInserted(adapter.groups.size() - 1);
                CollectAdapter adapter2 = activity.collectAdapter;
                List<VideoItem> list1 = result.getList();
                // Group 0 accumulates the items of every batch, in arrival order.
                adapter2.groups.get(0).getItems().addAll(list1);
                return;
            }
            default: {
                DetailActivity activity = (DetailActivity) target;
                Result result = (Result) data;
                Objects.requireNonNull(activity);
                if (result.getList().isEmpty()) {
                    // getCallingActivity is non-null only when this activity was started for a
                    // result. An empty result then closes the screen instead of showing the empty state.
                    if (activity.getCallingActivity() != null && activity.getCallingActivity().getShortClassName().contains("CollectActivity")) {
                        activity.finish();
                    } else {
                        activity.binding.progressLayout.setState(ProgressLayout.EMPTY);
                    }
                } else {
                    // Only the first item is shown; name and poster fall back to the "name" and
                    // "pic" intent extras via getNameOr and getPicOr.
                    VideoItem detail = result.getList().get(0);
                    activity.binding.progressLayout.setState(ProgressLayout.CONTENT);
                    activity.binding.nameText.setText(detail.getNameOr(activity.getIntent().getStringExtra("name")));
                    activity.setDetailText(activity.binding.siteText, R.string.detail_site, Preferences.Holder.INSTANCE.getSite(activity.getSiteKey()).getName());
                    activity.setDetailText(activity.binding.contentText, 0, Html.fromHtml(detail.getContent()).toString());
                    activity.setDetailText(activity.binding.directorText, R.string.detail_director, Html.fromHtml(detail.getDirector()).toString());
                    ImageLoader.load(detail.getName(), detail.getPicOr(activity.getIntent().getStringExtra("pic")), activity.binding.posterImage);
                    FlagAdapter adapter = activity.flagAdapter;
                    List<Flag> list = detail.getFlags();
                    adapter.flags.clear();
                    adapter.flags.addAll(list);
                    adapter.notifyDataSetChanged();
                    String key = activity.getHistoryKey();
                    History record = AppDatabase.get().getHistoryDao().find(Preferences.getCid(), key);
                    activity.history = record;
                    if (record == null) {
                        record = new History();
                        record.setKey(activity.getHistoryKey());
                        record.setCid(Preferences.getCid());
                        record.setPic(detail.getPic());
                        record.setName(detail.getName());
                        record.putFlags(detail.getFlags());
                    }
                    activity.history = record;
                    // A non-empty "mark" extra overwrites the remark on both stored and new
                    // records.
                    if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("mark"))) {
                        activity.history.setRemark(activity.getIntent().getStringExtra("mark"));
                    }
                    boolean empty = detail.getFlags().isEmpty();
                    activity.binding.flagList.setVisibility(empty ? View.GONE : View.VISIBLE);
                    if (empty) {
                        MessageBus.getDefault().post(new StateEvent(4, 0));
                    } else {
                        // restoreSelection must come before getSelectedPosition is read, or
                        // episodes would be shown for the old selection.
                        activity.restoreSetting(activity.history.getSetting());
                        if (activity.history.isRestorable()) {
                            activity.flagAdapter.restoreSelection();
                            FlagAdapter adapter1 = activity.flagAdapter;
                            activity.showEpisodes(adapter1.flags.get(adapter1.getSelectedPosition()).getEpisodes());
                            activity.binding.episodeList.scrollToPosition(activity.episodeAdapter.getActivePosition());
                        }
                    }
                }
                // Runs on both branches, including after finish, so the result message is always
                // shown.
                ToastUtil.show(result.getMessage());
            }
        }
    }

    /**
     * Each branch passes the bound object to one listener; tag 3 forwards the outer player's
     * current settings rather than the handler itself, and every tag other than 0, 1 and 3 is
     * treated as a PlayerInfo.
     */
    @Override
    public final void invoke(Object value) {
        switch (tag) {
            case 0: {
                PlaybackSettings bound = (PlaybackSettings) target;
                ((PlayerEvents.Listener) value).onSettingsChanged(bound);
                return;
            }
            case 1: {
                PlayerAttributes bound = (PlayerAttributes) target;
                ((PlayerEvents.Listener) value).onAttributesChanged(bound);
                return;
            }
            case 3: {
                PlayerCore.EventHandler bound = (PlayerCore.EventHandler) target;
                ((PlayerEvents.Listener) value).onSettingsChanged(bound.outer.playbackSettings);
                return;
            }
            default: {
                PlayerInfo bound = (PlayerInfo) target;
                ((PlayerEvents.Listener) value).onInfoChanged(bound);
            }
        }
    }

    public TaggedAdapter(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    /**
     * Delegates entirely to the converter; the adapter adds no offset or scaling.
     */
    @Override
    public final long mapTimestamp(long timestamp) {
        return ((TimestampConverter) target).convert(timestamp);
    }

    /**
     * The period is nanoseconds per refresh, and offsetNs is 80 percent of it. For example, at 60
     * Hz, 1E09 / 60 truncates to 16,666,666, and 16,666,666 * 80 / 100 gives 13,333,332 after
     * integer division. Multiplying before dividing keeps precision.
     */
    public final void applyRefreshRate(Display display) {
        VideoFrameReleaseHelper helper = (VideoFrameReleaseHelper) target;
        Objects.requireNonNull(helper);
        long releaseTime;
        if (display != null) {
            releaseTime = (helper.refreshPeriodNs = (long) (1E09 / display.getRefreshRate())) * 80L / 100L;
        } else {
            Logger.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // Without a display, both fields receive the same fixed constant, so readers can test
            // either one.
            releaseTime = -9223372036854775807L;
            helper.refreshPeriodNs = -9223372036854775807L;
        }
        helper.offsetNs = releaseTime;
    }

    /**
     * Intentionally empty: nodes reported through this callback add nothing.
     */
    @Override
    public final void onEmptyEvent(Node value, int index) {
    }

    /**
     * The same builder is shared across every visit, so text from successive nodes accumulates in
     * visit order.
     */
    @Override
    public final void writeTo(Node value, int index) {
        Element.appendText(value, (StringBuilder) target);
    }

    /**
     * Tag 14 returns the script's result; any other tag only initializes the global scope in the
     * given context and returns null.
     */
    @Override
    public final Object run(Context context) {
        switch (tag) {
            case 14:
                return JavaAdapter.runScript((Script) target);
            default:
                ((Global) target).init(context);
                return null;
        }
    }
}
