/*
 * Robolectric tests that drive the Mine page of MainActivity against the stub server on port
 * 18080. They click its rows and dialogs, then check the stored preferences, toasts, started
 * activities and network settings that follow. They also call the config, live and wallpaper
 * loaders directly. Each test starts from open, which waits for the first refresh and a filled
 * site list before switching to the Mine tab. The helpers at the end drive the latest dialog and
 * run the main looper through Host until background work posts back.
 */
package app.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.*;
import android.widget.*;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.orhanobut.hawk.Hawk;
import com.zennovio.android.phone.App;
import com.zennovio.android.phone.R;
import com.zennovio.android.phone.ui.activity.*;
import java.io.File;
import java.nio.file.Files;
import java.util.*;
import app.bean.History;
import app.config.BasicConfig;
import app.config.Site;
import app.databinding.FragmentSettingBinding;
import app.model.UserResponse;
import app.prefs.Prefs;
import app.source.*;
import app.source.LoadCallback;
import app.util.UserSession;
import event.AppEvent;
import event.MessageBus;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import testing.Host;

/** The Mine page (SettingFragment under MainActivity), its rows, source loading and the config/live/wallpaper loaders. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * Prefix of the stub server's file addresses used by the loader tests.
     */
    static final String F = "http://127.0.0.1:18080/files/";
    MainActivity a;
    SettingFragment m;
    FragmentSettingBinding b;
    String msg;
    /**
     * The live loader's shared instance, read after each load to see which live source became
     * current.
     */
    final LiveSourceLoader live = LiveSourceLoader.InstanceHolder.instance;
    /**
     * Records each loader outcome in msg: "ok" on success, otherwise the error text. Tests poll
     * msg to learn that a load finished.
     */
    final LoadCallback cb = new LoadCallback() {
        public void success() { msg = "ok"; }
        public void error(String s) { msg = s; }
    };

    @Before
    public void open() throws Exception {
        // Host starts the server only once, so every test can call this.
        Host.startServer();
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the activity reports refreshing and the site list is filled, so the page
        // reads settled data.
        Host.await(() -> a.refreshing && Preferences.get().sites.size() > 0);
        tab(R.id.nav_mine);
        m = a.mineFragment;
        b = m.binding;
    }

    @Test
    public void header() throws Exception {
        // Switching away and back redraws the header. With no user logged in, no toast is
        // expected.
        tab(R.id.nav_home);
        tab(R.id.nav_mine);
        Host.idle(300);
        assertNull(ShadowToast.getTextOfLatestToast());
        // Masking with 0xFFFFFF drops the alpha byte, so only the RGB value is compared, here
        // white.
        assertEquals(0xFFFFFF, b.nickName.getCurrentTextColor() & 0xFFFFFF);
        // Logs in against the stub. The sign parameter is the lowercase MD5 of the account written
        // twice followed by the password, here of tester01tester01secret01.
        String body = netutil.Http.newCall("http://127.0.0.1:18080/api/user/login?account=tester01&password=secret01&sign="
                + com.blankj.utilcode.util.EncryptUtils.encryptMD5ToString("tester01tester01secret01").toLowerCase()).execute().body().string();
        UserSession.setUser(App.instance.gson.fromJson(body, UserResponse.class));
        tab(R.id.nav_home);
        // The wait polls the looper until the header shows the logged-in nickname.
        Host.await(() -> t(b.nickName).equals("tester01"));
        // The expected day count is the whole days from 1700000000 to now in seconds. For example,
        // a now of 1700864000 gives 864000/86400 = 10.
        assertEquals(m.getString(R.string.join_days, "" + (System.currentTimeMillis() / 1000 - 1700000000) / 86400), t(b.vipDays));
        // Replacing the stored token is expected to make the next Mine refresh drop the user and
        // show the re-login toast.
        Hawk.put("user_token", "gone");
        tab(R.id.nav_mine);
        Host.await(() -> UserSession.getUser() == null);
        assertEquals("token已失效~请重新登录!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void foreverVipAfterFiveYears() {
        // 157766400 seconds is 1826 days, five years with one leap day. An end exactly that far
        // past serverTime must not count as permanent, but one second more must.
        long five = 157766400L;
        for (long end : new long[]{five, five + 1}) {
            // Gson's fromJson on a string accepts the unquoted keys and single quotes. expireTime
            // is serverTime plus end.
            UserSession.setUser(App.instance.gson.fromJson("{code:1,serverTime:'1000000000',data:{vip:{expireTime:" + (1000000000 + end) + "}}}", UserResponse.class));
            SettingFragment.updateUserInfo(m);
            assertEquals(end > five, t(b.vipEndTimeView).equals("尊敬的永久会员"));
        }
        // With no user, the end-time row is expected to show its login prompt.
        UserSession.setUser(null);
        SettingFragment.updateUserInfo(m);
        assertEquals("登录后查看", t(b.vipEndTimeView));
    }

    @Test
    public void rows() {
        // The four arrays line up by index. After each row's click, the shown value must be the
        // name at the index now stored under that row's key.
        View[] rows = {b.player, b.decode, b.render, b.size};
        TextView[] values = {b.playerValue, b.decodeValue, b.renderValue, b.sizeValue};
        String[][] names = {m.playerNames, m.decodeNames, m.renderNames, m.sizeNames};
        String[] keys = {"player", "decode", "render", "size"};
        for (int i = 0; i < 4; i++) {
            rows[i].performClick();
            assertEquals(names[i][Prefs.getInt(keys[i], -1)], t(values[i]));
        }
        // A long click on the player row is expected to reset the player preference to 0.
        b.player.performLongClick();
        assertEquals(0, Prefs.getInt("player", -1));
        b.scale.performClick();
        pick(2);
        assertEquals(2, Prefs.getInt("scale", -1));
        assertEquals(m.scaleNames[2], t(b.scaleValue));
        // A stored DoH name that matches no entry is expected to map to index 0.
        Prefs.put("doh", "none");
        assertEquals(0, m.getSelectedDohIndex());
        b.doh.performClick();
        pick(1);
        assertEquals(1, m.getSelectedDohIndex());
        assertEquals("Google", t(b.dohValue));
        // The background choice sits in the more-functions dialog. Its background item opens a
        // list, where item 1 is picked.
        b.functionMore.performClick();
        dialog().findViewById(R.id.background).performClick();
        pick(1);
        assertEquals(1, Prefs.getInt("background", -1));
        // The version check goes to the stub server, and the wait polls for the up-to-date toast.
        b.version.performClick();
        Host.await(() -> "当前版本 3.0.231130，已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // A proxy change is expected to drop the cached site text. A marker is planted first and
        // must come back null.
        app.state.PlaybackState.siteCache = "old";
        b.proxy.performClick();
        input("http://127.0.0.1:18080");
        assertNull(app.state.PlaybackState.siteCache);
        assertEquals("http://127.0.0.1:18080", t(b.proxyValue));
        Host.await(this::done);
        // The proxy is emptied so the one set here doesn't carry into later requests.
        netutil.Http.setProxy("");
        // Pairs of a view and the activity class its click must start, walked two at a time.
        Object[] starts = {b.keep, KeepActivity.class, b.more, HistoryActivity.class, b.share, ShareActivity.class, b.doSign, LoginActivity.class, b.userScan, ScanActivity.class, b.property, PayActivity.class};
        for (int i = 0; i < starts.length; i += 2) {
            ((View) starts[i]).performClick();
            assertEquals(((Class<?>) starts[i + 1]).getName(), shadowOf(App.instance).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void dohResolvesThroughTheChosenEntry() throws Exception {
        // The made-up host must resolve through DoH entry 3 to the local server. With entry 0 the
        // same call must fail with UnknownHostException.
        String url = "http://made-up.stub.test:18080/api/config/version";
        b.doh.performClick();
        pick(3);
        assertEquals(200, netutil.Http.newCall(url).execute().code());
        b.doh.performClick();
        pick(0);
        assertThrows(java.net.UnknownHostException.class, () -> netutil.Http.newCall(url).execute());
    }

    @Test
    public void storedProxyAndDohApplyAtTheNextStart() throws Exception {
        // Saves a proxy and a DoH name, then reruns application start and a fresh activity. The
        // client must then use them without anything being picked in the page.
        Prefs.put("proxy", "http://127.0.0.1:18080");
        Prefs.put("doh", "本机");
        Preferences.get().dohs.clear();
        App.instance.onCreate();
        Robolectric.buildActivity(MainActivity.class).setup();
        // The wait ends once the client's DNS is no longer the system resolver. The proxy port and
        // the local address for the made-up host are then checked.
        Host.await(() -> netutil.Http.client().dns() != okhttp3.Dns.SYSTEM);
        assertEquals(18080, ((java.net.InetSocketAddress) netutil.Http.client().proxy().address()).getPort());
        assertEquals("127.0.0.1", netutil.Http.client().dns().lookup("made-up.stub.test").get(0).getHostAddress());
        assertEquals(200, netutil.Http.newCall("http://made-up.stub.test:18080/api/config/version").execute().code());
    }

    @Test
    public void loadSources() throws Exception {
        // Granted up front for the wallpaper file that the test copies into external storage
        // below.
        shadowOf(App.instance).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A long click on the VOD history row opens an address input. Confirming shows a progress
        // dialog that must close once the config is loaded.
        b.vodHistory.performLongClick();
        input(F + "config/vod.json?n=2");
        assertTrue(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog);
        Host.await(() -> (F + "config/vod.json?n=2").equals(Preferences.getUrl()) && done());
        b.vodHistory.performClick();
        // The history picker is a bottom sheet whose first child is the site list. Item 1 is
        // clicked, and its address must become the current one.
        RecyclerView rows = (RecyclerView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet)).getChildAt(0);
        Host.idle(100);
        Site picked = ((app.adapter.ConfigAdapter) rows.getAdapter()).items.get(1);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Host.await(() -> picked.getUrl().equals(Preferences.getUrl()) && done());
        // Loading the live address list is expected to settle on live.json as the current live
        // site.
        b.liveHistory.performLongClick();
        input(F + "live-urls.json");
        Host.await(() -> live.currentLive != null && done());
        assertEquals(F + "live.json", live.site.getUrl());
        File wall = new File(Environment.getExternalStorageDirectory(), "w.png");
        // Puts the stub's wall.png in storage so it can be handed back as the picked file.
        Files.copy(new File(server.StubServer.DATA, "wall.png").toPath(), wall.toPath());
        List<Object> events = new ArrayList<>();
        // Collects every posted event, so the test can wait for an AppEvent of type 8.
        MessageBus.getDefault().register(events::add);
        // A fake document picker lets the choose button's open-document intent resolve, so the
        // activity start is recorded.
        ResolveInfo r = new ResolveInfo();
        r.activityInfo = new ActivityInfo();
        r.activityInfo.packageName = r.activityInfo.name = "p";
        shadowOf(App.instance.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_OPEN_DOCUMENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE), r);
        b.wallRefresh.performLongClick();
        dialog().findViewById(R.id.choose).performClick();
        // Fragment requests carry extra bits above the low 16, so the mask leaves only the
        // fragment's own request code.
        assertEquals(9999, shadowOf(m.requireActivity()).getNextStartedActivityForResult().requestCode & 0xffff);
        assertFalse(dialog().isShowing());
        // Feeds the result in directly, as if the picker had returned the copied file.
        m.onActivityResult(9999, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(wall)));
        Host.await(() -> done() && events.stream().anyMatch(e -> e instanceof AppEvent && ((AppEvent) e).type == 8));
        assertNotNull(WallpaperLoader.InstanceHolder.instance.wallpaper);
        assertEquals(0, Prefs.getInt("wall", -1));
    }

    @Test
    public void historyAdAndCache() throws Exception {
        // With no history the row stays hidden. After one record is saved for the current site and
        // the tab is re-entered, it must show one item.
        assertEquals(View.GONE, b.historyLayout.getVisibility());
        History h = new History();
        h.setKey("vod@1");
        h.setCid(Preferences.getSiteId());
        h.save();
        tab(R.id.nav_home);
        tab(R.id.nav_mine);
        assertEquals(View.VISIBLE, b.historyLayout.getVisibility());
        assertEquals(1, m.historyAdapter.getItemCount());
        // The vertical ad image loads asynchronously, so the test waits until its drawable is set.
        Host.await(() -> b.verticalAd.getDrawable() != null);
        File junk = new File(util.FileUtil.getCacheDir(), "junk");
        junk.getParentFile().mkdirs();
        // With byteCountToDisplaySize, 5000 bytes read as "4.9 KB". A "4" in the text shows the
        // file was counted, and after clearing the text must lose it.
        Files.write(junk.toPath(), new byte[5000]);
        m.updateCacheSize();
        Host.await(() -> t(b.cacheText).contains("4"));
        b.cache.performClick();
        Host.await(() -> "缓存已清除".equals(ShadowToast.getTextOfLatestToast()) && !t(b.cacheText).contains("4"));
        assertFalse(junk.exists());
    }

    @Test
    public void applyConfig() throws Exception {
        // The config applied during start is expected to have stored these entries in Hawk.
        assertEquals("wechat,alipay", Hawk.get("pay_type_list"));
        assertEquals(Arrays.asList(F + "config/vod.json?line=2", F + "config/vod.json"), Hawk.get("api_history"));
        assertEquals("http://127.0.0.1:18080/parse?url=", ((Map<?, ?>) Hawk.get("api_parse")).get("解析一"));
        // The delete must succeed, which proves the start-up config downloaded image 888. After
        // the next apply the file must still be absent.
        assertTrue(util.FileUtil.getImageFile(888).delete());
        // Two existing sites of type 0, one with a null name, come before a config that lists 22
        // addresses.
        Site.insert(0, "x", "旧线路");
        Site.insert(0, "y", null);
        StringBuilder urls = new StringBuilder();
        for (int i = 0; i < 22; i++) urls.append(",{name:'n").append(i).append("',url:'u").append(i).append("'}");
        apply("{code:1,data:{settings:{picture_bg_player_img:'" + F + "wall.png'},api_parse:[],urls:[" + urls.substring(1) + "]}}");
        assertEquals("ok", msg);
        List<?> history = Hawk.get("api_history");
        // The address history keeps 20 entries, newest first: u21 comes first and u2 twentieth, so
        // u1 and u0 fall out.
        assertEquals(Arrays.asList(20, "u21", "u2"), Arrays.asList(history.size(), history.get(0), history.get(19)));
        // Exactly 22 type-0 sites remain, so the two inserted beforehand don't add to the config's
        // 22.
        assertEquals(22, Site.findAll(0).size());
        assertFalse(util.FileUtil.getImageFile(888).exists());
        // Code 503, code 0 and a null config each must give their own error message.
        apply("{code:503}");
        assertEquals("服务器维护中，请稍后再试", msg);
        apply("{code:0}");
        assertEquals("配置获取失败", msg);
        apply("null");
        assertEquals("配置获取失败", msg);
    }

    @Test
    public void liveSource() throws Exception {
        // A text live source is expected to parse into two groups.
        LiveSourceLoader.load(Site.create(F + "live.txt", 1), cb);
        Host.await(() -> "ok".equals(msg));
        assertEquals(2, live.currentLive.getGroups().size());
        // With boot_live set, choosing the second live and loading again must make it current and
        // start LiveActivity.
        Prefs.put("boot_live", true);
        LiveSourceLoader.load(Site.create(F + "live.json", 1), cb);
        Host.await(() -> live.currentLive != null && live.lives.size() == 2);
        m.onLiveSelected((app.config.Live) live.lives.get(1));
        LiveSourceLoader.load(Site.create(F + "live.json", 1), cb);
        Host.await(() -> live.currentLive != null);
        assertEquals("备用直播", live.currentLive.getName());
        Host.idle(100);
        assertEquals(LiveActivity.class.getName(), shadowOf(App.instance).getNextStartedActivity().getComponent().getClassName());
        // msg is cleared after load is called, yet the wait still sees "ok". This works only
        // because the load reports on a later looper turn.
        WallpaperLoader.InstanceHolder.instance.setSite(Site.create(F + "wall.png", 2)).load(cb);
        msg = null;
        Host.await(() -> "ok".equals(msg));
        assertEquals(0, Prefs.getInt("wall", -1));
    }

    /**
     * msg is reset first so the wait sees only this call's result.
     */
    void apply(String json) {
        msg = null;
        ConfigLoader.InstanceHolder.instance.applyConfig(App.instance.gson.fromJson(json, BasicConfig.class), cb);
        Host.await(() -> msg != null);
    }

    void tab(int id) {
        // Selecting the bottom navigation item switches pages as a user tap would.
        a.binding.navigation.setSelectedItemId(id);
    }

    static String t(TextView v) {
        return v.getText().toString();
    }

    /**
     * True once the latest dialog has closed, which is how the progress dialogs signal that their
     * work ended.
     */
    boolean done() {
        return !ShadowDialog.getLatestDialog().isShowing();
    }

    AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Clicks list item i of the latest alert dialog, passing i as both position and id.
     */
    void pick(int i) {
        dialog().getListView().performItemClick(null, i, i);
    }

    /**
     * Fills the first EditText found in the dialog, confirms, and runs pending main-looper work
     * once.
     */
    void input(String text) {
        find(dialog().getWindow().getDecorView()).setText(text);
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle(0);
    }

    /**
     * Depth-first search for the first EditText in the tree. Returns null when there is none.
     */
    static EditText find(View v) {
        if (v instanceof EditText) return (EditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = find(((ViewGroup) v).getChildAt(i));
            if (e != null) return e;
        }
        return null;
    }
}
