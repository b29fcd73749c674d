/*
 * Handles clicks on the Mine page of a SettingFragment, picking the action from the kind fixed at
 * construction. Kinds 0 to 2 share step(), which cycles a stored index and updates its label; the
 * other kinds open pages, dialogs or addresses read from Hawk, and step() is also used by
 * ActionClickListener.
 */
package app.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.zennovio.android.phone.ui.activity.HistoryActivity;
import com.zennovio.android.phone.ui.activity.PayActivity;
import com.zennovio.android.phone.ui.activity.ShareActivity;
import com.zennovio.android.phone.ui.activity.WebActivity;

import app.prefs.Prefs;
import app.setting.Settings;
import app.source.LoadCallback;
import app.util.ToastUtil;
import cache.CleanCallback;
import util.CacheCleaner;

/**
 * Mine page clicks, by kind: 0 player, 1 render, 2 size (each steps to the next choice), 3 clear
 * the cache, 4 all history, 5 account, 6 more functions, 7 QQ group, 8 customer service, 9 share.
 */
public final class ClickListener implements View.OnClickListener {
    public final SettingFragment fragment;
    public final int kind;

    public ClickListener(SettingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    /** Stores the choice after index (wrapping round) under key and shows its name. */
    static void step(String key, int index, String[] names, TextView value) {
        // The index wraps round, e.g. with 3 names an index of 2 becomes 0; names must not be
        // empty, or % throws.
        index = (index + 1) % names.length;
        Prefs.put(key, index);
        value.setText(names[index]);
    }

    @Override
    public void onClick(View v) {
        SettingFragment f = fragment;
        switch (kind) {
            case 0:
                step("player", Settings.getPlayerIndex(), f.playerNames, f.binding.playerValue);
                break;
            case 1:
                step("render", Settings.getRenderIndex(), f.renderNames, f.binding.renderValue);
                break;
            case 2:
                step("size", Settings.getSizeIndex(), f.sizeNames, f.binding.sizeValue);
                break;
            case 3:
                // On success the fragment's cache size label is refreshed before the toast.
                CacheCleaner.clear(new CleanCallback(new LoadCallback() {
                    @Override
                    public void success() {
                        f.updateCacheSize();
                        ToastUtil.show("缓存已清除");
                    }
                }));
                break;
            case 4:
                f.startActivity(new Intent(f.requireActivity(), HistoryActivity.class));
                break;
            case 5:
                PayActivity.start(f.requireActivity());
                break;
            case 6:
                new BackgroundSettings(f.requireActivity()).show();
                break;
            case 7:
                // An empty stored address falls to openUrl's "not open yet" toast.
                openUrl(f, Hawk.get("qq_group_key", ""));
                break;
            case 8: {
                String url = Hawk.get("picture_customer_service", "");
                // An empty stored address shows a toast instead of opening WebActivity.
                if (TextUtils.isEmpty(url)) ToastUtil.show("暂无客服");
                else WebActivity.startWithUrl(f.requireActivity(), url);
                break;
            }
            // Kind 9 and any other unlisted kind open ShareActivity.
            default:
                f.startActivity(new Intent(f.requireActivity(), ShareActivity.class));
                break;
        }
    }

    /**
     * An empty address only shows a toast; if starting the view intent throws, for example when no
     * app can handle it, a different toast is shown instead of the exception escaping.
     */
    private static void openUrl(SettingFragment f, String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtil.show("暂未开放");
            return;
        }
        try {
            f.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            ToastUtil.show("未安装可打开的应用");
        }
    }
}
