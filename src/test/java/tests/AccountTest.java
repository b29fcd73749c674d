/*
 * Drives the account screens under Robolectric and checks what they produce: toasts, started
 * intents, WebView loads and values stored in Hawk. Small static helpers open activities, wait for
 * toasts or dialogs, fill the login form and click list rows. Tests chain these helpers, so one
 * test can sign in and then open the pay screen with the stored token. Checks that follow a server
 * round trip go through Host.await rather than asserting at once. Steps inside a test must keep
 * their order, because later steps rely on the token or dialog that earlier ones left behind.
 */
package tests;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.orhanobut.hawk.Hawk;
import com.zennovio.android.phone.R;
import com.zennovio.android.phone.ui.activity.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import app.fragment.OnlinePurchaseFragment;
import app.fragment.VipFragment;
import event.MessageBus;
import message.UrlEvent;
import testing.Host;

/** Issue 3: login, register, pay screen, online purchase, VIP, web, scan and share against the stub server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest {
    /**
     * Each test talks to the server from its first step, so the server is started before every
     * test.
     */
    @Before
    public void setUp() throws Exception {
        Host.startServer();
    }

    /**
     * setup() runs the activity through create, start and resume and returns the live instance, so
     * tests can read its binding at once.
     */
    static <T extends Activity> T open(Class<T> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    /**
     * Polls until the most recent toast has exactly this text; only the latest toast is compared,
     * not earlier ones.
     */
    static void awaitToast(String text) {
        Host.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Waits for a showing dialog, clicks the view with this id inside it, then idles 100 ms so the
     * click's work can run. android.R.id.button1 is an AlertDialog's positive button and button2
     * its negative one.
     */
    static void button(int id) {
        Host.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        Host.idle(100);
    }

    /**
     * Sets both fields before the click so the login handler reads the new values, and returns the
     * same activity so calls can be chained.
     */
    static LoginActivity submit(LoginActivity l, String account, String password) {
        l.binding.etUser.setText(account);
        l.binding.etPass.setText(password);
        l.binding.btnLogin.performClick();
        return l;
    }

    /**
     * Compares constant states rather than drawables, because getDrawable returns a new object on
     * each call; true means the login button shows the button_re3 background.
     */
    static boolean bright(LoginActivity l) {
        return l.binding.btnLogin.getBackground().getConstantState() == l.getDrawable(R.drawable.button_re3).getConstantState();
    }

    /**
     * Logs in through a fresh LoginActivity and blocks until it finishes, which
     * loginStoresUserAndCloses shows is what follows a successful login.
     */
    static void signIn(String account, String password) {
        LoginActivity l = submit(open(LoginActivity.class), account, password);
        Host.await(l::isFinishing);
    }

    /**
     * Idles 100 ms so the pager can attach its fragments, then returns the first fragment of the
     * requested class; if none is attached, an AssertionError naming the class fails the test.
     */
    static <T extends Fragment> T fragment(PayActivity p, Class<T> c) {
        Host.idle(100);
        for (Fragment f : p.getSupportFragmentManager().getFragments()) if (c.isInstance(f)) return c.cast(f);
        throw new AssertionError(c);
    }

    /**
     * Waits until the adapter holds exactly count items and the row at position is bound, since
     * findViewHolderForAdapterPosition returns null for rows not laid out yet, then clicks that
     * row.
     */
    static void row(RecyclerView list, int position, int count) {
        Host.await(() -> list.getAdapter().getItemCount() == count && list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Starts WebActivity with the caller's intent, so the url extra it carries is the page that
     * loads.
     */
    static WebActivity web(Intent intent) {
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    /**
     * The Robolectric shadow records the last loaded URL and its extra headers, and the tests read
     * these instead of page content.
     */
    static ShadowWebView view(WebActivity w) {
        return shadowOf((WebView) w.binding.contentView);
    }

    @Test
    public void loginStoresUserAndCloses() {
        // A stored account is expected to be prefilled into the user field when the screen opens.
        Hawk.put("user_Account", "tester01");
        LoginActivity l = open(LoginActivity.class);
        assertEquals("tester01", l.binding.etUser.getText().toString());
        l.binding.etPass.setText("secret01");
        // With an eight-character account and password, the button already shows the highlighted
        // background before any click.
        assertTrue(bright(l));
        l.binding.btnLogin.performClick();
        Host.await(l::isFinishing);
        awaitToast("登录成功");
        // The empty-string default makes a missing token fail this check just as an empty one
        // would.
        assertFalse(Hawk.get("user_token", "").isEmpty());
    }

    @Test
    public void lengthRules() {
        // abcde is five characters, one short of six, so the account rule fires and the button
        // stays unhighlighted. These length toasts are asserted without waiting, so they must
        // appear synchronously on click.
        LoginActivity l = submit(open(LoginActivity.class), "abcde", "secret01");
        assertEquals("账号需要6位及以上", ShadowToast.getTextOfLatestToast());
        assertFalse(bright(l));
        // 12345 is also five characters, so the password rule fires this time.
        submit(l, "tester01", "12345");
        assertEquals("密码需要6位及以上", ShadowToast.getTextOfLatestToast());
        assertFalse(bright(l));
        // Both lengths pass here, so the request reaches the server, and the wrong-password toast
        // arrives asynchronously.
        submit(l, "tester01", "secret01|zz");
        awaitToast("密码不正确");
    }

    @Test
    public void unknownAccountRegisters() {
        // nanoTime makes the name differ on every run, so no earlier run has registered it and the
        // register prompt appears.
        String account = "new" + System.nanoTime();
        LoginActivity l = submit(open(LoginActivity.class), account, "secret|03");
        button(android.R.id.button1);
        Host.await(l::isFinishing);
        awaitToast("注册成功");
        assertFalse(Hawk.get("user_token", "").isEmpty());
        // Signing in again with the new credentials proves the account was stored, and the pay
        // screen then shows an expiry that starts with today's date.
        signIn(account, "secret|03");
        PayActivity p = open(PayActivity.class);
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        Host.await(() -> p.binding.expireTime.getText().toString().startsWith(today));
    }

    @Test
    public void forgotOpensLoginPage() {
        LoginActivity l = open(LoginActivity.class);
        l.binding.tvForget.performClick();
        // getNextStartedActivity removes the intent from the queue, so it is read once and kept
        // for both checks.
        Intent i = shadowOf(l).getNextStartedActivity();
        assertTrue(i.getStringExtra("url").endsWith("/index/user/login.html"));
        // Opening WebActivity with that same intent must load exactly the url extra.
        assertEquals(i.getStringExtra("url"), view(web(i)).getLastLoadedUrl());
    }

    @Test
    public void payScreenShowsUserOr401() {
        PayActivity p = open(PayActivity.class);
        // Without a token, the name field shows the logged-out text and the pager has two tabs.
        assertEquals("未登录", p.binding.userName.getText().toString());
        assertEquals(2, p.binding.tab.getTabCount());
        // An invalid token must produce the expiry toast, and the key must then be removed from
        // Hawk entirely, not just blanked.
        Hawk.put("user_token", "expired");
        open(PayActivity.class);
        awaitToast("token已失效~请重新登录!");
        assertFalse(Hawk.contains("user_token"));
        signIn("poorman", "secret02");
        PayActivity q = open(PayActivity.class);
        Host.await(() -> "poorman".equals(q.binding.userName.getText().toString()));
        // The expected strings come from the same format resources, so the check is on the values
        // 5 and 0.0, not on the wording.
        assertEquals(q.getString(R.string.remaining_scoring, "5"), q.binding.scoring.getText().toString());
        assertEquals(q.getString(R.string.remaining_money, "0.0"), q.binding.money.getText().toString());
    }

    @Test
    public void onlinePurchaseByScoreOrUnpaidRecharge() {
        signIn("tester01", "secret01");
        // Written before the pay screen opens, so the screen finds the comma-separated list on its
        // first read.
        Hawk.put("pay_type_list", "wechat,alipay");
        PayActivity p = open(PayActivity.class);
        RecyclerView list = (RecyclerView) fragment(p, OnlinePurchaseFragment.class).binding.list;
        // Row 0 of the two rows is redeemed with score and ends with the exchange toast.
        row(list, 0, 2);
        awaitToast("兑换成功");
        // Row 1 brings up a dialog; its negative button opens the recharge page in WebActivity.
        row(list, 1, 2);
        button(android.R.id.button2);
        WebActivity a = web(shadowOf(p).getNextStartedActivity());
        ShadowWebView w = view(a);
        assertTrue(w.getLastLoadedUrl().contains("index/Recharge/submit?money="));
        // The page request must carry the stored token under a header named token.
        assertEquals(Hawk.get("user_token"), w.getLastAdditionalHttpHeaders().get("token"));
        // Leaving the page without paying raises a dialog, and its positive button leads to the
        // unpaid-order toast.
        a.onBackPressed();
        button(android.R.id.button1);
        awaitToast("检测到订单未支付。如有疑问请联系客服");
    }

    @Test
    public void vipByScoreAndCard() {
        signIn("tester01", "secret01");
        PayActivity p = open(PayActivity.class);
        // Moves to the second pager page so the VIP fragment is attached before fragment() looks
        // it up.
        p.binding.vpPay.setCurrentItem(1);
        RecyclerView list = (RecyclerView) fragment(p, VipFragment.class).binding.list;
        row(list, 0, 3);
        awaitToast("兑换成功");
        // The empty code goes first and must raise the empty-card toast; the second code
        // activates. showedToast searches every toast shown so far, because the later activation
        // toast replaces the latest one.
        for (String code : new String[] {"", "CARD-30-0001"}) {
            row(list, 2, 3);
            ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText(code);
            button(android.R.id.button1);
        }
        assertTrue(ShadowToast.showedToast("卡密不能为空!"));
        awaitToast("激活成功");
    }

    @Test
    public void scanResults() {
        ScanActivity a = open(ScanActivity.class);
        // A scanned URL ending in login.html opens WebActivity and finishes the scanner.
        a.barcodeResult(new BarcodeResult(new Result("http://h/index/user/login.html", null, null, BarcodeFormat.QR_CODE), null));
        assertEquals(WebActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        // The subscriber collects every posted event, so the second scan's UrlEvent can still be
        // read after it is unregistered.
        List<Object> events = new ArrayList<>();
        MessageBus.Subscriber s = events::add;
        MessageBus.getDefault().register(s);
        // A .json URL is expected to be posted on the bus as a UrlEvent that carries the scanned
        // text unchanged.
        open(ScanActivity.class).barcodeResult(new BarcodeResult(new Result("http://h/a.json", null, null, BarcodeFormat.QR_CODE), null));
        MessageBus.getDefault().unregister(s);
        assertEquals("http://h/a.json", ((UrlEvent) events.get(0)).url);
    }

    @Test
    public void shareShowsQrAndSharesPoster() {
        // Granting both storage permissions up front keeps the share path from stopping at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShareActivity s = open(ShareActivity.class);
        // The QR image must already be set by the time setup returns.
        assertNotNull(s.binding.ivQrcode.getDrawable());
        s.binding.shareButton.performClick();
        // peek leaves the intent queued while polling; the wait ends once the started intent is a
        // chooser.
        Host.await(() -> {
            Intent i = shadowOf(s).peekNextStartedActivity();
            return i != null && Intent.ACTION_CHOOSER.equals(i.getAction());
        });
    }
}
