/*
 * Launches the app through its launcher intent and checks the home fragment of MainActivity:
 * category tabs, the result pages behind them, the top bar, the rotating hint and banner clicks.
 * Every test starts from start(), which waits until four tabs are loaded and the progress view is
 * gone. Tests then click views and read started intents through opens(). Data comes from the
 * server Host starts and from values written to Hawk. Posted AppEvent refreshes and empty events
 * move the fragment into other states.
 */
package tests;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.youth.banner.adapter.BannerAdapter;
import com.zennovio.android.phone.ui.activity.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.stream.Collectors;

import app.dialog.FilterDialog;
import app.fragment.HomeFragment;
import event.*;
import fragment.ResultFragment;
import model.*;
import testing.Host;

/** Issue 5: the launcher's start, the home tabs and pages, the top bar, hints and banners. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Both fields are set by launch(), and each call replaces them with the new activity and its
     * home fragment.
     */
    MainActivity main;
    HomeFragment home;

    @Before
    public void start() throws Exception {
        Host.startServer();
        launch(null);
        // Four tabs and a hidden progress view mark the first load as finished; every test assumes
        // this state.
        Host.await(() -> home.typeAdapter.getItemCount() == 4 && home.binding.progress.getVisibility() == View.GONE);
    }

    void launch(String text) throws Exception {
        // Resolves the launcher activity through the package manager, so the test opens whatever
        // class the app declares as launcher.
        Intent i = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // With text, the launch imitates a share: the intent gets ACTION_SEND with the text as
        // EXTRA_TEXT.
        if (text != null) i.setAction(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, text);
        // Loads the class named in the intent's component and casts it to MainActivity; the cast
        // fails if the launcher is a different class.
        main = (MainActivity) Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
        home = main.homeFragment;
    }

    void opens(Class<?> c, String extra, Object value) {
        // The one-element array lets the lambda keep the popped intent. getNextStartedActivity
        // removes it from the queue, so once it is found it is not fetched again.
        Intent[] n = {null};
        Host.await(() -> n[0] != null || (n[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(c.getName(), n[0].getComponent().getClassName());
        // Extras are compared with equals, so the expected value must have the same type as the
        // stored extra.
        if (extra != null) assertEquals(value, n[0].getExtras().get(extra));
    }

    static void click(View root, String text) {
        ArrayList<View> views = new ArrayList<>();
        // Collects the views whose text matches and clicks the first one; if nothing matches,
        // views.get(0) throws and the test fails.
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        views.get(0).performClick();
        Host.idle(50);
    }

    ResultFragment page(int i) {
        // instantiateItem returns the page fragment the pager adapter holds for position i.
        return (ResultFragment) home.pageAdapter.instantiateItem(home.binding.pager, i);
    }

    String tabs() {
        // The tab names in order, as a list string such as [首页, 电影].
        return home.typeAdapter.items.stream().map(Category::getName).collect(Collectors.toList()).toString();
    }

    /**
     * When the adapter count exceeds the real count, the real index is shifted by one before
     * binding, so real 1 binds adapter position 2; otherwise the index is used as it is. The view
     * holder is bound by hand, outside the banner's own layout.
     */
    void clickBanner(int real) {
        BannerAdapter a = home.bannerFragment.banner.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(home.bannerFragment.banner.getViewPager2(), 0);
        a.bindViewHolder(h, real + (a.getItemCount() > a.getRealCount() ? 1 : 0));
        h.itemView.performClick();
    }

    @Test
    public void startShowsHomeBesideMineAndPagesCategories() {
        // The mine fragment is added beside home but hidden.
        assertTrue(main.mineFragment.isHidden());
        assertTrue(home.isVisible());
        assertEquals("星河旅人", home.hintFragment.getHint());
        assertEquals("[首页, 电影, 电视剧, 动漫]", tabs());
        // The first page holds five items from the initial load.
        assertEquals(5, page(0).items.size());
        click(home.binding.type, "电视剧");
        // Clicking the third tab's name moves the pager to index 2 and marks that tab as selected.
        assertEquals(2, home.binding.pager.getCurrentItem());
        assertTrue(home.typeAdapter.items.get(2).selected);
        // Pages 1 and 2 fill only after requests finish, so they are awaited rather than asserted.
        Host.await(() -> page(2).items.size() == 1 && page(1).items.size() == 2);
    }

    @Test
    public void handlesStartIntent() throws Exception {
        // Text shared into the launch intent becomes a search for that keyword.
        launch("星河");
        opens(CollectActivity.class, "keyword", "星河");
    }

    @Test
    public void topBar() {
        home.binding.search.performClick();
        // The search button opens the search screen with an empty keyword.
        opens(CollectActivity.class, "keyword", "");
        home.binding.keyword.setText("旧城");
        home.binding.go.performClick();
        opens(CollectActivity.class, "keyword", "旧城");
        home.binding.keep.performClick();
        opens(KeepActivity.class, null, null);
        home.binding.history.performClick();
        opens(HistoryActivity.class, null, null);
        home.binding.action.performClick();
        // The action menu has three entries, and item 2 opens the link dialog.
        assertEquals(3, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        AlertDialog link = (AlertDialog) ShadowDialog.getLatestDialog();
        ((android.widget.EditText) link.findViewById(com.zennovio.android.phone.R.id.input)).setText(" http://127.0.0.1:18080/files/vod-sample.mp4 ");
        // The link was typed with spaces around it, but the expected id has none, so the input is
        // trimmed before VideoActivity starts.
        link.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        opens(VideoActivity.class, "id", "http://127.0.0.1:18080/files/vod-sample.mp4");
        click(home.binding.type, "电影");
        // Clicking filter twice must still leave exactly one FilterDialog, as checked below.
        for (int i = 0; i < 2; i++) {
            home.binding.filter.performClick();
            Host.idle(50);
        }
        FilterDialog[] d = home.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof FilterDialog).toArray(FilterDialog[]::new);
        assertEquals(1, d.length);
        // Choosing 2023 narrows page 1 to a single item whose vod id is 102.
        click(d[0].requireView(), "2023");
        Host.await(() -> page(1).items.size() == 1 && page(1).items.get(0).getVodId().equals("102"));
    }

    @Test
    public void bannersAndRotatingHints() {
        clickBanner(0);
        opens(VideoActivity.class, "id", "101");
        clickBanner(1);
        opens(CollectActivity.class, "keyword", "旧城往事");
        // The banner list is JSON nested as a string inside data.banner; clicking this single
        // banner must open a search for its typeName, X.
        Hawk.put("basic_config", "{\"data\":{\"banner\":\"[{\\\"typeName\\\":\\\"X\\\",\\\"typeUrl\\\":\\\"no===9\\\"}]\"}}");
        // Points the hot search list at the server route; after the refresh, the hint list must
        // hold eleven entries.
        Hawk.put("other_hot_search_list", "http://127.0.0.1:18080/vod/hot");
        AppEvent.refresh();
        Host.await(() -> home.hintFragment.hints.size() == 11);
        clickBanner(0);
        opens(CollectActivity.class, "keyword", "X");
        String first = home.hintFragment.getHint();
        // Advances the main looper ten seconds at a time, at most nine times, and stops as soon as
        // the hint changes, so the wait covers up to 90 seconds of looper time.
        for (int i = 0; i < 9 && first.equals(home.hintFragment.getHint()); i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNotEquals(first, home.hintFragment.getHint());
        // Clicking the hint searches for whichever hint is showing at that moment.
        home.hintFragment.binding.text.performClick();
        opens(CollectActivity.class, "keyword", home.hintFragment.getHint());
    }

    @Test
    public void tabsFollowSiteOrderWithFiltersHomeTabAndEmptyView() {
        // Clears the tabs so the next result builds the list from scratch.
        home.typeAdapter.items.clear();
        // From classes 3, 9 and 1 the tabs come out as 电影 then 动漫: type 9 is dropped and the order
        // differs from the JSON. Type 1 gets its year filter, and type 3 has an empty filter list.
        home.homeResult.setValue(Result.fromJson("{\"class\":[{\"type_id\":\"3\",\"type_name\":\"动漫\"},{\"type_id\":\"9\",\"type_name\":\"综艺\"},"
                + "{\"type_id\":\"1\",\"type_name\":\"电影\"}],\"filters\":{\"1\":[{\"key\":\"year\"}]}}"));
        assertEquals("[电影, 动漫]", tabs());
        assertEquals("year", home.typeAdapter.items.get(0).getFilters().get(0).getKey());
        assertTrue(home.typeAdapter.items.get(1).getFilters().isEmpty());
        // An EMPTY event shows the empty view and clears the tabs.
        MessageBus.getDefault().post(new AppEvent(AppEvent.EMPTY));
        Host.await(() -> home.binding.emptyView.getVisibility() == View.VISIBLE && tabs().equals("[]"));
        // After one second of looper time, clicking the empty view reloads the tabs, which again
        // start with 首页.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        home.binding.emptyView.performClick();
        Host.await(() -> tabs().startsWith("[首页, 电影"));
        // After the home site is switched, a result holding only type 9 keeps 综艺 as the sole tab.
        app.source.Preferences.get().setHome(app.bean.Site.get("x", "X"));
        home.typeAdapter.items.clear();
        home.homeResult.setValue(Result.fromJson("{\"class\":[{\"type_id\":\"9\",\"type_name\":\"综艺\"}]}"));
        assertEquals("[综艺]", tabs());
    }
}
