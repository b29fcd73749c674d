package app.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.g_2;
import com.orhanobut.hawk.Hawk;
import com.zennovio.android.phone.ui.activity.HistoryActivity;
import com.zennovio.android.phone.ui.activity.PayActivity;
import com.zennovio.android.phone.ui.activity.ShareActivity;
import com.zennovio.android.phone.ui.activity.WebActivity;

import app.prefs.Prefs;
import app.setting.Settings;
import app.util.ToastUtil;
import cache.CleanCallback;
import util.CacheCleaner;

/**
 * Mine page clicks, by kind: 0 player, 1 render, 2 size (each steps to the next choice), 3 clear
 * the cache, 4 all history, 5 account, 6 more functions, 7 QQ group, 8 customer service, 9 share.
 */
public final class ClickListener implements View.OnClickListener {
    public final ScaleSettings fragment;
    public final int kind;

    public ClickListener(ScaleSettings fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        ScaleSettings f = fragment;
        switch (kind) {
            case 0: {
                int index = (Settings.getPlayerIndex() + 1) % f.playerNames.length;
                Prefs.put("player", index);
                f.binding.playerValue.setText(f.playerNames[index]);
                break;
            }
            case 1: {
                int index = (Settings.getRenderIndex() + 1) % f.renderNames.length;
                Prefs.put("render", index);
                f.binding.renderValue.setText(f.renderNames[index]);
                break;
            }
            case 2: {
                int index = (Settings.getSizeIndex() + 1) % f.sizeNames.length;
                Prefs.put("size", index);
                f.binding.sizeValue.setText(f.sizeNames[index]);
                break;
            }
            case 3:
                CacheCleaner.clear(new CleanCallback(new g_2() {
                    @Override
                    public void C() {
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
                openUrl(f, Hawk.get("qq_group_key", ""));
                break;
            case 8: {
                String url = Hawk.get("picture_customer_service", "");
                if (TextUtils.isEmpty(url)) ToastUtil.show("暂无客服");
                else WebActivity.startWithUrl(f.requireActivity(), url);
                break;
            }
            default:
                f.startActivity(new Intent(f.requireActivity(), ShareActivity.class));
                break;
        }
    }

    private static void openUrl(ScaleSettings f, String url) {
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
