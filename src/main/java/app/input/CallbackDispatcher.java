/*
 * Adapts one object to many callback interfaces. Each method casts the stored target, and often
 * its argument, to the concrete type it expects, then forwards the call. Only onChanged and invoke
 * branch on the type code; every other method assumes one target type, so a mismatched target
 * fails with ClassCastException at the cast. commitContent turns content inserted by a keyboard
 * into a clip for the target view, onChanged pushes a loaded Result into an activity or fragment,
 * and invoke fans player state out to listeners.
 */
package app.input;

import adapter.ResultAdapter;
import adapter.TypeAdapter;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.activity.handlers.MainRefreshHandler;
import app.dispatch.TaskRunnable;
import app.source.Preferences;
import app.source.ResultTask;

import callback.StateCallback;

import com.zennovio.android.phone.App;
import com.zennovio.android.phone.R;
import com.zennovio.android.phone.ui.activity.CollectActivity;
import com.zennovio.android.phone.ui.activity.MainActivity;
import com.zennovio.android.phone.ui.activity.VideoActivity;
import com.zennovio.android.phone.ui.activity.WebActivity;

import content.ClipContent;
import content.ContentReceiver;

import cue.CueCollector;
import cue.CueData;

import event.EventCallback;

import app.fragment.HomeFragment;
import fragment.ResultFragment;

import html.CDataNode;
import html.DataNode;
import html.Node;
import html.TextNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import loader.TaskLoader;

import media.Format;
import media.MediaSource;
import media.Player;
import media.TrackInfo;
import media.TrackSelectionParameters;

import model.Category;
import model.Item;
import model.Playlist;
import model.Result;

import okhttp3.Call;
import okhttp3.EventListener;

import pager.PageAdapter;

import res.ResUtil;

import script.JsTask;

import selection.FormatFilter;
import selection.FormatSelector;

import strings.StringUtil;

import text.TextGroup;

import traverse.NodeHandler;

import util.ListenerList;
import util.Receiver;

/**
 * Shared callback implementation; {@link #type} selects which target the callback is for.
 */
public final class CallbackDispatcher implements CommitContentListener, ListenerList.Action, FormatSelector.Scorer,
        androidx.media3.exoplayer.rtsp.b_2.a_2, TaskLoader.Callback, Receiver, StateCallback, Observer, JsTask,
        WebActivity.PayCallback, EventCallback, EventListener.Factory,
        NodeHandler {
    /**
     * Read only by onChanged (11, 13, 16, else the home fragment) and invoke (1 to 4, else track
     * info).
     */
    public final int type;
    /**
     * The object each callback acts on; its runtime class must match the cast in the method used.
     */
    public final Object target;

    public CallbackDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Needs a View target. On API 25 and later, when the lowest flag bit is set, read permission
     * is requested first, and a failure rejects the content with false. The platform
     * InputContentInfo then goes into a copy of opts, so the caller's bundle is left unchanged and
     * a null one becomes a fresh bundle.
     */
    @Override
    public final boolean commitContent(ContentInfoCompat inputContentInfo, int flags, Bundle opts) {
        View view = (View) this.target;
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 25 && (flags & 1) != 0) {
            try {
                inputContentInfo.info.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo inputContentInfo2 = (InputContentInfo) inputContentInfo.info.unwrap();
            opts = opts == null ? new Bundle() : new Bundle(opts);
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo2);
        }
        ClipData clip = new ClipData(inputContentInfo.info.getDescription(), new ClipData.Item(inputContentInfo.info.getContentUri()));
        ClipContent.Builder builder;
        if (sdk >= 31) {
            builder = new ClipContent.Api31Builder(clip, 2);
        } else {
            builder = new ClipContent.LegacyBuilder(clip, 2);
        }
        builder.setLinkUri(inputContentInfo.info.getLinkUri());
        builder.setExtras(opts);
        // True only when ContentReceiver.receive returns null for this view; any non-null return
        // makes this false.
        return ContentReceiver.receive(view, builder.build()) == null;
    }

    /**
     * Requires a MainActivity target and schedules the ResultTask through App.execute instead of
     * refreshing inline.
     */
    @Override
    public final void onResult() {
        MainRefreshHandler handler = new MainRefreshHandler((MainActivity) this.target);
        App.execute(new ResultTask(handler, 3));
    }

    /**
     * Needs a StringBuilder target: text, data and CDATA nodes append their text, any other node
     * is skipped, and start is unused.
     */
    @Override
    public final void appendText(Node segment, int start) {
        String text;
        if (segment instanceof TextNode) {
            text = ((TextNode) segment).getText();
        } else if (segment instanceof DataNode) {
            text = ((DataNode) segment).getText();
        } else if (segment instanceof CDataNode) {
            text = ((CDataNode) segment).getText();
        } else {
            return;
        }
        ((StringBuilder) this.target).append(text);
    }

    /**
     * gone holds the View.GONE value. matched starts true, and only case 11 can clear it.
     */
    @Override
    public final void onChanged(Object o) {
        int gone = 8;
        boolean matched = true;
        switch (this.type) {
            case 11: {
                CollectActivity activity = (CollectActivity) this.target;
                Result result = (Result) o;
                // A page counts only if it is non-empty and its first item's key equals the
                // selected site's key; otherwise both lists stay untouched, yet resultHandler
                // still gets the result.
                if (result.getItems().size() <= 0 || !activity.siteAdapter.getSelected().getKey().equals(((Item) result.getItems().get(0)).key)) {
                    matched = false;
                }
                if (matched) {
                    activity.siteAdapter.getSelected().getItems().addAll(result.getItems());
                }
                if (matched) {
                    activity.itemAdapter.addAll(result.getItems());
                }
                activity.resultHandler.handle(result);
                return;
            }
            case 13: {
                VideoActivity activity = (VideoActivity) this.target;
                Result result = (Result) o;
                Playlist playlist = result.getPlaylist();
                int position = activity.resultAdapter.position;
                int size = playlist.getList().size();
                int none = -1;
                // Clamps the restored position to the last entry: position 7 on a 3-entry list
                // gives 2, and an empty list gives -1.
                playlist.index = Math.min(position, size - 1);
                boolean enabled;
                // Extra controls are off when Preferences has no entries. Otherwise they are on
                // when the URL is empty and the tag is among the stored keys, with null keys
                // counting as none. Failing that, they are on only when the mode is 1.
                resolve: {
                    if (Preferences.Holder.INSTANCE.getEntries().size() > 0) {
                        if (result.getUrl().isEmpty()) {
                            List keys = Preferences.Holder.INSTANCE.keys;
                            if ((keys == null ? Collections.emptyList() : keys).contains(result.getTag())) {
                                enabled = true;
                                break resolve;
                            }
                        }
                        enabled = result.getMode().intValue() == 1;
                    } else {
                        enabled = false;
                    }
                }
                activity.extraEnabled = enabled;
                Fragment dialog = activity.dialog;
                // The dialog is only updated while it is visible.
                if (dialog != null && dialog.isVisible()) {
                    activity.dialog.T0(activity.extraEnabled);
                }
                activity.binding.control.extraView.setVisibility(activity.controlsShown && activity.extraEnabled ? View.VISIBLE : View.GONE);
                // -1 is passed when the history holds no position.
                activity.detailView.bind(result, activity.extraEnabled, activity.getHistory().hasPosition() ? (int) activity.getHistory().getPosition() : none);
                // matched is still true here, so the list shows exactly when the playlist has more
                // than one entry.
                activity.showList(result.getPlaylist().getList().size() <= 1 ? false : matched);
                activity.binding.swipeLayout.setRefreshing(false);
                String message = result.getMessage();
                activity.binding.messageView.reset();
                // 0 is View.VISIBLE, so the message view shows only for a non-empty message.
                activity.binding.messageView.setVisibility(!message.isEmpty() ? 0 : gone);
                App.execute(new TaskRunnable(activity, message, 21));
                ResultAdapter adapter = activity.resultAdapter;
                adapter.result = result;
                adapter.notifyDataSetChanged();
                return;
            }
            case 16: {
                ResultFragment fragment = (ResultFragment) this.target;
                fragment.setResult((Result) o);
                return;
            }
            default: {
                HomeFragment fragment = (HomeFragment) this.target;
                Result result = (Result) o;
                fragment.result = result;
                TypeAdapter typeAdapter = fragment.typeAdapter;
                ArrayList<Category> list = new ArrayList<>();
                // Each category takes the filter list keyed by its id; categories without one keep
                // their filters.
                for (Category category : result.getTypes()) {
                    if (result.getFilters().containsKey(category.getId())) {
                        category.setFilters((List) result.getFilters().get(category.getId()));
                    }
                }
                // Rebuilds the types in the site's category order, comparing normalized names.
                // Types the site does not name are dropped, and a name listed twice adds its
                // category twice. A site that names no categories keeps all its types.
                for (String name : Preferences.Holder.INSTANCE.getSite().getCategories()) {
                    for (Category category : result.getTypes()) {
                        if (StringUtil.normalize(name).equals(category.getName())) {
                            list.add(category);
                        }
                    }
                }
                // The rebuilt list replaces the types only when the site lists categories.
                if (!Preferences.Holder.INSTANCE.getSite().getCategories().isEmpty()) result.setTypes(list);
                typeAdapter.items.addAll(result.getTypes());
                // A home category with id "home" goes first whenever the result has items. With 2
                // types and some items, the adapter then holds home followed by those 2.
                if (result.getItems().size() > 0) {
                    ArrayList items = typeAdapter.items;
                    Category home = new Category();
                    home.setName(ResUtil.getString(R.string.vod_home));
                    home.setId("home");
                    items.add(0, home);
                }
                // The first tab starts selected; that is home when it was added.
                if (typeAdapter.items.size() > 0) {
                    typeAdapter.items.get(0).selected = true;
                }
                typeAdapter.notifyDataSetChanged();
                PageAdapter adapter = (PageAdapter) fragment.binding.pager.getAdapter();
                // The pager learns of the new pages before it is moved to tab 0.
                adapter.notifyDataSetChanged();
                fragment.selectType(0);
                fragment.refresh();
                // The empty view shows only when no tab was added at all.
                fragment.binding.emptyView.setVisibility(fragment.typeAdapter.getItemCount() == 0 ? 0 : gone);
                return;
            }
        }
    }

    /**
     * Calls one Player.Listener method on o, passing the target cast to that method's parameter.
     * Type 1 forwards selection parameters, 2 a list, 3 a media source and 4 a text group; any
     * other value forwards track info.
     */
    @Override
    public final void invoke(Object o) {
        switch (this.type) {
            case 1: {
                TrackSelectionParameters parameters = (TrackSelectionParameters) this.target;
                ((Player.Listener) o).onParametersChanged(parameters);
                return;
            }
            case 2: {
                List list = (List) this.target;
                ((Player.Listener) o).onListChanged(list);
                return;
            }
            case 3: {
                MediaSource source = (MediaSource) this.target;
                ((Player.Listener) o).onMediaSourceChanged(source);
                return;
            }
            case 4: {
                TextGroup group = (TextGroup) this.target;
                ((Player.Listener) o).onTextChanged(group);
                return;
            }
            default: {
                TrackInfo info = (TrackInfo) this.target;
                ((Player.Listener) o).onTrackInfoChanged(info);
                return;
            }
        }
    }

    /**
     * Needs a CueCollector target and CueData input. Every cue becomes an entry built from its
     * cues and duration, and that entry is always stored. It is also output when the start time
     * equals -9223372036854775807 or the cue time is at or after it. For example, start 5000000
     * with cue time 4000000 stores the entry without output.
     */
    @Override
    public final void accept(Object obj) {
        CueCollector collector = (CueCollector) this.target;
        CueData data = (CueData) obj;
        CueCollector.Entry entry = new CueCollector.Entry(data.timeUs, collector.builder.build(data.cues, data.durationUs));
        collector.entries.add(entry);
        long startTime = collector.startTimeUs;
        if (startTime == -9223372036854775807L || data.timeUs >= startTime) {
            collector.output(entry);
        }
    }

    /**
     * Returns 1 when the filter supports the target format and allows it with false as the second
     * argument; otherwise returns 0.
     */
    @Override
    public final int match(Object candidate) {
        Format format = (Format) this.target;
        FormatFilter filter = (FormatFilter) candidate;
        return (filter.isSupported(format) && filter.isAllowed(format, false)) ? 1 : 0;
    }

    /**
     * Every call gets the same target listener, so all calls share its state.
     */
    @Override
    public final EventListener create(Call call) {
        return (EventListener) this.target;
    }

    /**
     * Nothing happens on leaving a node; appendText alone gathers the text.
     */
    @Override
    public final void leaveNode(Node segment, int start) {}
}
