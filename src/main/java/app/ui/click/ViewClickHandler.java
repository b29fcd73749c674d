/*
 * Another kind-switched View.OnClickListener, used for the crash activity's restart action and for
 * several adapters and holders. target is cast to the owner and arg to the clicked item, and the
 * item goes to the owner's listener or callback. Kinds 0 to 7 have their own branches; any other
 * value falls to the default, which treats target as a VodListHolder.
 */
package app.ui.click;

import android.view.View;

import app.adapter.ConfigAdapter;
import app.adapter.ItemAdapter;
import app.adapter.RecordAdapter;
import app.adapter.SiteAdapter;
import app.adapter.VideoAdapter;
import app.adapter.WordAdapter;
import app.bean.Config;
import app.bean.Item;
import app.bean.Site;
import app.bean.Video;
import app.bean.Vod;
import app.dialog.HistoryDialog;
import app.holder.VodHolder;
import app.holder.VodListHolder;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.zennovio.android.phone.ui.activity.CollectActivity;

import java.util.Objects;

public final class ViewClickHandler implements View.OnClickListener {
    // Selects which click action runs.
    public final int kind;
    public final Object target;
    public final Object arg;

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0 -> {
                var activity = (DefaultErrorActivity) target;
                var info = (CaocConfig) arg;
                // A null activity fails here before restartApplication is called, and the
                // CaocConfig from arg is passed as it is.
                Objects.requireNonNull(activity);
                CustomActivityOnCrash.restartApplication(activity, info);
            }
            case 1 -> {
                var holder = (ConfigAdapter) target;
                var detail = (Config) arg;
                var historyDialog = holder.listener;
                // The callback runs while the dialog is still showing, and the dialog is dismissed
                // only afterwards.
                historyDialog.callback.setConfig(detail);
                historyDialog.dialog.dismiss();
            }
            case 2 -> {
                var holder = (SiteAdapter) target;
                var site = (Site) arg;
                holder.listener.onSiteClick(site);
            }
            case 3 -> {
                var holder = (ItemAdapter) target;
                var result = (Item) arg;
                holder.listener.onItemClick(result);
            }
            case 4 -> {
                var holder = (VideoAdapter) target;
                var video = (Video) arg;
                var drama = holder.listener;
                // As in the config branch, the video goes to the callback before the dialog is
                // dismissed.
                drama.callback.onVideoClick(video);
                drama.dialog.dismiss();
            }
            case 5 -> {
                var holder = (WordAdapter) target;
                // The cast needs the adapter's listener to be a CollectActivity, which runs a
                // search for the clicked string.
                var key = (String) arg;
                ((CollectActivity) holder.listener).search(key);
            }
            // A record click does the same as a word click: it searches again with the record's
            // text.
            case 6 -> {
                var holder = (RecordAdapter) target;
                var key = (String) arg;
                ((CollectActivity) holder.listener).search(key);
            }
            case 7 -> {
                var holder = (VodHolder) target;
                var video = (Vod) arg;
                holder.listener.onVodClick(video);
            }
            // This branch differs from kind 7 only in the holder type; both pass the Vod to
            // onVodClick.
            default -> {
                var holder = (VodListHolder) target;
                var result = (Vod) arg;
                holder.listener.onVodClick(result);
            }
        }
    }

    /**
     * Arguments come in the order target, arg, kind, the same as in DispatchClickListener.
     */
    public ViewClickHandler(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }
}
