package app.fragment;

import com.zennovio.android.phone.ui.activity.VideoActivity;

import app.adapter.HistoryAdapter;
import app.bean.History;

/** The Mine page's history strip: a click plays the video, a delete removes the record. */
public final class HistoryListener implements HistoryAdapter.OnClickListener {
    public final SettingFragment fragment;

    public HistoryListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(History item) {
        VideoActivity.start(fragment.getActivity(), item.getSiteKey(), item.getVodId(), item.getName(), item.getPic());
    }

    @Override
    public void onItemDelete(History item) {
        // The record is deleted before refreshHistory queries the database again, so the strip is
        // rebuilt without it.
        item.delete();
        fragment.refreshHistory();
    }
}
