/*
 * Drives MainActivity and the screens it opens (live TV, history, favourites, the crash screen and
 * several dialogs) against the server Host starts and the app database. setUp waits until a site
 * is stored and the live list key is in Hawk. It then keeps the current site id and the history
 * and keep DAOs, which tests use to seed rows for this site and another. Helpers open a screen by
 * clicking its entry in MainActivity, click RecyclerView rows after forcing a layout, and push
 * entries to a local HTTP receiver. The crash test swaps the security manager and the default
 * handler, and restores both in finally.
 */
package tests;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.view.View;
import android.widget.*;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.orhanobut.hawk.Hawk;
import com.zennovio.android.phone.R;
import com.zennovio.android.phone.db.*;
import com.zennovio.android.phone.ui.activity.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;
import java.io.File;
import app.bean.*;
import app.dialog.*;
import app.fragment.BackgroundSettings;
import app.prefs.Prefs;
import app.source.Preferences;
import app.ui.MenuClickListener;
import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;
import dialog.*;
import input.*;
import testing.Host;

import util.Util;

/** Issue 7: live TV, history, favourites, crash screen, dialogs. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    MainActivity main;
    /**
     * The current site id at setup. Seeded rows for it should appear on screen, and rows for cid +
     * 1 should not.
     */
    int cid;
    HistoryDao hd;
    KeepDao kd;
    /**
     * Holds the value that dialog callbacks deliver during the dialogs test.
     */
    String got;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        main = Robolectric.setupActivity(MainActivity.class);
        // Waits for configuration to finish loading: at least one stored site and the live list
        // API key.
        Host.await(() -> !app.config.Site.findAll(0).isEmpty() && Hawk.contains("other_live_list_api"));
        cid = Preferences.getCid();
        hd = AppDatabase.get().historyDao();
        kd = AppDatabase.get().keepDao();
    }

    <T extends Activity> T open(int id) throws Exception {
        // Clicks the entry view in MainActivity and builds whichever activity that click started,
        // so the test follows the real target class.
        main.findViewById(id).performClick();
        Intent i = shadowOf(main).getNextStartedActivity();
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup().get();
    }

    static <T> T bean(Class<T> t, int c, String k) {
        // Builds a bean from lenient JSON that sets only cid and key; the key is k after a fixed
        // prefix.
        return new com.google.gson.Gson().fromJson("{cid:" + c + ",key:'s@@@" + k + "'}", t);
    }

    static void row(RecyclerView v, int p) {
        // Measures and lays out with fixed bounds so the rows exist as view holders; without this,
        // findViewHolderForAdapterPosition returns null.
        v.measure(0, 0);
        v.layout(0, 0, 1000, 3000);
        v.findViewHolderForAdapterPosition(p).itemView.performClick();
    }

    static String next(Activity a) {
        // Pops the next started intent and returns its class name.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    static void video(Activity a) {
        assertEquals(VideoActivity.class.getName(), next(a));
    }

    static android.app.Dialog update() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        // Only a showing dialog that contains the download view counts as the update dialog;
        // otherwise the result is null.
        return d != null && d.isShowing() && d.findViewById(R.id.download) != null ? d : null;
    }

    static void yes() {
        // Clicks the positive button of the latest dialog, then idles briefly.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        Host.idle(20);
    }

    /** Pushes through the form to a receiver standing in for the other device; returns the form's names and do=type. */
    static String push(FragmentActivity a, View v) throws Exception {
        v.performClick();
        Host.idle(50);
        FormRequest f = (FormRequest) a.getSupportFragmentManager().findFragmentByTag("form");
        String[] body = {null};
        // Binds a JDK HttpServer to a free port, chosen by passing 0, to receive the form's POST
        // at /action.
        com.sun.net.httpserver.HttpServer device = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        device.createContext("/action", x -> {
            body[0] = new String(x.getRequestBody().readAllBytes());
            // A length of -1 sends the headers with no response body.
            x.sendResponseHeaders(200, -1);
            x.close();
        });
        device.start();
        f.address.setText("127.0.0.1:" + device.getAddress().getPort());
        f.getView().findViewById(R.id.send).performClick();
        // Waits until the body has arrived and the form fragment has closed.
        Host.await(() -> body[0] != null && !f.isAdded());
        device.stop(0);
        // Each value followed by & becomes a comma, keeping the names. The last pair has no &
        // after it and stays whole, so device=1&do=keep becomes device,do=keep.
        return body[0].replaceAll("=[^&]*&", ",");
    }

    @Test
    public void live() throws Exception {
        // Resets the shared live loader so this test's live source is loaded fresh.
        app.source.LiveSourceLoader.InstanceHolder.instance.reset();
        app.config.Site.create("http://127.0.0.1:18080/files/live.txt", 1).save();
        LiveActivity a = open(R.id.liveInlet);
        // Loading is done once the channel list holds two entries.
        Host.await(() -> a.channelAdapter.getItemCount() == 2);
        // Group 1, channel 0 is the third channel, and its URL ends with ?ch=3.
        row(a.binding.group, 1);
        row(a.binding.channel, 0);
        assertEquals("示例三台", a.binding.channelName.getText().toString());
        assertTrue(a.player.isPlaying() && a.player.exo.getMediaUrl().endsWith("?ch=3"));
        // Going back to group 0, channel 0 plays the sample mp4.
        row(a.binding.group, 0);
        row(a.binding.channel, 0);
        assertEquals("http://127.0.0.1:18080/files/vod-sample.mp4", a.player.exo.getMediaUrl());
    }

    @Test
    public void history() throws Exception {
        // Two history rows for this site and one for another site; only the first two appear on
        // screen.
        bean(History.class, cid, "a").save();
        bean(History.class, cid, "b").save();
        bean(History.class, cid + 1, "c").save();
        HistoryActivity a = open(R.id.history);
        assertEquals(2, a.adapter.getItemCount());
        row(a.binding.recycler, 0);
        video(a);
        // The push sends the device, targets and url fields with do=history.
        assertEquals("device,targets,url,do=history", push(a, a.binding.push));
        // In delete mode, clicking a row removes it from both the list and the database, leaving
        // one of each; the product 1 × 1 checks both counts together.
        a.binding.delete.performClick();
        row(a.binding.recycler, 0);
        assertEquals(1, a.adapter.getItemCount() * hd.find(cid).size());
        // A second click on delete, followed by confirming, clears this site's rows but keeps the
        // other site's row.
        a.binding.delete.performClick();
        yes();
        assertEquals(0, a.adapter.getItemCount() + hd.find(cid).size());
        assertEquals(1, hd.find(cid + 1).size());
        // With nothing left to delete, the delete button is hidden.
        assertEquals(View.GONE, a.binding.delete.getVisibility());
    }

    @Test
    public void keep() throws Exception {
        // A second site at the same URL plus ?2; its id is kept to verify the switch below.
        int other = app.config.Site.create(Preferences.getUrl() + "?2", 0).save().getId();
        Keep same = bean(Keep.class, cid, "a").save();
        Keep b = bean(Keep.class, other, "b").save();
        bean(Keep.class, cid, "c").save();
        KeepActivity a = open(R.id.keep);
        RecyclerView v = a.binding.recycler;
        // A keep for the current site opens the video immediately.
        row(v, a.adapter.items.indexOf(same));
        video(a);
        // A keep for the other site starts nothing at first; the current site changes to other,
        // and only then does the video open.
        row(v, a.adapter.items.indexOf(b));
        assertNull(shadowOf(a).getNextStartedActivity());
        Host.await(() -> Preferences.getCid() == other && shadowOf(a).peekNextStartedActivity() != null);
        video(a);
        assertEquals("device,targets,configs,do=keep", push(a, a.binding.push));
        a.binding.delete.performClick();
        // Three clicks on row 0 in delete mode remove all three keeps, after which the adapter
        // leaves delete mode.
        for (int i = 0; i < 3; i++) row(v, 0);
        assertFalse(a.adapter.delete || !kd.findAll().isEmpty());
        assertEquals(View.GONE, a.binding.delete.getVisibility());
        // Saves one keep again and opens a fresh screen to test clear-all: delete twice, then
        // confirm.
        same.save();
        KeepActivity k = Robolectric.setupActivity(KeepActivity.class);
        k.binding.delete.performClick();
        k.binding.delete.performClick();
        yes();
        assertFalse(k.adapter.delete);
        assertEquals(0, k.adapter.getItemCount() + kd.findAll().size());
    }

    static void exits(Runnable r) {
        // Passes only if the runnable calls System.exit, which the test's security manager turns
        // into a SecurityException; any other exception propagates, and the fail() AssertionError
        // is not caught.
        try {
            r.run();
            fail();
        } catch (SecurityException e) {
        }
    }

    static String message() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void crash() {
        Thread.UncaughtExceptionHandler old = Thread.getDefaultUncaughtExceptionHandler();
        System.setSecurityManager(new SecurityManager() {
            // Allowing every permission means only exit is blocked.
            public void checkPermission(java.security.Permission p) {
            }

            public void checkExit(int s) {
                throw new SecurityException();
            }
        });
        try {
            CustomActivityOnCrash.install(main);
            // Calling the installed handler directly starts the crash activity and then exits.
            exits(() -> Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new RuntimeException("boom")));
            // The crash intent is reused to build both error screens.
            Intent i = shadowOf(main).getNextStartedActivity();
            CrashActivity c = Robolectric.buildActivity(CrashActivity.class, i).setup().get();
            c.findViewById(R.id.details).performClick();
            assertTrue(message().contains("boom"));
            // Restart starts MainActivity and then exits.
            exits(() -> c.findViewById(R.id.restart).performClick());
            assertEquals(MainActivity.class.getName(), next(c));
            exits(() -> c.findViewById(R.id.close).performClick());
            DefaultErrorActivity d = Robolectric.buildActivity(DefaultErrorActivity.class, i).setup().get();
            // The dialog this listener opens has a neutral button (button3) that copies the error
            // text to the clipboard, as checked below.
            new MenuClickListener(d, 3).onClick(null);
            ShadowDialog.getLatestDialog().findViewById(android.R.id.button3).performClick();
            Host.idle(20);
            assertTrue(((ClipboardManager) d.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString().contains("boom"));
        } finally {
            // Restores both globals so later tests run with normal exit and crash handling.
            System.setSecurityManager(null);
            Thread.setDefaultUncaughtExceptionHandler(old);
        }
    }

    @Test
    public void dialogs() {
        // The confirm dialog hands its object to the callback when confirmed.
        new ConfirmDialogHolder("x", o -> got = (String) o).show(main, "m");
        yes();
        assertEquals("x", got);
        GroupRequestHolder g = new GroupRequestHolder(t -> got = t);
        g.show(main, "t");
        // The input is trimmed, so " y " arrives as y.
        g.binding.input.setText(" y ");
        g.binding.input.onEditorAction(6);
        Host.idle(20);
        assertEquals("y", got);
        DeleteDialogHolder del = new DeleteDialogHolder();
        del.show(main, "d");
        // The editor action closes the delete dialog.
        del.binding.input.onEditorAction(6);
        Host.idle(20);
        assertFalse(del.dialog.isShowing());
        SubtitleSettings s = new SubtitleSettings(main);
        s.show();
        // Slider value 25 is saved under subtitle once confirmed.
        s.binding.slider.setValue(25);
        yes();
        assertEquals(25, Prefs.getInt("subtitle", 0));
        BackgroundSettings b = new BackgroundSettings(main);
        b.show();
        // Choosing list item 1 saves 1 under background.
        b.binding.background.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertEquals(1, Prefs.getInt("background", 0));
        SheetFragment l = new SheetFragment();
        l.action = () -> got = "act";
        l.show(main.getSupportFragmentManager(), null);
        Host.idle(50);
        // The sheet opens fully expanded.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, l.sheet.getBehavior().getState());
        l.binding.action.performClick();
        assertEquals("act", got);
        l.binding.close.performClick();
        Host.idle(50);
        assertFalse(l.isAdded());
        EditText e = new EditText(main);
        ImageView i = new ImageView(main);
        e.setInputType(129);
        new PasswordToggleHolder(e, i);
        // The toggle click activates the icon and removes the transformation, so the text shows as
        // typed.
        i.performClick();
        assertTrue(i.isActivated() && e.getTransformationMethod() == null);
        Host.idle(500);
        // No update dialog appears with the app's own version.
        assertNull(update());
        // With versionName set to 3.0.0, the next MainActivity shows the update dialog.
        shadowOf(main.getPackageManager()).getInternalMutablePackageInfo(main.getPackageName()).versionName = "3.0.0";
        Robolectric.setupActivity(MainActivity.class);
        Host.await(() -> update() != null);
        View d = update().findViewById(R.id.download);
        d.performClick();
        // Download disables itself while running. When the dialog closes, update.apk in the
        // external cache is non-empty and an install intent with the APK MIME type has been
        // started.
        assertFalse(d.isEnabled());
        Host.await(() -> update() == null);
        assertTrue(new File(Util.getExternalCacheDir(), "update.apk").length() > 0);
        assertEquals("application/vnd.android.package-archive", shadowOf(main).getNextStartedActivity().getType());
        Robolectric.setupActivity(MainActivity.class);
        Host.await(() -> update() != null);
        // Ignore stores false under update, so the third start shows no dialog.
        update().findViewById(R.id.ignore).performClick();
        assertFalse(Prefs.getBoolean("update", true));
        Robolectric.setupActivity(MainActivity.class);
        Host.idle(500);
        assertNull(update());
    }
}
