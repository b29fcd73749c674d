/*
 * Wraps one short job for a handler or executor, chosen by the kind fixed at construction. The
 * target is cast inside run, so each kind requires a matching type: for example 0 needs a
 * MainActivity, 9 a CacheCleaner and 10 a Spider. Any kind from 13 upward falls to the default and
 * must target a PlayerHolder. A wrong pairing throws ClassCastException only when the task runs.
 */
package app.activity.handlers;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennovio.android.phone.App;
import com.zennovio.android.phone.ui.activity.MainActivity;
import com.zennovio.android.phone.ui.activity.VideoActivity;
import com.zennovio.quickjs.crawler.Spider;
import com.tvbus.engine.TVCore;

import cache.CleanCallback;
import dialog.ListFragment;
import dialog.SearchFragment;
import dialog.SheetFragment;
import dialog.SiteFragment;
import fragment.HintFragment;
import functions.Callback;
import holder.DialogHolder;
import player.Player;
import player.PlayerHolder;
import store.HistoryStore;
import store.SiteStore;
import util.CacheCleaner;
import util.ClockHolder;
import util.ClockView;
import util.FileUtil;
import util.Util;

import java.io.File;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.TimeUnit;

// Runs one of several small tasks on the target, selected by kind.
public final class TaskRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((MainActivity) target).refreshing = false;
                break;
            case 1:
                MainActivity.Refresher refresher = (MainActivity.Refresher) target;
                refresher.outer.reloadData();
                break;
            case 2:
                DialogHolder dialogHolder = (DialogHolder) target;
                dialogHolder.setShown(false);
                break;
            case 3:
                SearchFragment searchFragment = (SearchFragment) target;
                RecyclerView historyRecyclerView = searchFragment.binding.list;
                // This is the position of the current history entry in the list, e.g. 2 when it is
                // the third item; indexOf gives -1 if it is not present.
                int previousHistorySelection = HistoryStore.Holder.instance.list.indexOf(HistoryStore.Holder.instance.current);
                historyRecyclerView.scrollToPosition(previousHistorySelection);
                break;
            case 4:
                SiteFragment siteFragment = (SiteFragment) target;
                RecyclerView sourceRecyclerView = siteFragment.binding.list;
                // The source list scrolls to the current site's position in SiteStore's items,
                // found the same way as the history position above.
                int preferredSourceIndex = SiteStore.Holder.instance.items().indexOf(SiteStore.Holder.instance.current());
                sourceRecyclerView.scrollToPosition(preferredSourceIndex);
                break;
            case 5:
                ((ListFragment) target).refresh();
                break;
            case 6:
                ((SheetFragment) target).sheet.N0();
                break;
            case 7:
                HintFragment hintFragment = (HintFragment) target;
                // Schedules the fragment's rotation task again 10 seconds later before touching
                // the text, so the hint keeps rotating.
                App.postDelayed(hintFragment.rotateTask, 10_000L);
                if (hintFragment.hints.isEmpty()) {
                } else if (hintFragment.hints.size() < 10) {
                } else {
                    // The index is drawn uniformly from 0 to size minus 1.
                    hintFragment.binding.text.setText(hintFragment.hints.get(new Random().nextInt(hintFragment.hints.size())));
                }
                break;
            case 8:
                ClockHolder clockHolder = (ClockHolder) target;
                ClockView clock = clockHolder.clock;
                // A null clock throws here, outside the try block below.
                Objects.requireNonNull(clock);
                try {
                    // Setting the calendar first means the progress refresh and the label both see
                    // the current time.
                    clock.calendar.setTime(System.currentTimeMillis());
                    ClockView.Listener listener = clock.listener;
                    if (listener != null) {
                        ((VideoActivity) listener).refreshProgress();
                    }
                    TextView label = clock.label;
                    if (label != null) {
                        label.setText(clock.format.format(clock.calendar));
                    }
                } catch (Exception ignored) {
                }
                break;
            case 9:
                CacheCleaner cacheCleaner = (CacheCleaner) target;
                CacheCleaner.Callback callback = cacheCleaner.callback;
                File cacheDir = cacheCleaner.dir;
                // The directory is cleared and then deleted before onDone is called, so the
                // callback runs only after both steps.
                Util.clear(cacheDir);
                // The cleaner's callback must be a CleanCallback; a null one throws before the
                // directory is deleted.
                CleanCallback cleanCallback = (CleanCallback) callback;
                Objects.requireNonNull(cleanCallback);
                FileUtil.delete(cacheDir);
                cleanCallback.onDone();
                break;
            case 10:
                Spider spider = (Spider) target;
                // The executor is stopped, and its running task waited for, before the runtime is
                // destroyed, so no work runs against a destroyed runtime.
                spider.executor.shutdownNow();
                try {
                    // The wait has no practical limit; if interrupted, the wait ends and the
                    // runtime is still destroyed.
                    spider.executor.awaitTermination(Long.MAX_VALUE, TimeUnit.MILLISECONDS);
                } catch (InterruptedException ignored) {
                }
                spider.runtime.destroy();
                break;
            case 11:
                Callback runnableCallback = (Callback) target;
                runnableCallback.invoke();
                break;
            case 12:
                TVCore.a((TVCore) target);
                break;
            default:
                ((Player) ((PlayerHolder) target).player).stop();
                break;
        }
    }
}
