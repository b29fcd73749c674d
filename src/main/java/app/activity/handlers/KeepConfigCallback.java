/*
 * Load callback for a favourite. On success it starts the video page with the favourite's site
 * key, video id, name and picture. On error it shows the given message as a toast and opens
 * nothing.
 */
package app.activity.handlers;

import app.bean.Keep;
import app.source.LoadCallback;
import app.util.ToastUtil;

import com.zennovio.android.phone.ui.activity.KeepActivity;
import com.zennovio.android.phone.ui.activity.VideoActivity;

/** Opens a favourite's video once its config is loaded; a failure shows as a toast. */
public final class KeepConfigCallback extends LoadCallback {
    public final KeepActivity activity;
    public final Keep keep;

    public KeepConfigCallback(KeepActivity activity, Keep keep) {
        this.activity = activity;
        this.keep = keep;
    }

    @Override
    public void success() {
        VideoActivity.start(activity, keep.getSiteKey(), keep.getVodId(), keep.getVodName(), keep.getVodPic());
    }

    @Override
    public void error(String msg) {
        ToastUtil.show(msg);
    }
}
