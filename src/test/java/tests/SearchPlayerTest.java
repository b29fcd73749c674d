/*
 * Drives the phone app under Robolectric against the stub server started before each test,
 * checking search, detail, playback controls, episodes, side dialogs and list rows. The helpers
 * chain together: main() launches MainActivity and waits until its intent has no component, next()
 * builds whatever activity it started, and collect() and video() use both to reach the search or
 * playback screen. Tests then click real views or adapter rows built by row(), and wait with
 * Host.await or Host.idle for asynchronous results before asserting on adapters, the player,
 * toasts and fragments. The got list collects whatever the dialog and adapter callbacks hand back.
 */
package tests;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zennovio.android.phone.App;
import com.zennovio.android.phone.R;
import com.zennovio.android.phone.db.AppDatabase;
import com.zennovio.android.phone.ui.activity.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adapter.CardAdapter;
import adapter.ChipAdapter;
import app.activity.handlers.CollectResponseCallback;
import app.bean.*;
import app.dialog.*;
import app.fragment.EpisodeFragment;
import app.input.CallbackDispatcher;
import app.model.Result;
import app.source.Preferences;
import model.CardItem;
import model.ChipItem;
import okhttp3.*;
import testing.Host;

/** Issue 6: search, detail, the player, episodes, side lists and list items, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class SearchPlayerTest {
    /**
     * Gathers the items that dialog and adapter callbacks pass on. JUnit makes a new instance for
     * each test method, so its count starts at zero in every test.
     */
    private final List<Object> got = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Host.startServer();
    }

    private static MainActivity main(Intent intent) {
        MainActivity m = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Callers look for the activity that MainActivity started, so this waits first until its
        // intent has no component.
        Host.await(() -> m.getIntent().getComponent() == null);
        return m;
    }

    /**
     * Waits until from has started an activity, then consumes that intent with
     * getNextStartedActivity and builds and resumes an activity of type from it. A second call on
     * the same activity therefore waits for the next start, not the same one.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Host.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /**
     * Shares the word as plain text (ACTION_SEND with EXTRA_TEXT), which MainActivity is expected
     * to answer by opening CollectActivity.
     */
    private static CollectActivity collect(String word) {
        return next(main(new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, word)), CollectActivity.class);
    }

    /**
     * Returns only once the player reports playing, so tests can read the media URL right away.
     */
    private static VideoActivity video(String id) {
        MainActivity m = main(new Intent());
        VideoActivity.start(m, "vod", id, null, null);
        VideoActivity v = next(m, VideoActivity.class);
        Host.await(() -> v.player.isPlaying());
        return v;
    }

    private static String url(VideoActivity v) {
        return v.player.exo.getMediaUrl();
    }

    /**
     * Depth-first search that starts at v itself and clicks the first view with a click listener.
     * It returns true only if that click reports it was handled. A view with a listener ends the
     * search even when performClick returns false, so its children are never tried.
     */
    private static boolean click(View v) {
        if (v.hasOnClickListeners()) return v.performClick();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) if (click(((ViewGroup) v).getChildAt(i))) return true;
        return false;
    }

    /**
     * Creates and binds a holder for position i outside any RecyclerView, parented to a
     * FrameLayout in a fresh Activity, so no layout or scrolling is needed. Each call makes a new
     * holder, so two calls for the same position give different views.
     */
    private static View row(RecyclerView.Adapter a, int i) {
        RecyclerView.ViewHolder h = a.createViewHolder(new FrameLayout(Robolectric.setupActivity(Activity.class)), a.getItemViewType(i));
        a.bindViewHolder(h, i);
        return h.itemView;
    }

    private static void tap(RecyclerView.Adapter a, int i) {
        assertTrue(click(row(a, i)));
    }

    private static boolean shows(View v, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Matches rendered text as a case-insensitive substring, so a row showing "第1集" also
        // matches "1集".
        v.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    private static void results(CollectActivity c, int n) {
        Host.await(() -> c.resultAdapter.getItemCount() == n);
    }

    @Test
    public void searchSuggestsListsAndSwitchesLayout() throws Exception {
        CollectActivity c = collect("星河");
        // The stub's answer for 星河 gives two collect groups and two results.
        Host.await(() -> c.collectAdapter.groups.size() == 2);
        results(c, 2);
        // The first click switches the result adapter to the DETAILED view type, and the second
        // collapses the layout state.
        c.binding.view.performClick();
        assertEquals(CardAdapter.DETAILED, c.resultAdapter.viewType);
        c.binding.view.performClick();
        assertFalse(c.layoutState.isExpanded());
        c.binding.keyword.setText("旧城");
        // Typing alone fills the suggestion adapter with one entry; IME_ACTION_DONE below then
        // submits the search.
        Host.await(() -> c.adapter.getItemCount() == 1);
        c.binding.keyword.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        results(c, 1);
        c.binding.clear.performClick();
        assertTrue(c.binding.keyword.length() == 0 && c.binding.clear.getVisibility() == View.GONE);
        // Feeds a hand-built 200 response straight to the callback with a null Call. Its body has
        // code 1 and one data entry, yet after idling the suggestion adapter must be empty.
        new CollectResponseCallback(c).onResponse(null, new Response.Builder().request(new Request.Builder().url("http://a/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("").body(ResponseBody.create(null, "{\"code\":1,\"data\":[{\"name\":\"x\"}]}")).build());
        Host.idle(200);
        assertEquals(0, c.adapter.getItemCount());
        // The first word row searches again and brings back two results. The record list now holds
        // 旧城 from the earlier search, and tapping it gives the single result 旧城往事.
        tap(c.wordAdapter, 0);
        results(c, 2);
        tap(c.recordAdapter, c.recordAdapter.items.indexOf("旧城"));
        results(c, 1);
        assertEquals("旧城往事", c.resultAdapter.items.get(0).getVodName());
        tap(c.resultAdapter, 0);
        // Opening a result starts an activity for result, whose intent carries the vod id 102.
        assertEquals("102", shadowOf(c).getNextStartedActivityForResult().intent.getStringExtra("id"));
    }

    @Test
    public void repeatedSearchShowsEachResultOnce() {
        CollectActivity c = collect("小猫");
        // Two quick clicks must not duplicate anything: after idling there are still two groups
        // and one result.
        c.binding.search.performClick();
        c.binding.search.performClick();
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        Host.idle(1500);
        assertEquals(2, c.collectAdapter.groups.size());
        assertEquals(1, c.resultAdapter.getItemCount());
    }

    @Test
    public void siteResultsOnlyJoinTheSelectedSite() {
        CollectActivity c = collect("星河");
        Host.await(() -> c.collectAdapter.groups.size() == 2);
        // Selects the second group before foreign results arrive.
        tap(c.collectAdapter, 1);
        for (String key : new String[]{"vod", "other"}) {
            Result r = model.Result.fromJson("{\"list\":[{\"vod_id\":\"9\",\"vod_name\":\"n\"}]}");
            r.getItems().get(0).key = key;
            // Both counts must be three after each delivery, so the second item, keyed other, adds
            // nothing.
            new CallbackDispatcher(c, 11).onChanged(r);
            assertEquals(3, c.resultAdapter.getItemCount());
            assertEquals(3, c.siteAdapter.getSelected().getItems().size());
        }
    }

    @Test
    public void detailFillsAndRestoresHistory() {
        VideoActivity v = video("101");
        // Row index 1 is the second line, so the URL ends with line=2.
        tap(v.lineAdapter, 1);
        Host.await(() -> url(v).endsWith("line=2"));
        DetailActivity.start(v, "vod", "101", null, null);
        DetailActivity d = next(v, DetailActivity.class);
        // State 1 is the loaded content. Line index 1, chosen in the player above, is selected
        // again and the first episode is marked.
        Host.await(() -> d.binding.progressLayout.getState() == 1);
        assertEquals("星河旅人", d.binding.nameText.getText().toString());
        for (TextView t : new TextView[]{d.binding.siteText, d.binding.contentText, d.binding.directorText}) assertEquals(View.VISIBLE, t.getVisibility());
        assertTrue(d.binding.directorText.getText().toString().contains("王导"));
        assertEquals(1, d.flagAdapter.getSelectedPosition());
        assertTrue(d.episodeAdapter.items.get(0).selected);
        tap(d.flagAdapter, 0);
        assertTrue(d.flagAdapter.getSelectedPosition() == 0 && row(d.flagAdapter, 0).isSelected());
        // The selected and unselected flag rows must use different text colors.
        assertNotEquals(((TextView) row(d.flagAdapter, 0)).getCurrentTextColor(), ((TextView) row(d.flagAdapter, 1)).getCurrentTextColor());
        // Id 0 drives the progress layout to state 3.
        DetailActivity.start(v, "vod", "0", null, null);
        DetailActivity e = next(v, DetailActivity.class);
        Host.await(() -> e.binding.progressLayout.getState() == 3);
        // The same intent is relaunched with a calling activity set before setup, and this
        // DetailActivity must then finish by itself.
        ActivityController<DetailActivity> f = Robolectric.buildActivity(DetailActivity.class, e.getIntent());
        shadowOf(f.get()).setCallingActivity(new android.content.ComponentName(v, CollectActivity.class));
        DetailActivity g = f.setup().get();
        Host.await(g::isFinishing);
    }

    @Test
    public void controlsAct() {
        VideoActivity v = video("201");
        VideoActivity.Action a = v.binding.control.action;
        assertEquals("线路一", v.binding.detail.getText().toString());
        // A 100 000 ms duration reads as "01:40" (1 min 40 s) in the position text.
        v.player.exo.setMediaItem(url(v), 100_000);
        v.player.exo.play();
        v.player.seekTo(40_000);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(v.binding.position.getText().toString().endsWith("/ 01:40"));
        a.ending.performClick();
        assertEquals(0, v.player.getEnding());
        v.player.seekTo(60_000);
        // The second press records 40 000 ms, which is the 100 000 ms duration minus the 60 000 ms
        // position.
        a.ending.performClick();
        assertEquals(40_000, v.player.getEnding());
        a.play.performClick();
        assertFalse(v.player.isPlaying());
        a.full.performClick();
        assertTrue(v.fullscreen);
        a.loop.performClick();
        assertTrue(a.loop.isActivated());
        a.speed.performClick();
        assertEquals(1.25f, v.player.getSpeed(), 0);
        // Clicks 1 to 5 must give scale 1, 2, 3, 4 and then 0, so scale cycles through five modes.
        for (int i = 1; i <= 5; i++) {
            a.scale.performClick();
            assertEquals(i % 5, v.session.scale);
        }
        a.reset.performClick();
        assertEquals(0, v.player.getEnding());
        assertEquals(1f, v.player.getSpeed(), 0);
        boolean danmu = a.danmu.isActivated();
        a.danmu.performClick();
        assertNotEquals(danmu, a.danmu.isActivated());
        assertEquals(!danmu, v.binding.danmakuView.getVisibility() == View.VISIBLE);
        a.reverse.performClick();
        assertEquals("第3集", v.episodeAdapter.items.get(0).getName());
        a.keep.performClick();
        // The kept entry is stored under the site key and id joined by "@@@" for the current cid.
        assertNotNull(AppDatabase.get().keepDao().find(Preferences.getCid(), "vod@@@201"));
        // Report is clicked twice, with an idle in between, and then setting. Exactly one
        // ReportDialog fragment may remain, so repeated clicks must not stack sheets.
        a.report.performClick();
        Host.idle(50);
        a.report.performClick();
        a.setting.performClick();
        v.getSupportFragmentManager().executePendingTransactions();
        int sheets = 0;
        for (Fragment f : v.getSupportFragmentManager().getFragments()) sheets += f instanceof ReportDialog ? 1 : 0;
        assertEquals(1, sheets);
        a.refresh.performClick();
        Host.await(() -> !v.binding.swipeLayout.isRefreshing());
        // With one searchable site, both change and a tap on the name toast video_change_none.
        String none = v.getString(R.string.video_change_none);
        a.change.performClick();
        assertEquals(none, ShadowToast.getTextOfLatestToast());
        v.binding.name.performClick();
        Host.await(() -> none.equals(ShadowToast.getTextOfLatestToast()));
        // Adds a second searchable site on the same stub server. Tapping the name then offers a
        // "<name> · 二站" row, and pressing it must switch key to vod2 and play again.
        Preferences.Holder.INSTANCE.getSites().add(App.instance.gson.fromJson("{key:'vod2',name:'二站',api:'http://127.0.0.1:18080/vod/',searchable:1}", Site.class));
        v.binding.name.performClick();
        Host.await(() -> press(v.binding.name.getText() + " · 二站"));
        Host.await(() -> "vod2".equals(v.key) && v.player.isPlaying());
    }

    /** Clicks the row with this text in the newest dialog, once it shows. */
    private static boolean press(String text) {
        // Gives false while no dialog is shown or no row matches, so Host.await can poll it;
        // otherwise it gives the result of clicking the first match.
        ArrayList<View> rows = new ArrayList<>();
        if (ShadowDialog.getLatestDialog() != null) ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(rows, text, View.FIND_VIEWS_WITH_TEXT);
        return !rows.isEmpty() && rows.get(0).performClick();
    }

    private static dialog.SubtitleFragment sheet(VideoActivity v) {
        // Two clicks with idles between them must still leave exactly one SubtitleFragment.
        for (int i = 0; i < 2; i++) {
            v.binding.control.action.subtitle.performClick();
            Host.idle(50);
        }
        Object[] l = v.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof dialog.SubtitleFragment).toArray();
        assertEquals(1, l.length);
        return (dialog.SubtitleFragment) l[0];
    }

    @Test
    public void playerStartsFromTheMinePageDefaults() {
        // Mine-page defaults: scale 1 must show as "16:9", and the subtitle size 20 must reach the
        // player.
        app.prefs.Prefs.put("scale", 1);
        app.prefs.Prefs.put("subtitle", 20);
        VideoActivity v = video("101");
        assertEquals("16:9", v.binding.control.action.scale.getText().toString());
        assertEquals(20, v.player.subtitleSize);
    }

    @Test
    public void pageLinePlaysWhatTheParserAnswers() {
        VideoActivity v = video("102");
        // The second line is a page line, and its played URL is what the stub parser answers for
        // page 102.
        tap(v.lineAdapter, 1);
        Host.await(() -> "http://127.0.0.1:18080/files/vod-sample.mp4?page=102".equals(url(v)));
        // A parser that yields nothing must end with the video_no_play toast when the same episode
        // is replayed.
        v.parse = new Source("坏", "http://127.0.0.1:18080/parse?no=");
        v.setEpisode(v.episode);
        Host.await(() -> v.getString(R.string.video_no_play).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void subtitleSheetPicksAndSizes() {
        VideoActivity v = video("201");
        Uri u = Uri.parse("file:///sdcard/a.srt");
        // A picked file sets the subtitle and leaves the size at its default of 16.
        sheet(v).onActivityResult(9999, Activity.RESULT_OK, new Intent().setData(u));
        assertEquals(u, v.player.subtitle);
        assertEquals(16, v.player.subtitleSize);
        tap(sheet(v).binding.list.getAdapter(), 1);
        androidx.appcompat.app.AlertDialog d = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((com.google.android.material.slider.Slider) d.findViewById(R.id.slider)).setValue(24);
        // -1 is DialogInterface.BUTTON_POSITIVE, which applies the slider value of 24.
        d.getButton(-1).performClick();
        Host.await(() -> v.player.subtitleSize == 24);
    }

    @Test
    public void playResultRules() {
        VideoActivity v = video("201");
        v.resultAdapter.position = 5;
        // Only the plain url reply keeps playlist index 0; the others give -1. extraEnabled is
        // true only for the empty url with a flag and for parse 1, and the extra view's visibility
        // must follow it.
        String[] replies = {"\"url\":\"u\"", "\"url\":\"\",\"flag\":\"线路二\"", "\"parse\":1", "\"parse\":0"};
        for (int i = 0; i < 4; i++) {
            Result r = model.Result.fromJson("{" + replies[i] + "}");
            new CallbackDispatcher(v, 13).onChanged(r);
            assertEquals(i == 0 ? 0 : -1, r.getPlaylist().index);
            assertEquals(i == 1 || i == 2, v.extraEnabled);
            assertEquals(v.extraEnabled, v.binding.control.extraView.getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void pushedFilePlaysWithTheSubtitlesBesideIt() throws Exception {
        File dir = Files.createTempDirectory("push").toFile();
        String file = Uri.fromFile(new File(dir, "夜航.mp4")).toString();
        // getSubs must hold one entry, the 夜航.zh.srt picked below; b.srt and 夜航.txt are not
        // offered.
        for (String name : new String[]{"夜航.mp4", "夜航.zh.srt", "b.srt", "夜航.txt"}) new File(dir, name).createNewFile();
        VideoActivity v = next(main(new Intent(Intent.ACTION_VIEW, Uri.parse(file))), VideoActivity.class);
        Host.await(() -> file.equals(url(v)));
        assertEquals("夜航.mp4", v.binding.name.getText().toString());
        assertEquals(1, v.resultAdapter.result.getSubs().size());
        v.binding.control.action.subtitle.performClick();
        Host.await(() -> press("夜航.zh.srt"));
        assertEquals(Uri.parse("file://" + dir + "/夜航.zh.srt"), v.player.subtitle);
    }

    @Test
    public void episodesAndSideLists() {
        VideoActivity v = video("201");
        // A manual tap on the second episode plays ep=2 and must clear autoSwitch.
        tap(v.episodeAdapter, 1);
        Host.await(() -> url(v).endsWith("ep=2"));
        assertFalse(v.autoSwitch);
        assertNotEquals(((TextView) row(v.episodeAdapter, 1)).getCurrentTextColor(), ((TextView) row(v.episodeAdapter, 0)).getCurrentTextColor());
        v.binding.episodeMore.performClick();
        assertEquals(View.VISIBLE, v.binding.episodeGrid.getVisibility());
        EpisodeFragment f = (EpisodeFragment) v.getSupportFragmentManager().findFragmentById(R.id.episodeGrid);
        // Index 2 in the grid fragment plays ep=3.
        tap(((RecyclerView) f.binding.list).getAdapter(), 2);
        Host.await(() -> url(v).endsWith("ep=3"));
        v.binding.control.action.setting.performClick();
        v.getSupportFragmentManager().executePendingTransactions();
        // The first row of the settings sheet must set a parser.
        tap(((RecyclerView) v.dialog.getView()).getAdapter(), 0);
        assertNotNull(v.parse);
        // Each dialog's first row hands its item to got, so three taps give three entries.
        tap(new SubtitleDialog(v, Arrays.asList(new Subtitle("s", "u")), got::add).show().adapter, 0);
        tap(new VideoDialog(v, Arrays.asList(new Video()), got::add).show().adapter, 0);
        tap(new HistoryDialog(v, Arrays.asList(new Config()), got::add).show().adapter, 0);
        assertEquals(3, got.size());
    }

    @Test
    public void cardAndChipHoldersBindAndReport() {
        CardItem card = new CardItem("vod", "1", "名", "", "述", "HD", "2024 大陆");
        CardAdapter cards = new CardAdapter(new CardAdapter.OnCardClickListener() {
            public void onCardClick(CardItem item) {
                got.add(item);
            }

            public boolean onCardLongClick(CardItem item) {
                return got.add(item);
            }
        });
        cards.cards.add(card);
        ChipAdapter chips = new ChipAdapter(got::add);
        ChipItem chip = new ChipItem("第", "1集");
        chips.chips.add(chip);
        for (int t = 0; t < 4; t++) {
            cards.viewType = t;
            View view = row(cards, 0);
            // For each of the four card types, the name must show and both a click and a long
            // click must be handled. That is eight card entries, and the three chip clicks bring
            // the total to 11.
            assertTrue(shows(view, "名") && view.performClick() && view.performLongClick());
        }
        for (int t = 0; t < 3; t++) {
            chips.viewType = t;
            View view = row(chips, 0);
            assertTrue(shows(view, "第1集") && click(view));
        }
        assertEquals(11, got.size());
        assertEquals(8, java.util.Collections.frequency(got, card));
    }
}
